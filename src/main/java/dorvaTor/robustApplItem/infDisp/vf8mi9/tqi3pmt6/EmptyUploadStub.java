package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

/**
 * 占位类
 */
class EmptyUploadStub {
}
