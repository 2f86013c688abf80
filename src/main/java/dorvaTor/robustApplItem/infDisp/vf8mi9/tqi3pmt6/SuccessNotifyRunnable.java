/*
 * Runnable that reports a successful upload to the request's ApiCallback, passing the result's
 * data, and then finishes the task with its callback whether or not an ApiCallback exists.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.UploadResult;

/**
 * 上传成功通知
 */
class SuccessNotifyRunnable implements Runnable {
  final UploadTask task;
  final UploadResult result;

  SuccessNotifyRunnable(UploadTask task, UploadResult result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public void run() {
    if (task.uploadInfo.getApiCallback() != null) {
      task.uploadInfo.getApiCallback().onSuccess(task.uploadInfo, result.data);
    }
    task.finish(task.callback);
  }
}
