package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.UploadResult;

/**
 * Upload result holding the raw response data and the processor that made it; it reports success
 * unconditionally and never supplies an error message.
 */
class StringUploadResult extends UploadResult {
  final StringResponseProcessor processor;

  StringUploadResult(StringResponseProcessor processor, Object data) {
    super(data);
    this.processor = processor;
  }

  @Override
  public boolean isSuccess() {
    return true;
  }

  @Override
  public String getErrorMessage() {
    return null;
  }
}
