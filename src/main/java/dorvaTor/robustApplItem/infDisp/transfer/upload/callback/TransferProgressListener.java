/*
 * A single callback interface for upload progress.
 */
package dorvaTor.robustApplItem.infDisp.transfer.upload.callback;

/**
 * 上传进度监听器(主线程)
 */
public interface TransferProgressListener {
    /**
     * Total size comes before current size here, the reverse of BytesWrittenListener.
     */
    void onTransferProgress(long totalSize, long currentSize, int progress);
}
