/*
 * Reports the outcome of a QQ share to the user as a toast for success, failure or cancel.
 */
package app.qqlogin;

import app.util.ToastUtil;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareListener implements IUiListener {

    public int shareType;

    /**
     * Returns this, so the share type can be set in the same expression that creates the listener.
     */
    public ShareListener setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    @Override
    public void onComplete(Object o) {
        ToastUtil.getInstance().show2("分享成功~");
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtil.getInstance().show2("分享失败~");
    }

    @Override
    public void onCancel() {
        ToastUtil.getInstance().show2("分享取消~");
    }
}
