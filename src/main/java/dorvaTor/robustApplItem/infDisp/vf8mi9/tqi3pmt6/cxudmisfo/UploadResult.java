/*
 * Carries the parsed payload in data; subclasses decide success and give the message reported when
 * it fails.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo;

/**
 * 上传结果，data 交给 ApiCallback.onSuccess
 */
public abstract class UploadResult<T> {
    public final T data;

    protected UploadResult(T data) {
        this.data = data;
    }

    public abstract boolean isSuccess();

    public abstract String getErrorMessage();
}
