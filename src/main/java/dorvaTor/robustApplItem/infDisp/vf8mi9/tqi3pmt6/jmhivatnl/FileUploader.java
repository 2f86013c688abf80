package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.jmhivatnl;

import dorvaTor.robustApplItem.infDisp.transfer.upload.callback.BytesWrittenListener;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.UploadInfo;

import java.io.IOException;

/**
 * 底层文件上传操作
 */
public interface FileUploader {

    /**
     * @return 服务器返回的文本
     */
    String upload(UploadInfo uploadInfo, BytesWrittenListener listener) throws IOException;
}
