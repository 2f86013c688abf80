package dorvaTor.robustApplItem.infDisp.vf8mi9.ls6rmd0ta.qqiimw;

import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.UploadInfo;

import java.io.File;

/**
 * 任务结果回调方式
 */
public interface TaskCallback {

    /**
     * 任务成功
     *
     * @param uploadRequest 请求信息
     * @param serverResult  结果文件
     */
    void onSuccess(UploadInfo uploadRequest, File serverResult);

    /**
     * 任务失败
     *
     * @param uploadRequest 请求信息
     * @param errorCode     错误码
     * @param errorMsg      错误信息
     */
    void onFailure(UploadInfo uploadRequest, int errorCode, String errorMsg);
}
