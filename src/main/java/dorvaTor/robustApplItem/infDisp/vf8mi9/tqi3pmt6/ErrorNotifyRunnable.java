/*
 * Runnable that reports an upload failure to the request's ApiCallback, if one is set, and then
 * finishes the task.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

/**
 * 异常通知
 */
class ErrorNotifyRunnable implements Runnable {
  final UploadTask task;
  final int errorType;
  final String errorMsg;

  ErrorNotifyRunnable(UploadTask task, int errorType, String errorMsg) {
    this.task = task;
    this.errorType = errorType;
    this.errorMsg = errorMsg;
  }

  @Override
  public void run() {
    if (task.uploadInfo.getApiCallback() != null) {
      if (task.synchronous) {
        // 同步执行时固定返回错误类型 4
        task.uploadInfo.getApiCallback().onFailure(task.uploadInfo, 4, null);
      } else {
        task.uploadInfo.getApiCallback().onFailure(task.uploadInfo, errorType, errorMsg);
      }
    }
    // Runs even when no ApiCallback is set, so the task is finished with its own callback in every
    // case.
    task.finish(task.callback);
  }
}
