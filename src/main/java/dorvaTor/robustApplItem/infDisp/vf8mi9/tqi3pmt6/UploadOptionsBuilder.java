/*
 * Fluent builder that collects an optional pre-processor and response parser, each left null
 * unless set, and passes itself to the UploadOptions constructor in build.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.ResponseProcessor;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.fsrioeuf.PreProcessor;

/**
 * 文件上传选项构建器
 */

public class UploadOptionsBuilder {
    /**
     * Package-private fields let same-package code such as UploadOptions read them directly.
     */
    PreProcessor preProcessor;

    ResponseProcessor responseParser;

    public UploadOptionsBuilder setPreProcessor(PreProcessor preProcessor) {
        this.preProcessor = preProcessor;
        return this;
    }

    public UploadOptionsBuilder setResponseParser(ResponseProcessor responseParser) {
        this.responseParser = responseParser;
        return this;
    }

    public UploadOptions build() {
        return new UploadOptions(this);
    }
}
