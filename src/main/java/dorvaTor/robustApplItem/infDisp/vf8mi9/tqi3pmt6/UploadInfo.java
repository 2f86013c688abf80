/*
 * Describes one upload request: form parameters, task id, source file, optional target path, URL,
 * MIME type, callbacks and options, all fixed at construction except the target path. Tasks read
 * it to run the upload and to notify the ApiCallback and TransferProgressListener; getTargetPath
 * falls back to the source file path when no usable target is set.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import dorvaTor.robustApplItem.infDisp.transfer.upload.callback.ApiCallback;
import dorvaTor.robustApplItem.infDisp.transfer.upload.callback.TransferProgressListener;

import java.util.Map;

/**
 * 上传文件实体类
 */
public class UploadInfo {

    /**
     * 表单参数
     */
    private Map<String, String> formParams;

    /**
     * 上传文件的key
     */
    private String taskId;

    /**
     * 文件路径
     */
    private String filePath;

    /**
     * 指定的目标文件路径，为空时使用 {@link #filePath}
     */
    private String targetPath;

    /**
     * 上传请求的请求地址
     */
    private String url;

    /**
     * 文件的mimeType类型
     */
    private String mimeType;

    /**
     * 上传状态回调
     */
    private ApiCallback apiCallback;

    /**
     * 上传进度回调
     */
    private TransferProgressListener progressListener;

    /**
     * 上传选项
     */
    private UploadOptions uploadOptions;

    /**
     * The uri argument is stored as url and fileParams as formParams; targetPath starts null until
     * setTargetPath is called, and no argument is checked for null.
     */
    public UploadInfo(Map<String, String> fileParams, String taskId, String filePath, String mimeType, String uri,
                      ApiCallback apiCallback, TransferProgressListener progressListener, UploadOptions uploadOptions) {
        this.formParams = fileParams;
        this.taskId = taskId;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.url = uri;
        this.apiCallback = apiCallback;
        this.progressListener = progressListener;
        this.uploadOptions = uploadOptions;
    }

    @Override
    public String toString() {
        // Prints apiCallback and progressListener through their own toString, and labels
        // formParams and taskId as formParamMap and id.
        return "FileUploadInfo{" +
                "apiCallback=" + apiCallback +
                ", formParamMap=" + formParams +
                ", id='" + taskId + '\'' +
                ", filePath='" + filePath + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", url='" + url + '\'' +
                ", progressListener=" + progressListener +
                ", uploadOptions=" + uploadOptions +
                '}';
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTargetPath() {
        // A null, empty or whitespace-only target such as "  " counts as unset, since trim()
        // reduces it to the empty string; then filePath is returned, itself possibly null.
        if (targetPath == null || targetPath.trim().equals("")) {
            return filePath;
        }
        return targetPath;
    }

    public ApiCallback getApiCallback() {
        return apiCallback;
    }

    public Map<String, String> getFormParams() {
        return formParams;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public TransferProgressListener getProgressListener() {
        return progressListener;
    }

    public UploadOptions getUploadOptions() {
        return uploadOptions;
    }

    public String getUrl() {
        return url;
    }
}
