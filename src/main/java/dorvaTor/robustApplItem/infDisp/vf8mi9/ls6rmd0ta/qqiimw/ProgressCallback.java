package dorvaTor.robustApplItem.infDisp.vf8mi9.ls6rmd0ta.qqiimw;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.UploadInfo;

/**
 * 上传文件进度回调方式
 */
public interface ProgressCallback {
    /**
     * @param totalSize   总文件大小
     * @param currentSize 当前上传的文件大小
     */
    void onProgress(UploadInfo request, long totalSize, long currentSize);
}
