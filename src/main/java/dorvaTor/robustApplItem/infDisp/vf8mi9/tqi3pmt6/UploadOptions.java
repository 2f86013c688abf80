/*
 * Holds an optional pre-processor and response parser, copied from UploadOptionsBuilder once; the
 * package-private constructor leaves creation to that builder.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.ResponseProcessor;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.fsrioeuf.PreProcessor;

/**
 * 文件上传选项，由 UploadOptionsBuilder 构建
 */
public class UploadOptions {
    private final PreProcessor preProcessor;

    /**
     * 为空时使用配置中的响应处理器
     */
    private final ResponseProcessor responseParser;

    UploadOptions(UploadOptionsBuilder builder) {
        // Both fields are final, so the options stay fixed after construction.
        preProcessor = builder.preProcessor;
        responseParser = builder.responseParser;
    }

    public PreProcessor getPreProcessor() {
        return preProcessor;
    }

    public ResponseProcessor getResponseParser() {
        return responseParser;
    }
}
