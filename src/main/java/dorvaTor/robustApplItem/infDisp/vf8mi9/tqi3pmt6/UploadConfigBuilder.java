/*
 * Collects an executor, file uploader and response processor for an UploadConfiguration; build
 * fills each unset part with a default from UploadFactory, then passes the builder itself to the
 * configuration constructor.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import android.content.Context;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.ResponseProcessor;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.jmhivatnl.FileUploader;

import java.util.concurrent.Executor;

/**
 * 文件上传配置构建器，未设置的部件在 build 时由 UploadFactory 创建
 */
public class UploadConfigBuilder {
    final Context context;
    Executor taskExecutor;
    /**
     * Set to true only by setTaskExecutor, even when it is passed null and build then puts in the
     * default executor.
     */
    boolean isCustomExecutor;
    FileUploader fileUploader;
    ResponseProcessor responseProcessor;

    public UploadConfigBuilder(Context context) {
        this.context = context;
    }

    public UploadConfigBuilder setTaskExecutor(Executor taskExecutor) {
        this.taskExecutor = taskExecutor;
        this.isCustomExecutor = true;
        return this;
    }

    public UploadConfigBuilder setFileUploader(FileUploader fileUploader) {
        this.fileUploader = fileUploader;
        return this;
    }

    public UploadConfigBuilder setResponseProcessor(ResponseProcessor responseProcessor) {
        this.responseProcessor = responseProcessor;
        return this;
    }

    public UploadConfiguration build() {
        if (taskExecutor == null) {
            // The default pool gets the arguments 3 and Thread.NORM_PRIORITY - 1, which is 5 - 1 =
            // 4.
            taskExecutor = UploadFactory.createExecutor(3, Thread.NORM_PRIORITY - 1);
        }
        if (fileUploader == null) {
            fileUploader = UploadFactory.createFileUploader();
        }
        if (responseProcessor == null) {
            responseProcessor = UploadFactory.createResponseProcessor();
        }
        // The defaults are written into this builder, so a second build reuses them rather than
        // making new ones.
        return new UploadConfiguration(this);
    }
}
