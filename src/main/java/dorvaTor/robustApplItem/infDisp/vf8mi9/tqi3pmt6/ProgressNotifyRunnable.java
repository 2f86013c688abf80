/*
 * Runnable that forwards one progress sample, first to the request's TransferProgressListener with
 * raw sizes and percentage, then to the task's UploadCallback.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.drxche.UploadCallback;

class ProgressNotifyRunnable implements Runnable {
  final UploadTask task;
  final long totalSize;
  final long currentSize;
  final int progress;

  ProgressNotifyRunnable(UploadTask task, long totalSize, long currentSize, int progress) {
    this.task = task;
    this.totalSize = totalSize;
    this.currentSize = currentSize;
    this.progress = progress;
  }

  @Override public void run() {
    if (task.uploadInfo.getProgressListener() != null) {
      task.uploadInfo.getProgressListener().onTransferProgress(totalSize, currentSize, progress);
    }
    UploadCallback callback = task.callback;
    // The callback only hears progress while the task has neither cancelled nor detached it; the
    // listener above gets no such check.
    if (callback != null && !task.isCancelled(callback) && !task.isDetached(callback)) {
      callback.onProgress(progress);
    }
  }
}
