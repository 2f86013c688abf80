/*
 * Default response processor that wraps the raw response string unchanged in a StringUploadResult,
 * which always reports success with no error message.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.ResponseProcessor;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.UploadResult;

/**
 * 字符串类型响应处理器
 */
public class StringResponseProcessor extends ResponseProcessor {
  @Override
  public UploadResult<String> parseResponse(String response) throws Exception {
    return new StringUploadResult(this, response);
  }
}
