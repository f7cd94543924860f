/*
 * Shows a bottom-anchored share sheet that sends either a webpage card or a rendered poster image
 * to WeChat (chat or timeline), QQ or Weibo, or copies the link. Builder-style setters fill the
 * public fields before the dialog binds. onBindView wires each button to a small listener that
 * calls share() with a target flag combination; in poster mode it also schedules showPoster() to
 * render the poster into bitmap and write it to imageFile. share() reads those fields, picks one
 * static sender per target, then dismisses. Results reach the StateListener with code 2 for WeChat
 * senders and code 1 for QQ senders.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.service.ui.AppUtils;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.ImageUtils;
import app.common.service.ui.qrcode.QrCodeEncoder;
import app.config.text.BooleanHolder;
import app.glide.target.EmptyDrawableTarget;
import app.qqlogin.QqLoginHelper;
import app.qqlogin.ShareListener;
import app.qqlogin.ShareResultHandler;
import app.qqlogin.WeiboShareHelper;
import app.qqlogin.WechatManager;
import app.util.DrawableColors;
import app.util.FileUtils2;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.events.StateListener;

import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.UiError;
import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.GameDisplayHitBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class ShareDialog extends BaseDialog {
    /**
     * Thumbnail URL used by the WeChat, QQ and Weibo webpage senders whenever the given image URL
     * is null or empty.
     */
    public static final String defaultIconUrl = "https://resource.example/app/icon/logo.png";

    public String title;

    // 内容描述
    public String description;
    // 内容地址
    public String linkUrl;
    /**
     * Thumbnail for webpage shares; null or empty falls back to defaultIconUrl.
     */
    public String imageUrl;
    /**
     * Read in onBindView to set the copy-link button to GONE or VISIBLE.
     */
    public boolean hideCopyLink;
    /**
     * Passed through share() to the WeChat and QQ webpage senders as their shareCount argument.
     */
    public int shareType;
    /**
     * May be null; every sender checks it before reporting a result.
     */
    public StateListener callback;

    public GameDisplayHitBean gameInfo;//用于展示海报图片的游戏信息
    /**
     * Looked up in onBindView; showPoster's delayed task puts the rendered poster on it.
     */
    public ImageView posterImage;
    public boolean poster;//是否展示海报图 true:展示 false:不展示

    /**
     * Set only by showPoster's delayed task; while it is null, a poster-mode share() returns
     * without sending or dismissing.
     */
    public Bitmap bitmap;//海报bitmap
    /**
     * Created and written in the same delayed task as bitmap; share() in poster mode also needs
     * this file to exist on disk.
     */
    public File imageFile;//海报图片

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog setGameInfo(GameDisplayHitBean gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    public ShareDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareDialog setHideCopyLink(boolean hideCopyLink) {
        this.hideCopyLink = hideCopyLink;
        return this;
    }

    public ShareDialog setPoster(boolean poster) {
        this.poster = poster;
        return this;
    }

    public ShareDialog setCallback(StateListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareDialog setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public ShareDialog setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    /**
     * The string is resolved at once from the context's resources, so the stored title is plain
     * text.
     */
    public ShareDialog setTitleRes(int titleRes) {
        return setTitle(context.getResources().getString(titleRes));
    }

    public ShareDialog setDescriptionRes(int descriptionRes) {
        return setDescription(context.getResources().getString(descriptionRes));
    }

    public ShareDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public void noop() {

    }

    /**
     * 分享
     *
     * @param toFriend true-分享到朋友圈 false-分享给好友
     */
    public void share(boolean toWeChat, boolean toFriend, boolean isWeiBo) {
        // Target order: toWeChat is checked first, then isWeiBo, else QQ. The buttons pass
        // (true,false,false) for WeChat chat, (true,true,false) for WeChat timeline,
        // (false,false,true) for Weibo and (false,false,false) for QQ.
        LogUtils.logDebugMessage("dlgshare shareToWeiXin");
        noop();
        Context context = this.context;
        String title = this.title;
        String description = this.description;
        String linkUrl = this.linkUrl;
        // Poster mode shares the rendered image; otherwise a link card built from title,
        // description, linkUrl and imageUrl is shared.
        if (poster) {//展示的是海报
            // Returning here skips dismiss(), so a tap before the 500 ms poster render finishes
            // leaves the dialog open and sends nothing.
            if (bitmap == null) {
                return;
            }
            if (imageFile == null || !imageFile.exists()) {
                return;
            }
            if (toWeChat) {
                shareBitmapToWx(bitmap, toFriend, callback);
            } else if (isWeiBo) {
                // The Weibo and QQ paths cast context to Activity, so the dialog must be built
                // with an Activity context for them or the cast throws ClassCastException.
                shareBitmapViaApi((Activity) context, bitmap, callback);
            } else {
                shareImageToQq((Activity) context, imageFile.getAbsolutePath(), callback);
            }
        } else {
            if (toWeChat) {
                // The dialog's shareState holder is passed so the image-load callbacks can mark
                // the share as sent; shareType goes in as shareCount.
                shareWebpageToWx(context, title, description, linkUrl, imageUrl, toFriend, shareType, shareState, callback);
            } else if (isWeiBo) {
                // This sender works through WeiboShareHelper, matching the isWeiBo branch.
                shareUrlImageToQq((Activity) context, title, description, linkUrl, imageUrl, shareState, callback);
            } else {
                // toFriend is passed as isQZone; from the QQ button it is always false.
                shareWebpageToQq((Activity) context, title, description, linkUrl, imageUrl, toFriend, shareType, callback);
            }
        }
        // Dismisses right after the send starts; the outcome arrives later through callback, and
        // the image-loading senders may not have sent yet.
        this.dismiss();
    }

    /**
     * 转发到微信
     */
    public static void shareWebpageToWx(
            Context context,
            String title, String description,
            String webpageUrl,
            String imgUrl, boolean toFriend, int shareCount, BooleanHolder shareState, StateListener callback) {
        // Builds the webpage message now, then loads the thumbnail asynchronously and sends from
        // the load callback, so this returns before anything is sent.
        LogUtils.logInfoMessage("shareUrlToWeiXin >>> ");
        WXWebpageObject wxWebpageObject = new WXWebpageObject();//新建实例
        wxWebpageObject.webpageUrl = webpageUrl;//设置分享url
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = title;//标题
        msg.description = description;
        // A null holder is replaced so callers may pass null; the flag is reset so a holder left
        // true by an earlier share does not block this one.
        if (shareState == null) {
            shareState = new BooleanHolder();
        }
        shareState.flag = false;
        // Example: imgUrl "" or null loads defaultIconUrl; any non-empty URL is used as given.
        String imgUrl2 = TextUtils.isEmpty(imgUrl) ? defaultIconUrl : imgUrl;
        // Effectively-final copy so the anonymous callback can reach the possibly replaced holder.
        BooleanHolder finalShareState = shareState;
        new ImageLoader.ImageRequestBuilder()
                .setContext(context)
                .setModel(imgUrl2)//这里的image url
                .setPlaceholderResId(R.mipmap.ic_launcher)
                .setCallback(new EmptyDrawableTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        // Only bitmap drawables are sent from a successful load; other drawable
                        // types are skipped here.
                        if (resource instanceof BitmapDrawable) {
                            LogUtils.logInfoMessage("onResourceReady >>> ");
                            // Whichever of the ready and failed callbacks runs first sets the flag
                            // and sends, and a later one is skipped, so one load sends at most one
                            // request.
                            if (!finalShareState.flag) {
                                finalShareState.flag = true;
                                shareDrawableToWx((BitmapDrawable) resource, msg, toFriend, shareCount, callback);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        LogUtils.logInfoMessage("onLoadFailed >>> ");
                        if (!finalShareState.flag) {
                            finalShareState.flag = true;
                            // A failed load still sends the card, using the error drawable as the
                            // thumbnail source.
                            shareDrawableToWx((BitmapDrawable) errorDrawable, msg, toFriend, shareCount, callback);
                        }
                    }
                })
                .into2();
    }

    /**
     * 转发到微信
     */
    public static void shareDrawableToWx(BitmapDrawable resource,
                                         WXMediaMessage msg,
                                         boolean toFriend, int shareCount, StateListener callback) {
        // Compresses the drawable's bitmap into a thumbnail of at most 32768 bytes; needRecycle is
        // false so the bitmap the drawable holds is left usable.
        LogUtils.logInfoMessage("share >>> ");
        msg.thumbData = compressThumb(resource.getBitmap(), false);//设置缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds becomes the transaction id, so two requests in the same
        // millisecond get the same id.
        req.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
        req.message = msg;
        // toFriend true selects the timeline scene, false selects a chat session.
        req.scene = toFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;//表示发送给朋友圈  WXSceneTimeline  表示发送给朋友  WXSceneSession
        // Each WeChat result handler calls its super first and then reports code 2 to the callback
        // if one is set.
        WechatManager.getInstance().shareWechat(req, new ShareResultHandler() {
            @Override
            public void onFail() {
                super.onFail();
                if (callback != null) {
                    callback.onStateChanged(2);
                }
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                if (callback != null) {
                    callback.onError(2);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (callback != null) {
                    callback.onProgress(2);
                }
            }
        });
    }

    /**
     * QQ 分享
     */
    public static void shareWebpageToQq(
            Activity activity,
            String title, String description,
            String webpageUrl,
            String imgUrl, boolean isQZone, int shareCount, StateListener callback) {
        // Empty or null thumbnail URL falls back to defaultIconUrl before it is put into the
        // bundle.
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = defaultIconUrl;
        }
        // The app name is read from the com.qq.e resource package, not the app's own R.
        String appName = activity.getString(com.qq.e.R.string.app_name);
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", webpageUrl);
        params.putString("imageUrl", imgUrl);
        params.putString("appName", appName);
        // For QZone the "imageUrl" key is overwritten with a one-element string list of the same
        // URL; a Bundle holds one value per key, so the plain string set above is replaced.
        if (isQZone) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(imgUrl);
            params.putStringArrayList("imageUrl", arrayList);
        }
        // Each QQ result handler calls its super first and then reports code 1 to the callback if
        // one is set.
        QqLoginHelper.getInstance().share(activity, params, isQZone, new ShareListener() {
            @Override
            public void onCancel() {
                super.onCancel();
                if (callback != null) {
                    callback.onProgress(1);
                }
            }

            @Override
            public void onComplete(Object response) {
                super.onComplete(response);
                if (callback != null) {
                    callback.onError(1);
                }
            }

            @Override
            public void onError(UiError e) {
                super.onError(e);
                if (callback != null) {
                    callback.onStateChanged(1);
                }
            }
        });
    }

    /**
     * Shares a local image file by path; share() passes imageFile's absolute path in poster mode,
     * so the file must already be written.
     */
    public static void shareImageToQq(Activity activity, String localPath, StateListener callback) {
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", localPath);
        params.putInt("req_type", 5);
        params.putString("appName", activity.getString(com.qq.e.R.string.app_name));
        QqLoginHelper.getInstance().share(activity, params, false, new ShareListener() {
            @Override
            public void onCancel() {
                super.onCancel();
                if (callback != null) {
                    callback.onProgress(1);
                }
            }

            @Override
            public void onComplete(Object response) {
                super.onComplete(response);
                if (callback != null) {
                    callback.onError(1);
                }
            }

            @Override
            public void onError(UiError e) {
                super.onError(e);
                if (callback != null) {
                    callback.onStateChanged(1);
                }
            }
        });
    }

    /**
     * Encodes thumbBmp as JPEG, starting at quality 100 and lowering it by 5 while the result is
     * over 32768 bytes. Example: if quality 100 gives 80000 bytes, 95 gives 40000 and 90 gives
     * 30000, the loop runs twice and returns the 30000-byte encoding made at quality 90.
     */
    public static byte[] compressThumb(Bitmap thumbBmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, output);//压缩图片,Bitmap.CompressFormat.JPEG压缩成JPG类型
        int options = 100;//设置初始压缩参数
        while (output.toByteArray().length > 32768) {
            output.reset();
            // Each retry encodes into a fresh stream so the size check sees only the latest
            // attempt.
            output = new ByteArrayOutputStream();
            options -= 5;
            thumbBmp.compress(Bitmap.CompressFormat.JPEG, options, output);
        }
        // The bitmap is recycled only on request; both callers in this class pass false because
        // they still use the bitmap afterwards.
        if (needRecycle) {
            thumbBmp.recycle();
        }
        byte[] bytes = output.toByteArray();
        // The bytes were already copied out above, so a close failure is only printed and the
        // result is still returned.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 分享图片到微博
     */
    public static void shareBitmapViaApi(Activity context, Bitmap bitmap, StateListener callback) {
        // Returns silently when Weibo is not installed; share() still dismisses the dialog
        // afterwards.
        if (!WeiboShareHelper.getInstance(context).checkWeiboInstalled(context)) {
            return;
        }
        WeiboShareHelper.getInstance(context).shareImage(context, bitmap, callback);
    }

    /**
     * 转发到微信
     */
    private void shareBitmapToWx(Bitmap bitmap, boolean toFriend, StateListener callback) {
        // Sends the full bitmap as the image object plus a compressed thumbnail made from the same
        // bitmap; the bitmap is not recycled because it stays in the dialog's field and in
        // posterImage.
        WXImageObject obj = new WXImageObject(bitmap);//设置图片
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = obj;
        msg.thumbData = compressThumb(bitmap, false);//设置缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = toFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;//表示发送给朋友圈  WXSceneTimeline  表示发送给朋友  WXSceneSession
        WechatManager.getInstance().shareWechat(req, new ShareResultHandler() {
            @Override
            public void onFail() {
                super.onFail();
                if (callback != null) {
                    callback.onStateChanged(2);
                }
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                if (callback != null) {
                    callback.onError(2);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (callback != null) {
                    callback.onProgress(2);
                }
            }
        });
    }

    /**
     * 分享网页到微博，图片加载完成后发送
     */
    public static void shareUrlImageToQq(Activity context, String title, String description, String webpageUrl,
                                         String imgUrl, BooleanHolder shareState, StateListener callback) {
        // Returns before touching shareState when Weibo is not installed. Unlike the WeChat
        // sender, shareState must be non-null here because it is used without a null check.
        if (!WeiboShareHelper.getInstance(context).checkWeiboInstalled(context)) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = defaultIconUrl;
        }
        // Resets the flag so a holder left true by an earlier share does not block the failure
        // path below.
        shareState.flag = false;
        BooleanHolder finalShareState = shareState;
        new ImageLoader.ImageRequestBuilder()
                .setContext(context)
                .setModel(imgUrl)//这里的image url
                .setPlaceholderResId(R.mipmap.ic_launcher)
                .setCallback(new EmptyDrawableTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        // A successful bitmap load sends directly without reading or setting the
                        // flag; the flag gates only the failure path.
                        if (resource instanceof BitmapDrawable) {
                            WeiboShareHelper.getInstance(context).shareWebpage(context, title, description, webpageUrl, ((BitmapDrawable) resource).getBitmap(), callback);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the card is sent once, and only when the error drawable is a
                        // bitmap drawable; otherwise nothing is sent.
                        if (!finalShareState.flag) {
                            finalShareState.flag = true;
                            if (errorDrawable instanceof BitmapDrawable) {
                                WeiboShareHelper.getInstance(context).shareWebpage(context, title, description, webpageUrl, ((BitmapDrawable) errorDrawable).getBitmap(), callback);
                            }
                        }
                    }
                })
                .into2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_share;
    }

    @Override
    public void onBindView(View view) {
        // Makes the dialog window fill the screen with its content anchored to the bottom.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        view.findViewById(R.id.dlg_share_wx).setOnClickListener(new WeChatClickListener(ShareDialog.this));
        view.findViewById(R.id.dlg_share_wx_friend).setOnClickListener(new WeChatTimelineClickListener(ShareDialog.this));
        view.findViewById(R.id.dlg_share_qq).setOnClickListener(new QqClickListener(ShareDialog.this));
        // The Weibo button is hidden, though its listener is still attached.
        view.findViewById(R.id.dlg_share_weibo).setVisibility(View.GONE);
        view.findViewById(R.id.dlg_share_weibo).setOnClickListener(new WeiboClickListener(ShareDialog.this));
        View copyLink = view.findViewById(R.id.dlg_share_copy_link);
        copyLink.setOnClickListener(new CopyLinkClickListener(ShareDialog.this));
        // Visibility follows hideCopyLink as set before binding.
        copyLink.setVisibility(hideCopyLink ? View.GONE : View.VISIBLE);
        posterImage = view.findViewById(R.id.iv_share_image);
        // The poster is rendered only when poster is true and gameInfo is set; otherwise bitmap
        // stays null and poster-mode shares return early.
        if (poster) {//需要展示海报
            if (gameInfo != null) {
                showPoster(gameInfo.gameIconUrl, gameInfo.gameName, gameInfo.shareUrl);
            }
        }
    }

    /**
     * 展示海报
     */
    private void showPoster(String gameIcon, String gameName, String shareUrl) {
        // The poster layout is inflated without a parent and never attached to a window; it is
        // rendered offscreen later by DrawableColors.viewToBitmap.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_poster_pic, null);
        ImageView gameIconIv = view.findViewById(R.id.iv_poster_game_icon);
        ImageLoader.loadRoundedImage(gameIconIv, gameIcon);
        TextView gameNameTv = view.findViewById(R.id.tv_poster_desc);
        gameNameTv.setText(getStringFormat(R.string.text_poster_game_play_together, gameName));
        TextView officialWebsiteAddressTv = view.findViewById(R.id.tv_poster_official_website_address);
        officialWebsiteAddressTv.setText(Html.fromHtml(getString2(R.string.text_poster_official_website_address)));
        ImageView dimensionalCodeIv = view.findViewById(R.id.iv_poster_two_dimensional_code);
        // The QR code encodes shareUrl at the poster_dimensional_code_size dimension; a null
        // result leaves the ImageView as the layout defines it.
        Bitmap qrCodeBitmap = QrCodeEncoder.encode(shareUrl, (int) getResources().getDimension(R.dimen.poster_dimensional_code_size));
        if (qrCodeBitmap != null) {
            dimensionalCodeIv.setImageBitmap(qrCodeBitmap);
        }
        // Rendering runs on the UI thread 500 ms later; until then bitmap and imageFile keep their
        // earlier values.
        BoxApplication.instance.postDelayedOnUi(new Runnable() {
            @Override
            public void run() {
                int width = (int) getResources().getDimension(R.dimen.poster_pic_width);
                int height = (int) getResources().getDimension(R.dimen.poster_pic_height);
                // The view is rendered at the poster_pic_width by poster_pic_height dimensions
                // onto a white background; a null result skips display, the long-click handler and
                // file saving.
                bitmap = DrawableColors.viewToBitmap(view, width, height, getResources().getColor(R.color.color_common_white));
                if (bitmap != null) {
                    posterImage.setImageBitmap(bitmap);
                    // A long press copies imageFile into the gallery when it exists and shows a
                    // toast either way; returning false leaves the event unconsumed.
                    posterImage.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (imageFile.exists()) {
                                //保存到相册
                                ImageUtils.saveImageToGallery(context, imageFile.getAbsolutePath(), imageFile.getName());
                                ToastUtil.getInstance().show2("\u56fe\u7247\u4fdd\u5b58\u6210\u529f");
                            } else {
                                ToastUtil.getInstance().show2("\u56fe\u7247\u4fdd\u5b58\u5931\u8d25");
                            }
                            return false;
                        }
                    });
                    // The file is created and written after the listener is installed; the
                    // listener reads imageFile only when pressed, and share() checks that it
                    // exists.
                    imageFile = FileUtils2.createPosterFile(context);//创建海报图片文件
                    ImageUtils.saveBitmapToFile(imageFile, bitmap);
                }
            }
        }, 500L);
    }

    /**
     * Each button listener is a static nested class holding the dialog and calling share() with
     * its fixed flag combination; this one sends to a WeChat chat.
     */
    public static class WeChatClickListener implements View.OnClickListener {
        private final ShareDialog shareDialog;

        public WeChatClickListener(ShareDialog shareDialog) {
            this.shareDialog = shareDialog;
        }

        @Override
        public void onClick(View v) {

            shareDialog.share(true, false, false);
        }
    }

    /**
     * Sends to the WeChat timeline via share(true, true, false).
     */
    public static class WeChatTimelineClickListener implements View.OnClickListener {
        private final ShareDialog shareDialog;

        public WeChatTimelineClickListener(ShareDialog shareDialog) {
            this.shareDialog = shareDialog;
        }

        @Override
        public void onClick(View v) {
            shareDialog.share(true, true, false);
        }
    }

    /**
     * Sends to QQ; toFriend is false here, so the QQ webpage path is not QZone.
     */
    public static class QqClickListener implements View.OnClickListener {
        private final ShareDialog shareDialog;

        public QqClickListener(ShareDialog shareDialog) {
            this.shareDialog = shareDialog;
        }

        @Override
        public void onClick(View v) {
            shareDialog.share(false, false, false);
        }
    }

    /**
     * Sends through the Weibo branch of share().
     */
    public static class WeiboClickListener implements View.OnClickListener {
        private final ShareDialog shareDialog;

        public WeiboClickListener(ShareDialog shareDialog) {
            this.shareDialog = shareDialog;
        }

        @Override
        public void onClick(View v) {
            shareDialog.share(false, false, true);
        }
    }

    /**
     * Copies linkUrl to the clipboard, shows a toast and dismisses; no StateListener result is
     * reported.
     */
    public static class CopyLinkClickListener implements View.OnClickListener {
        private final ShareDialog shareDialog;

        public CopyLinkClickListener(ShareDialog shareDialog) {
            this.shareDialog = shareDialog;
        }

        @Override
        public void onClick(View v) {
            AppUtils.getInstance().copyToClipboard(shareDialog.linkUrl);
            ToastUtil.getInstance().showResource(R.string.toast_copy_link_success);
            shareDialog.dismiss();
        }
    }

    /**
     * Declared last, but Java runs field initializers before the constructor body, so it is
     * non-null by the time share() runs; each sender that takes it resets its flag before loading.
     */
    public BooleanHolder shareState = new BooleanHolder();
}
