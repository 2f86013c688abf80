/*
 * Turns byte-write events into percentage progress for an asynchronous task, throttling dispatch
 * to the task while recording the latest value; synchronous tasks are ignored entirely.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import dorvaTor.robustApplItem.infDisp.transfer.upload.callback.BytesWrittenListener;

/**
 * 文件上传进度控制类
 */
class ProgressTracker implements BytesWrittenListener {
  final UploadTask task;
  // 辅助变量做一次控制，避免触发太频繁导致频繁调用Handler
  long lastNotifyTime;

  ProgressTracker(UploadTask task) {
    this.task = task;
    lastNotifyTime = 0;
  }

  @Override
  public void onBytesWritten(long currentSize, long totalSize) {
    if (task.synchronous) {
      return;
    }
    // Example: 250 of 1000 bytes gives 0.25 * 100 = 25.
    int progress = (int) (currentSize / (float) totalSize * 100);
    long current = System.currentTimeMillis();
    // 距上次通知超过100ms或者上传完成才通知进度变化
    if (current - lastNotifyTime > 100 || progress >= 100) {
      lastNotifyTime = current;
      task.dispatchProgress(totalSize, currentSize, progress);
    }
    // Stored even when the dispatch above was skipped, so a later reader sees the newest value.
    task.progress = progress;
  }
}
