package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.drxche;

/**
 * 上传结果回调方式：跟随一个任务(按 taskId)的进度，主线程调用
 */
public interface UploadCallback {

    /**
     * @param progress 进度 0-100(或 checkTaskValid 给出的状态)
     */
    void onProgress(int progress);

    /**
     * @param errorType 8 表示任务不存在
     */
    void onError(int errorType);
}
