/*
 * A single callback interface for byte counts during an upload.
 */
package dorvaTor.robustApplItem.infDisp.transfer.upload.callback;

/**
 * 已写出字节数监听器(上传线程)
 */
public interface BytesWrittenListener {
    /**
     * Current size comes before total size here.
     */
    void onBytesWritten(long currentSize, long totalSize);
}
