/*
 * Runs one upload job on whichever thread executes it. It marks the task uploading through the
 * dispatcher and checks the source file. An optional pre-processor may choose the file actually
 * sent, and the configured uploader then sends it with a ProgressTracker. The reply is parsed by
 * the per-upload parser or the configured default. Each failure stops at its own step with one of
 * three error types, and success sets progress to 100. Results reach the callback as notify
 * runnables, posted to the Handler or run inline when synchronous.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import android.os.Handler;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.ResponseProcessor;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.UploadResult;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.drxche.UploadCallback;

import java.io.File;

/**
 * 一次文件上传：预处理、上传、解析响应，再经 Handler 通知(同步时在当前线程通知)
 */
class UploadTask implements Runnable {
    static final int STATUS_WAITING = 1;
    static final int STATUS_UPLOADING = 2;
    static final int STATUS_SUCCESS = 3;
    static final int STATUS_FAILED = 4;

    static final int ERROR_FILE_MISSING = 1;
    static final int ERROR_UPLOAD = 2;
    static final int ERROR_RESPONSE = 3;

    final UploadDispatcher dispatcher;
    final UploadInfo uploadInfo;
    final UploadCallback callback;
    final Handler handler;
    /**
     * Set before run. When true, success and error notices run on the thread that runs the task
     * instead of going through the Handler, but progress notices are still posted to the Handler.
     */
    boolean synchronous;
    /**
     * Volatile so that writes made on the thread running the task are visible to other threads
     * without locking.
     */
    volatile int progress;
    volatile int status;

    UploadTask(UploadDispatcher dispatcher, UploadInfo uploadInfo, UploadCallback callback, Handler handler) {
        this.dispatcher = dispatcher;
        this.uploadInfo = uploadInfo;
        this.callback = callback;
        this.handler = handler;
    }

    void setSynchronous(boolean synchronous) {
        this.synchronous = synchronous;
    }

    @Override
    public void run() {
        dispatcher.setStatus(this, STATUS_UPLOADING);
        // This check comes before any pre-processing, so a missing path or one that is not a
        // regular file fails with ERROR_FILE_MISSING and the uploader is never called.
        if (!new File(uploadInfo.getFilePath()).isFile()) {
            fail(ERROR_FILE_MISSING, "File not found: " + uploadInfo.getFilePath());
            return;
        }
        UploadOptions options = uploadInfo.getUploadOptions();
        String response;
        try {
            if (options != null && options.getPreProcessor() != null) {
                // The returned path becomes the target path. An exception from the pre-processor
                // falls into the same catch as the uploader and is reported as ERROR_UPLOAD.
                uploadInfo.setTargetPath(options.getPreProcessor().process(uploadInfo.getFilePath()));
            }
            response = dispatcher.config.getFileUploader().upload(uploadInfo, new ProgressTracker(this));
        } catch (Exception e) {
            fail(ERROR_UPLOAD, e.getMessage());
            return;
        }
        ResponseProcessor processor = options != null && options.getResponseParser() != null
                ? options.getResponseParser() : dispatcher.config.getResponseProcessor();
        UploadResult<?> result;
        try {
            result = processor.parseResponse(response);
        } catch (Exception e) {
            fail(ERROR_RESPONSE, e.getMessage());
            return;
        }
        // A reply that parses but is marked unsuccessful still ends as ERROR_RESPONSE, carrying
        // the result's own error message.
        if (!result.isSuccess()) {
            fail(ERROR_RESPONSE, result.getErrorMessage());
            return;
        }
        progress = 100;
        dispatcher.setStatus(this, STATUS_SUCCESS);
        post(new SuccessNotifyRunnable(this, result));
    }

    private void fail(int errorType, String errorMsg) {
        dispatcher.setStatus(this, STATUS_FAILED);
        post(new ErrorNotifyRunnable(this, errorType, errorMsg));
    }

    private void post(Runnable runnable) {
        if (synchronous) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    void dispatchProgress(long totalSize, long currentSize, int progress) {
        handler.post(new ProgressNotifyRunnable(this, totalSize, currentSize, progress));
    }

    /**
     * 回调已不跟随任何任务(它跟随的任务已结束)
     */
    boolean isCancelled(UploadCallback callback) {
        return dispatcher.getFollowedTaskId(callback) == null;
    }

    /**
     * 回调已改为跟随另一个任务
     */
    boolean isDetached(UploadCallback callback) {
        String taskId = dispatcher.getFollowedTaskId(callback);
        return taskId != null && !taskId.equals(uploadInfo.getTaskId());
    }

    /**
     * 任务结束：回调仍跟随本任务时解除跟随
     */
    void finish(UploadCallback callback) {
        // Releases the callback only while it still follows this task's id. A null callback, one
        // whose follow has ended, or one now following another task is left untouched.
        if (callback != null && !isCancelled(callback) && !isDetached(callback)) {
            dispatcher.release(callback);
        }
    }
}
