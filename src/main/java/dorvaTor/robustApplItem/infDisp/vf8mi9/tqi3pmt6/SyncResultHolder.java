/*
 * Stands in for an ApiCallback in a synchronous upload and keeps the outcome for getResult to
 * return.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import dorvaTor.robustApplItem.infDisp.transfer.upload.callback.ApiCallback;

/**
 * 同步上传时代替 ApiCallback，保存结果：成功时为解析出的数据，失败时为错误类型
 */
class SyncResultHolder implements ApiCallback {
    final UploadManager manager;
    /**
     * Holds the parsed data after a success or a boxed Integer error type after a failure, so the
     * caller must check its type; each callback overwrites it, and it stays null until one runs.
     */
    private Object result;

    SyncResultHolder(UploadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(UploadInfo uploadInfo, Object data) {
        result = data;
    }

    @Override
    public void onFailure(UploadInfo uploadInfo, int errorType, String errorMsg) {
        result = errorType;
    }

    Object getResult() {
        return result;
    }
}
