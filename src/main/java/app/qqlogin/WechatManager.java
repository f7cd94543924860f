/*
 * Wraps one WeChat SDK API object, registered when it is built, to send auth and share requests.
 * Each SDK response goes to the pending handler set by the last request. shareHandler is checked
 * first, then authCallback, then authHandler by error code, and the handler that receives it is
 * cleared. Login sends a random state token, and an OK response must carry it back to count as a
 * success.
 */
package app.qqlogin;

import android.content.Intent;
import android.util.Log;

import app.util.PrefsBase;
import app.util.ToastUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenneto.R;
import com.zenneto.lib.application.LibApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * 描述：单例模式封装微信SDK
 */
public class WechatManager extends PrefsBase {

    public IWXAPI wxApi;
    public static volatile WechatManager instance;

    /**
     * At most one of these handlers receives a given response, checked in the order shareHandler,
     * authCallback, authHandler.
     */
    public QqLoginCallback authHandler;
    public ShareResultHandler shareHandler;
    public AuthCallback authCallback;

    /**
     * Random value sent with the latest auth request. An OK response with a different state counts
     * as a login error, and this value is cleared after every OK response.
     */
    private String authState;

    public WechatManager() {
        wxApi = WXAPIFactory.createWXAPI(LibApplication.instance, "YOUR_WECHAT_APP_ID");
        registerWechat();
    }

    private void registerWechat() {
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * The caller's handler receives the raw request or response first. This class then passes the
     * response to its own pending handler.
     */
    public void handleIntent(Intent intent, final IWXAPIEventHandler handler) {
        wxApi.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                handler.onReq(baseReq);
                Log.i("TAG", "onReq");
            }

            @Override
            public void onResp(BaseResp baseResp) {
                handler.onResp(baseResp);
                Log.i("TAG", "baseResp.openId:" + baseResp.openId);

                if (shareHandler != null) {
                    shareHandler.onResponse(baseResp);
                    shareHandler = null;
                } else if (authCallback != null) {
                    // Only errCode 0 counts as authorised.
                    boolean isSuccess = 0 == baseResp.errCode;
                    authCallback.onResult(isSuccess);
                    authCallback = null;
                } else {
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_USER_CANCEL://取消
                            Log.i("TAG", "ERR_USER_CANCEL");
                            if (authHandler != null) {
                                authHandler.onLoginCancel();
                                authHandler = null;
                            }
                            break;
                        case BaseResp.ErrCode.ERR_OK: {
                            Log.i("TAG", "ERR_OK");
                            if (authHandler != null) {
                                // Casts to SendAuth.Resp, so an OK response that reaches this
                                // branch must come from an auth request.
                                String code = ((SendAuth.Resp) baseResp).code;
                                String state = ((SendAuth.Resp) baseResp).state;
                                if (authState != null && authState.equals(state)) {
                                    authHandler.onLoginSuccess(code, "", "");
                                } else {
                                    authHandler.onLoginError();
                                }
                                authHandler = null;
                            }
                            authState = null;
                        }
                        break;
                        // No break: auth denial falls through to the default branch and is
                        // reported as a login error.
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            Log.i("TAG", "ERR_USER_CANCEL");
                            // 拒绝授权按失败处理
                        default:
                            Log.i("TAG", "default");
                            if (authHandler != null) {
                                authHandler.onLoginError();
                                authHandler = null;
                            }
                            break;
                    }
                }
            }
        });
    }

    public static WechatManager getInstance() {
        if (instance == null) {
            synchronized (WechatManager.class) {
                if (instance == null) {
                    instance = new WechatManager();
                }
            }
        }
        return instance;
    }

    /**
     * 授权登录
     */
    public boolean loginWechat(QqLoginCallback handler) {
        // The handler is stored even when the install check fails; then false is returned and no
        // request is sent. On success the pending share handler is dropped, so the response can
        // reach authHandler.
        this.authHandler = handler;
        if (checkWechatInstalled()) {
            shareHandler = null;
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            authState = UUID.randomUUID().toString();
            req.state = authState;
            wxApi.sendReq(req);
            return true;
        }
        return false;
    }

    public void shareWechat(BaseReq req, ShareResultHandler handler) {
        if (checkWechatInstalled()) {
            // The request is sent before the handler is stored, and nothing is stored when the
            // install check fails.
            wxApi.sendReq(req);
            this.shareHandler = handler;
            this.authHandler = null;
        }
    }

    /**
     * Shows a toast and returns false when WeChat is missing or when its supported API level is
     * below the fixed threshold.
     */
    public boolean checkWechatInstalled() {
        if (wxApi.isWXAppInstalled()) {
            if (wxApi.getWXAppSupportAPI() < 0x21020001) {
                ToastUtil.getInstance().showResource(R.string.toast_wx_version_low);
                return false;
            }
            return true;
        }
        ToastUtil.getInstance().showResource(R.string.toast_wx_not_install);
        return false;
    }

    /**
     * Returns an empty object for null, blank or '?'-free input. Only the segment between the
     * first and second '?' is read, split on '&' and then '='. For example, "a?x=1&y=" gives x "1"
     * and y "".
     */
    public JSONObject parseQuery(String query) throws JSONException {
        JSONObject obj = new JSONObject();
        if (query == null) return obj;
        query = query.trim();
        if (query.equals("")) {
            return obj;
        }
        String[] array = query.split("\\?");
        if (array.length == 1) return obj;
        String[] parts = array[1].split("&");
        for (String part : parts) {
            String[] subParts = part.split("=", -1);
            String key = subParts[0];
            String value = subParts[1];
            obj.put(key, value);
        }
        return obj;
    }
}
