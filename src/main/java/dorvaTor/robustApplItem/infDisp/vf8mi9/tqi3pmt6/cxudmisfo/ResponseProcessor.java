/*
 * Subclasses turn the server reply text into an UploadResult; any exception thrown becomes a
 * response error.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo;

/**
 * 响应数据处理器：把服务器返回的文本解析为上传结果
 */
public abstract class ResponseProcessor {
    public abstract UploadResult<?> parseResponse(String response) throws Exception;
}
