/*
 * Read-only holder for the upload settings, copied field by field from an UploadConfigBuilder in a
 * package-private constructor, so instances come only from code in this package.
 * UploadManager.init requires one and builds its dispatcher from it.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import android.content.Context;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.ResponseProcessor;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.jmhivatnl.FileUploader;

import java.util.concurrent.Executor;

/**
 * 文件上传配置类
 */
public class UploadConfiguration {
	// 日志标签
    static final String TAG = "eqcp5";

    /**
     * 配置，初始化时指定
     */
    private final Context context;

    private final Executor taskExecutor;

    /**
     * Copied from the builder's own flag; nothing here compares it with taskExecutor.
     */
    private final boolean isCustomExecutor;

    /**
     * 底层文件上传操作的实现类
     */
    private final FileUploader fileUploader;

    /**
     * 返回数据处理
     */
    private final ResponseProcessor responseProcessor;

    /**
     * Copies each value as the builder holds it, with no null checks or defaults, so any
     * validation has to happen in the builder.
     */
    UploadConfiguration(UploadConfigBuilder builder) {
        context = builder.context;
        taskExecutor = builder.taskExecutor;

        isCustomExecutor = builder.isCustomExecutor;

        fileUploader = builder.fileUploader;
        responseProcessor = builder.responseProcessor;
    }

    /**
     * @return 获取上下文对象
     */
    public Context getContext() {
        return context;
    }

    /**
     * @return 获取线程池对象
     */
    public Executor getTaskExecutor() {
        return taskExecutor;
    }

    /**
     * @return 是否自定义线程池
     */
    public boolean isCustomExecutor() {
        return isCustomExecutor;
    }

    /**
     * @return 获取文件上传器
     */
    public FileUploader getFileUploader() {
        return fileUploader;
    }

    /**
     * @return 获取上传数据返回类型处理类
     */
    public ResponseProcessor getResponseProcessor() {
        return responseProcessor;
    }

}
