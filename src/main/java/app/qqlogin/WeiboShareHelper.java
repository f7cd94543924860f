/*
 * Registers the Weibo SDK on the first getInstance, builds webpage or image messages to share, and
 * reports the SDK result through a toast and one pending StateListener. Each share call stores its
 * listener, and the listener is cleared after one result. The returned intent must be passed to
 * onActivityResult for any callback to fire.
 */
package app.qqlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.common.service.ui.InstalledAppManager;
import app.util.ToastUtil;
import app.util.events.StateListener;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

public class WeiboShareHelper {
    public static final String TAG = "break.static.else.public.abstract.catch";

    public IWBAPI wbApi;

    /**
     * 微博开放平台应用的appKey
     */
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";

    /**
     * 微博开放平台应用的回调页
     */
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.htm";

    /**
     * 微博授权范围
     */
    public static final String SCOPE = "all";

    /**
     * Created once in the constructor and reused for every doResultIntent call.
     */
    public WbShareCallback wbShareCallback;

    private void initWeibo(Activity activity) {
        AuthInfo authInfo = new AuthInfo(activity, APP_KEY, REDIRECT_URL, SCOPE);
        wbApi = WBAPIFactory.createWBAPI(activity);
        wbApi.registerApp(activity, authInfo);
    }

    public boolean isWeiboInstalled(Context context) {
        return InstalledAppManager.isInstalled(context, "com.sina.weibo");
    }

    public boolean checkWeiboInstalled(Context context) {
        if (!isWeiboInstalled(context)) {
            ToastUtil.getInstance().show2("未安装微博");
            return false;
        }
        return true;
    }

    /**
     * Not volatile; getInstance reads and writes it only while holding the class lock.
     */
    public static WeiboShareHelper instance;

    /**
     * Only the activity passed on the first call is used for SDK registration; later calls return
     * the same instance.
     */
    public static WeiboShareHelper getInstance(Activity activity) {
        synchronized (WeiboShareHelper.class) {
            if (instance == null) {
                instance = new WeiboShareHelper(activity);
            }
        }
        return instance;
    }

    /**
     * Pending listener for the latest share; each new share replaces it.
     */
    public StateListener shareCallback;

    public WeiboShareHelper(Activity activity) {
        initWeibo(activity);
        // Each outcome calls a different StateListener method with the value 3, clears the
        // listener, and shows a toast.
        wbShareCallback = new WbShareCallback() {
            @Override
            public void onComplete() {
                if (null != shareCallback) {
                    shareCallback.onError(3);
                    shareCallback = null;
                }
                ToastUtil.getInstance().show2("分享成功~");
            }

            @Override
            public void onError(UiError uiError) {
                if (null != shareCallback) {
                    shareCallback.onStateChanged(3);
                    shareCallback = null;
                }
                ToastUtil.getInstance().show2("分享失败~");
            }

            @Override
            public void onCancel() {
                if (null != shareCallback) {
                    shareCallback.onProgress(3);
                    shareCallback = null;
                }
                ToastUtil.getInstance().show2("分享取消~");
            }
        };
    }

    public void shareWebpage(Activity activity, String title, String text, String url, Bitmap thumb, StateListener handler) {
        // The thumbnail is compressed to JPEG at quality 85. If that throws, for example on a null
        // bitmap, the message is sent without thumbData. The text is used as the text object, the
        // description and the default text.
        shareCallback = handler;
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = text;
        weiboMultiMessage.textObject = textObject;

        WebpageObject webpageObject = new WebpageObject();
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.title = title;
        webpageObject.description = text;

        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            webpageObject.thumbData = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        webpageObject.actionUrl = url;
        webpageObject.defaultText = text;
        weiboMultiMessage.mediaObject = webpageObject;
        wbApi.shareMessage(activity, weiboMultiMessage, true);
    }

    public void shareImage(Activity activity, Bitmap bitmap, StateListener handler) {
        // The bitmap goes straight to ImageObject.setImageData without being compressed here.
        shareCallback = handler;
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        weiboMultiMessage.imageObject = imageObject;
        wbApi.shareMessage(activity, weiboMultiMessage, true);
    }

    public void onActivityResult(Intent intent) {
        // Skipped unless both the SDK object and the callback exist.
        if (wbShareCallback != null && wbApi != null) {
            wbApi.doResultIntent(intent, wbShareCallback);
        }
    }
}
