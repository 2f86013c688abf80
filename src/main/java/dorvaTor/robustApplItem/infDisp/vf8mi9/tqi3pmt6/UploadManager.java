package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import android.os.Handler;
import android.os.Looper;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.drxche.UploadCallback;
import dorvaTor.robustApplItem.infDisp.transfer.upload.callback.ApiCallback;
import dorvaTor.robustApplItem.infDisp.transfer.upload.callback.TransferProgressListener;

import java.util.Map;

/**
 * 文件上传管理器,统一管理文件上传任务
 * 单例类
 */
public class UploadManager {

    /**
     * volatile so a thread passing the unlocked null check sees a fully constructed instance.
     */
    private static volatile UploadManager instance;

    private UploadConfiguration config;

    /**
     * 与UI线程交互的Handler
     */
    private Handler mainHandler;

    private UploadDispatcher dispatcher;

    /**
     * Double-checked locking: the lock is taken only while instance is still null.
     */
    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    private UploadManager() {
        // getMainLooper lets this run on any thread while still binding the Handler to the main
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 传入配置对象并初始化调度器
     */
    public synchronized void init(UploadConfiguration config) {
        // Calling again replaces both config and dispatcher; tasks already built keep the
        // dispatcher they were given.
        if (config == null) {
            throw new IllegalArgumentException("FileUploadConfiguration can not be null.");
        }
        this.config = config;
        this.dispatcher  = new UploadDispatcher(config);
    }

    /**
     * 检查是否初始化完毕
     */
    private void checkInitialized() {
        // Only config is checked; init assigns it together with dispatcher.
        if (config == null) {
            throw new IllegalStateException("Please call init() before use.");
        }
    }

// 以下上传接口方法都是同一个方法的不同重载
// 从最简开始
    /**
     * 异步文件上传.
     *
     * @param fileParams  服务器所需的格式类数据
     * @param taskId      上传类的唯一标记
     * @param filePath    要上传的文件路径
     * @param mimeType    文件的mimeType类型
     * @param uri         上传请求的uri
     * @param apiCallback 上传状态监听器
     */
    public void upload(Map<String, String> fileParams, String taskId, String filePath, String mimeType, String uri,
                       ApiCallback apiCallback) {
        // Every async overload delegates down to the nine-argument upload; this one adds no upload
        // options.
        upload(fileParams, taskId, filePath, mimeType, uri, apiCallback, null);
    }

    /**
     * 异步文件上传.
     *
     * @param fileParams    服务器所需的格式类数据
     * @param taskId        上传类的唯一标记
     * @param filePath      要上传的文件路径
     * @param mimeType      文件的mimeType类型
     * @param uri           上传请求的uri
     * @param apiCallback   上传状态监听器
     * @param uploadOptions 文件上传选项
     */
    public void upload(Map<String, String> fileParams, String taskId, String filePath, String mimeType, String uri,
                       ApiCallback apiCallback, UploadOptions uploadOptions) {
        upload(fileParams, taskId, filePath, mimeType, uri, apiCallback, null, uploadOptions);
    }

    /**
     * 异步文件上传.
     *
     * @param fileParams       服务器所需的格式类数据
     * @param taskId           上传类的唯一标记
     * @param filePath         要上传的文件路径
     * @param mimeType         文件的mimeType类型
     * @param uri              上传请求的uri
     * @param apiCallback      上传状态监听器
     * @param progressListener 上传进度监听器
     * @param uploadOptions    文件上传选项
     */
    public void upload(Map<String, String> fileParams, String taskId, String filePath, String mimeType, String uri,
                       ApiCallback apiCallback, TransferProgressListener progressListener, UploadOptions uploadOptions) {
        // A null UploadCallback is passed, so only apiCallback and progressListener hear about
        // this task.
        upload(null, fileParams, taskId, filePath, mimeType, uri, apiCallback, progressListener, uploadOptions);
    }

    /**
     * 异步文件上传.
     *
     * @param callback      上传结果回调方式
     * @param fileParams    服务器所需的格式类数据
     * @param taskId        上传类的唯一标记
     * @param filePath      要上传的文件路径
     * @param mimeType      文件的mimeType类型
     * @param uri           上传请求的uri
     * @param apiCallback   上传状态监听器
     * @param uploadOptions 文件上传选项
     */
    public void upload(UploadCallback callback, Map<String, String> fileParams, String taskId, String filePath, String mimeType,
                       String uri, ApiCallback apiCallback, UploadOptions uploadOptions) {
        upload(callback, fileParams, taskId, filePath, mimeType, uri, apiCallback, null, uploadOptions);
    }

    /**
     * 异步文件上传.
     *
     * @param callback         上传结果回调方式
     * @param fileParams       服务器所需的格式类数据
     * @param taskId           上传类的唯一标记
     * @param filePath         要上传的文件路径
     * @param mimeType         文件的mimeType类型
     * @param uri              上传请求的uri
     * @param apiCallback      上传状态监听器
     * @param progressListener 上传进度监听器
     * @param uploadOptions    文件上传选项
     */
    public void upload(UploadCallback callback, final Map<String, String> fileParams, final String taskId, final String filePath, String mimeType,
                       String uri, ApiCallback apiCallback, TransferProgressListener progressListener, UploadOptions uploadOptions) {
        // Every exception, including the IllegalStateException from checkInitialized, is printed
        // and swallowed here, so the caller gets no sign that nothing was submitted.
        try {
            checkInitialized();
            if (callback != null) {
                // Runs before the cache lookup, whether or not that lookup then returns early.
                dispatcher.notifyCachedResult(callback, taskId);
            }
            // 已有结果时直接返回
            if (tryLoadFromCache(taskId, filePath, callback)) {
                // A cache hit creates no task, so apiCallback and progressListener are never
                // called for it.
                return;
            }
            // 提交执行
            UploadInfo info = createUploadInfo(fileParams, taskId, filePath, mimeType, uri, apiCallback, progressListener, uploadOptions);
            UploadTask task = new UploadTask(dispatcher, info, callback, mainHandler);
            // The dispatcher decides when the task runs; this method returns at once.
            dispatcher.submit(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

// 同步执行方法
    /**
     * 同步文件上传
     *
     * @param fileParams 服务器所需的格式类数据
     * @param taskId     上传类的唯一标记
     * @param filePath   要上传的文件路径
     * @param mimeType   文件的mimeType类型
     * @param uri        上传请求的uri
     * @return 上传结果
     */
    public Object uploadSync(Map<String, String> fileParams, String taskId, String filePath, String mimeType, String uri) {
        return uploadSync(fileParams, taskId, filePath, mimeType, uri, null);
    }

    /**
     * 同步文件上传
     *
     * @param fileParams    服务器所需的格式类数据
     * @param taskId        上传类的唯一标记
     * @param filePath      要上传的文件路径
     * @param mimeType      文件的mimeType类型
     * @param uri           上传请求的uri
     * @param uploadOptions 文件上传选项
     * @return 上传结果
     */
    public Object uploadSync(Map<String, String> fileParams, String taskId, String filePath, String mimeType, String uri,
                             UploadOptions uploadOptions) {
        return uploadSync(null, fileParams, taskId, filePath, mimeType, uri, uploadOptions);
    }

    /**
     * 同步文件上传
     *
     * @param callback      文件上传结果回调方式
     * @param fileParams    服务器所需的格式类数据
     * @param taskId        上传类的唯一标记
     * @param filePath      要上传的文件路径
     * @param mimeType      文件的mimeType类型
     * @param uri           上传请求的uri
     * @param uploadOptions 文件上传选项
     * @return 上传结果
     */
    public Object uploadSync(UploadCallback callback, Map<String, String> fileParams, final String taskId, final String filePath,
                             String mimeType, String uri, UploadOptions uploadOptions) {
        return uploadSync(callback, fileParams, taskId, filePath, mimeType, uri, null, uploadOptions);
    }

    /**
     * 同步文件上传
     *
     * @param callback         文件上传结果回调方式
     * @param fileParams       服务器所需的格式类数据
     * @param taskId           上传类的唯一标记
     * @param filePath         要上传的文件路径
     * @param mimeType         文件的mimeType类型
     * @param uri              上传请求的uri
     * @param progressListener 上传进度监听器
     * @param uploadOptions    文件上传选项
     * @return 上传结果
     */
    public Object uploadSync(UploadCallback callback, Map<String, String> fileParams, final String taskId, final String filePath,
                             String mimeType, String uri, TransferProgressListener progressListener, UploadOptions uploadOptions) {
        // Unlike upload, exceptions reach the caller and there is no cache lookup; the task runs
        // on the calling thread.
        checkInitialized();
        if (callback != null) {
            dispatcher.notifyCachedResult(callback, taskId);
        }
        SyncResultHolder holder = new SyncResultHolder(this);
        // The holder takes the place of the ApiCallback, so it captures the outcome that getResult
        // returns.
        UploadInfo info = createUploadInfo(fileParams, taskId, filePath, mimeType, uri, holder, progressListener, uploadOptions);
        UploadTask task = new UploadTask(dispatcher, info, callback, mainHandler);
        // Synchronous mode stops ProgressTracker from reporting and makes ErrorNotifyRunnable
        // report error type 4 with a null message.
        task.setSynchronous(true);
        task.run();
        // Read only after run has returned on this thread.
        return holder.getResult();
    }

    /**
     * 构建文件上传信息.
     *
     * @param fileParams       服务器所需的格式类数据
     * @param taskId           上传类的唯一标记
     * @param filePath         要上传的文件路径
     * @param mimeType         文件的mimeType类型
     * @param uri              上传请求的uri
     * @param apiCallback      上传状态监听器
     * @param progressListener 上传进度监听器
     * @param uploadOptions    文件上传选项
     * @return 文件上传信息
     */
    private UploadInfo createUploadInfo(Map<String, String> fileParams, String taskId, String filePath, String mimeType,
                                        String uri, ApiCallback apiCallback, TransferProgressListener progressListener,
                                        UploadOptions uploadOptions) {
        return new UploadInfo(fileParams, taskId, filePath, mimeType, uri, apiCallback, progressListener, uploadOptions);
    }

    /**
     * 查找已有结果，返回是否已处理
     */
    private boolean tryLoadFromCache(String taskId, String filePath, UploadCallback callback) {
        // True means the cache has handled the task and no upload should start.
        return dispatcher.loadFromCache(taskId, filePath, callback);
    }

    /**
     * 获取任务状态
     */
    public int getFileTaskStatus(String taskId) {
        return dispatcher.getTaskStatus(taskId);
    }

    /**
     * A null callback returns before any cache check. A miss gets onError(8); a hit gets the
     * cached-result notice.
     */
    public void checkTaskValid(String taskId, String filePath, UploadCallback callback) {
        if(callback == null){
            return;
        }
        boolean isCached = dispatcher.loadFromCache(taskId, filePath, callback);
        if (!isCached) {
            callback.onError(8);
        } else {
            dispatcher.notifyCachedResult(callback, taskId);
        }
    }

    /**
     * Same as the overload above, except that a miss reports the given status through onProgress
     * instead of an error.
     */
    public void checkTaskValid(String taskId, String filePath, UploadCallback callback, int status) {
        if(callback == null){
            return;
        }
        boolean isCached = dispatcher.loadFromCache(taskId, filePath, callback);
        if (!isCached) {
            callback.onProgress(status);
        } else {
            dispatcher.notifyCachedResult(callback, taskId);
        }
    }
}
