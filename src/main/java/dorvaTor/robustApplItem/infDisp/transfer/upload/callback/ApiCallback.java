package dorvaTor.robustApplItem.infDisp.transfer.upload.callback;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.UploadInfo;

/**
 * 上传状态回调(主线程；同步上传时在调用线程)
 */
public interface ApiCallback {

    /**
     * @param data 响应处理器解析出的数据
     */
    void onSuccess(UploadInfo uploadInfo, Object data);

    /**
     * @param errorType 1 文件不存在, 2 上传失败(网络、服务器错误), 3 响应无法解析或不成功; 同步上传时固定为 4
     */
    void onFailure(UploadInfo uploadInfo, int errorType, String errorMsg);
}
