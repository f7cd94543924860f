/*
 * Maps a WeChat SDK response code to a toast and one hook: onSuccess, onCancel or onFail. The
 * hooks do nothing here, so subclasses override them. shareType is stored by the chainable setter
 * but is not read in this class.
 */
package app.qqlogin;

import app.util.ToastUtil;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class ShareResultHandler {
    public int shareType;

    public void onFail() {

    }

    public void onSuccess() {

    }

    public void onCancel() {

    }

    public ShareResultHandler setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public void onResponse(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtil.getInstance().show2("分享成功~");
                onSuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.getInstance().show2("分享取消~");
                onCancel();
                break;
            // Any code other than OK or user-cancel, auth denial included, counts as failure.
            default:
                ToastUtil.getInstance().show2("分享失败~");
                onFail();
                break;
        }
    }
}
