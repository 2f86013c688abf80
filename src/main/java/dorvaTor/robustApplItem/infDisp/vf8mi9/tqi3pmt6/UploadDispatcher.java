/*
 * Hands upload tasks to the configured executor and keeps two maps: the latest task for each task
 * id, whose status answers queries and whose success serves as a cache, and the task id each
 * callback follows. Every status change goes through setStatus, which also puts the task back in
 * the map, so a new task under a reused id replaces the old one. All map access is synchronized on
 * the dispatcher.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import android.text.TextUtils;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.drxche.UploadCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传任务调度器：把任务交给线程池，记录每个 taskId 的最新任务(完成的即为缓存结果)和每个回调所跟随的任务
 */
class UploadDispatcher {
    final UploadConfiguration config;

    private final Map<String, UploadTask> tasks = new HashMap<>();

    private final Map<UploadCallback, String> callbackTasks = new HashMap<>();

    UploadDispatcher(UploadConfiguration config) {
        this.config = config;
    }

    void submit(UploadTask task) {
        // The task is recorded as waiting before the executor gets it, so its id is known before
        // it can run.
        setStatus(task, UploadTask.STATUS_WAITING);
        config.getTaskExecutor().execute(task);
    }

    synchronized void setStatus(UploadTask task, int status) {
        task.status = status;
        tasks.put(task.uploadInfo.getTaskId(), task);
    }

    /**
     * @return 0 未知任务, 1 等待, 2 上传中, 3 成功, 4 失败
     */
    synchronized int getTaskStatus(String taskId) {
        UploadTask task = tasks.get(taskId);
        return task == null ? 0 : task.status;
    }

    /**
     * 同一文件已成功上传过时返回 true，其结果已由 notifyCachedResult 告知回调
     */
    synchronized boolean loadFromCache(String taskId, String filePath, UploadCallback callback) {
        UploadTask task = tasks.get(taskId);
        // A hit needs a finished success under this id for the same file path; an id reused for
        // another file misses.
        return task != null && task.status == UploadTask.STATUS_SUCCESS
                && TextUtils.equals(task.uploadInfo.getFilePath(), filePath);
    }

    /**
     * 回调从此跟随 taskId；已有该任务时把它的进度告知回调
     */
    synchronized void notifyCachedResult(UploadCallback callback, String taskId) {
        // A callback follows one id at a time, so putting it again moves it to the new id.
        callbackTasks.put(callback, taskId);
        UploadTask task = tasks.get(taskId);
        if (task != null) {
            // The update is posted to the task's handler, so the callback hears it on that
            // handler's thread rather than under this lock.
            task.handler.post(new ProgressRunnable(task, callback));
        }
    }

    synchronized String getFollowedTaskId(UploadCallback callback) {
        return callbackTasks.get(callback);
    }

    synchronized void release(UploadCallback callback) {
        callbackTasks.remove(callback);
    }
}
