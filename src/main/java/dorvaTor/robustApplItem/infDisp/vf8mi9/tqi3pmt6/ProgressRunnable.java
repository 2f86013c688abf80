/*
 * Runnable that hands the task's progress value, read when it runs rather than when it is built,
 * to one given UploadCallback.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.drxche.UploadCallback;

class ProgressRunnable implements Runnable {
  final UploadTask task;
  final UploadCallback callback;

  ProgressRunnable(UploadTask task, UploadCallback callback) {
    this.task = task;
    this.callback = callback;
  }

  @Override public void run() {
    callback.onProgress(task.progress);
  }
}
