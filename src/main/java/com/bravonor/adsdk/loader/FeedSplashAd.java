/*
 * Loads one feed ad through the TTAdNative feed API and shows it as a full-screen splash inside
 * the caller's container. The constructor copies its settings from chooseBean and starts loadAd.
 * onFeedAdLoad keeps the first ad and builds adLayout and imageLayout, then shows the ad at once
 * or, when GlobalConstants.IS_LOADSHOW_SPLIT is set, waits for the caller to invoke showImageAd.
 * showImageAd sends single-bitmap modes through Glide and the other accepted modes through
 * layoutFeedAd, and both paths end in showAdView, which stacks the overlays and registers adLayout
 * with the SDK. A failure at any step goes through reportError to AdReporter, with chooseBean's
 * exception fields filled in.
 */
package com.bravonor.adsdk.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.R;
import com.bravonor.adsdk.Utils.AdEvent;
import com.bravonor.adsdk.Utils.AdTracker;
import com.bravonor.adsdk.Utils.DisplayUtils;
import com.bravonor.adsdk.Utils.LayoutUtils;
import com.bravonor.adsdk.Utils.ShakeDetector;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.dispatch.AdReporter;
import com.bravonor.adsdk.view.roundView;

import java.util.ArrayList;
import java.util.List;

public class FeedSplashAd {
    // true：允许触发摇一摇。false：不可触发摇一摇
    public boolean shakeReady = true;
    /**
     * Distance in dp from the bottom to the region-click hint. Together with buttonHeight it also
     * bounds the vertical band that stays tappable when onlyRegionClick is on.
     */
    public int bottomMargin = 85;
    /**
     * Left inset in dp of the tappable band. The hint's width is the screen width minus
     * horizontalPadding plus horizontalInset.
     */
    public int horizontalPadding = 30;
    /**
     * Right inset in dp of the tappable band, used on the right edge in the same way
     * horizontalPadding is used on the left.
     */
    public int horizontalInset = 30;
    /**
     * Height in dp of the region-click hint and of the tappable band above bottomMargin.
     */
    public int buttonHeight = 60;
    public int adCount = 1;//广告数量，默认一条

    public Activity activity;
    public ViewGroup parentView;
    public roundView skipView;

    public KjSplashAdListener listener;
    public BaseAgainAssignAdsListener assignListener;
    public LocalChooseBean chooseBean;
    public String zoneId;
    /**
     * The value 1 adds the region hint and suppresses the shake branch entirely, whatever
     * shakeMode holds.
     */
    public int regionClick;
    /**
     * The value 1 makes the transparent click layer swallow touches outside the allowed area, so
     * only that area reaches the ad.
     */
    public int onlyRegionClick;
    /**
     * The value 1 adds the shake prompt and detector, but only when regionClick is not 1.
     */
    public int shakeMode;
    public RelativeLayout adLayout;
    public FrameLayout imageLayout;
    public TTAdNative adNative;
    public TTFeedAd feedAd;
    public ShakeDetector shakeHelper;

    /**
     * If any argument is null, the constructor returns with every field unset, no load starts and
     * the listener is never called.
     */
    public FeedSplashAd(Activity activity, ViewGroup container, roundView skipView, KjSplashAdListener listener, BaseAgainAssignAdsListener assignListener, LocalChooseBean chooseBean) {
        if (activity == null || container == null || skipView == null || listener == null || assignListener == null || chooseBean == null) {
            return;
        }
        this.activity = activity;
        this.parentView = container;
        this.skipView = skipView;
        this.listener = listener;
        this.assignListener = assignListener;
        this.chooseBean = chooseBean;
        this.zoneId = chooseBean.getUnionZoneId();
        this.regionClick = chooseBean.getRegionClick();
        this.onlyRegionClick = chooseBean.getOnlyRegionClick();
        this.shakeMode = chooseBean.getIsShake();
        loadAd();
    }

    /**
     * Returns true, and also calls AdTracker.closeAd, when the activity is null, destroyed or
     * finishing. Every asynchronous callback checks this first so that no views are built on a
     * dead activity.
     */
    private boolean isActivityGone() {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            AdTracker.closeAd();
            return true;
        }
        return false;
    }

    private void loadAd() {
        // A null manager is reported as a failure with code 0 before anything else is created.
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            reportError(0, "TTAdManager IS NULL!");
            return;
        }
        adNative = adManager.createAdNative(activity);
        // Requests adCount ads (one by default) for zoneId with an accepted image size of 388 by
        // 690. Only the first ad returned is ever used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(zoneId)
                .setImageAcceptedSize(388, 690)
                .setAdCount(adCount)
                .build();
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                reportError(errCode, errMsg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (isActivityGone()) return;
                // A null or empty result counts as a load failure with code 0.
                if (ads == null || ads.size() == 0) {
                    reportError(0, "ad is null!");
                    return;
                }
                feedAd = ads.get(0);
                feedAd.setActivityForDownloadApp(activity);

                // Both layouts share one LayoutParams instance: GlobalConstants.Width wide and
                // matching the parent's height.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(GlobalConstants.Width, ViewGroup.LayoutParams.MATCH_PARENT);
                adLayout = new RelativeLayout(activity);
                adLayout.setLayoutParams(layoutParams);
                imageLayout = new FrameLayout(activity);
                imageLayout.setLayoutParams(layoutParams);

                // Only these six image modes are accepted. showImageAd splits the same set again,
                // so a mode accepted here but missing there ends up reported as unsupported.
                if (feedAd.getImageMode() == 16 || feedAd.getImageMode() == 3 || feedAd.getImageMode() == 2 || feedAd.getImageMode() == 5 || feedAd.getImageMode() == 15 || feedAd.getImageMode() == 166) {
                    listener.onADLoaded();
                    // When IS_LOADSHOW_SPLIT is set, loading stops after onADLoaded and the caller
                    // must call showImageAd itself.
                    if (!GlobalConstants.IS_LOADSHOW_SPLIT) {
                        showImageAd();
                    }
                } else {
                    reportError(0, "广告类型出错");
                }
            }
        });
    }

    /**
     * Gives imageLayout the container's width and a height that keeps the ad view's aspect ratio,
     * then mounts the SDK view. Posting to parentView defers the work until after layout, so
     * getWidth is not zero. For example, a 1080 px container with 1280 by 720 material gives a
     * ratio of 1.777 and a height of 607.
     */
    private void layoutFeedAd() {
        if (parentView == null) {
            return;
        }
        if (feedAd == null) {
            return;
        }
        parentView.post(new Runnable() {
            @Override
            public void run() {
                int splashAdWidth = parentView.getWidth();
                int adMaterialWidth = feedAd.getAdViewWidth();
                int adMaterialHeight = feedAd.getAdViewHeight();
                double expectRatio = (double) adMaterialWidth / adMaterialHeight;
                int adSplashHeight = (int) (splashAdWidth / expectRatio);
                DisplayUtils.setImageSize(imageLayout, splashAdWidth, adSplashHeight);
                View view = feedAd.getAdView();
                if (view != null) {
                    // A view can have only one parent, so the ad view is detached first. Note that
                    // removeAllViews on that parent also clears its other children.
                    if (view.getParent() != null) {
                        ViewGroup viewGroup = (ViewGroup) view.getParent();
                        viewGroup.removeAllViews();
                    }
                    imageLayout.addView(view);
                }
                if (imageLayout.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) imageLayout.getParent();
                    viewGroup.removeAllViews();
                }
                adLayout.addView(imageLayout);
                // showAdView runs inside the posted runnable, so the overlays are stacked only
                // after the SDK view is in place.
                showAdView();
            }
        });
    }

    /**
     * Stops the detector only in the shake setup (regionClick not 1 and shakeMode 1). It is called
     * from onShake and from both click callbacks.
     */
    private void resetShake() {
        if (regionClick != 1 && shakeMode == 1) {
            if (shakeHelper != null) {
                shakeHelper.stop();
            }
        }
    }

    /**
     * Public so that callers using the split load/show flow can display the ad after onADLoaded.
     * It clears the container first, so the splash replaces whatever the container held.
     */
    public void showImageAd() {
        if (isActivityGone()) {
            return;
        }
        if (parentView == null || feedAd == null) {
            reportError(0, "广告容器为空");
            return;
        }
        if (parentView != null) {
            parentView.removeAllViews();
        }
        // Modes 16, 3 and 2 are drawn as one bitmap taken from the first TTImage. Modes 5, 15 and
        // 166 use the SDK's own view through layoutFeedAd.
        if (feedAd.getImageMode() == 16 || feedAd.getImageMode() == 3 || feedAd.getImageMode() == 2) {
            List<TTImage> imageList = feedAd.getImageList();
            if (imageList == null || imageList.isEmpty()) {
                reportError(0, "图片地址为空");
                return;
            }
            TTImage image = imageList.get(0);
            if (image == null || !image.isValid()) {
                reportError(0, "图片地址失效");
                return;
            }
            // The load is asynchronous. The target stretches the bitmap to the full layout with
            // FIT_XY, so the image's own aspect ratio is not kept.
            Glide.with(activity)
                    .asBitmap()
                    .load(image.getImageUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (isActivityGone()) return;
                            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(GlobalConstants.Width, ViewGroup.LayoutParams.MATCH_PARENT);
                            ImageView imageView = new ImageView(activity);
                            imageView.setLayoutParams(adParams);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imageView.setImageBitmap(resource);
                            if (imageView.getParent() != null) {
                                ViewGroup parent = (ViewGroup) imageView.getParent();
                                parent.removeAllViews();
                            }
                            adLayout.addView(imageView);
                            showAdView();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed image download is reported with code 0, and no view is
                            // added.
                            reportError(0, "图片加载失败");
                        }
                    });
        } else if (feedAd.getImageMode() == 5 || feedAd.getImageMode() == 15 || feedAd.getImageMode() == 166) {
            layoutFeedAd();
        } else {
            // In this branch the image mode itself is passed as the error code.
            reportError(feedAd.getImageMode(), "开屏广告不支持该类型");
        }
    }

    /**
     * Stacks the overlays on adLayout in z-order: the click layer above the creative, then the
     * skip view, the logo, and the region hint or shake prompt. It then attaches adLayout to
     * parentView and registers it as both the click view and the creative view.
     */
    private void showAdView() {
        if (isActivityGone()) return;
        RelativeLayout clickLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams clickParams = new RelativeLayout.LayoutParams(GlobalConstants.Width, ViewGroup.LayoutParams.MATCH_PARENT);
        clickLayout.setLayoutParams(clickParams);
        if (clickLayout.getParent() != null) {
            ViewGroup parent = (ViewGroup) clickLayout.getParent();
            parent.removeAllViews();
        }
        // The click layer starts out non-clickable, so touches fall through to adLayout unless
        // onlyRegionClick later enables it.
        adLayout.addView(clickLayout);
        clickLayout.setClickable(false);

        //设置跳过按钮
        if (skipView != null) {
            if (skipView.getParent() != null) {
                ViewGroup parent = (ViewGroup) skipView.getParent();
                parent.removeAllViews();
            }
            adLayout.addView(skipView);
            AdTracker.reportView(5, listener, activity, skipView);
        }

        if (feedAd != null && feedAd.getAdLogo() != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // In RelativeLayout an anchor value of 0 leaves a verb rule off, so the logo sits at
            // the top-left, offset by 15 px margins.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params.topMargin = 15;
            params.leftMargin = 15;
            ImageView imageView = new ImageView(activity);
            imageView.setImageBitmap(feedAd.getAdLogo());
            imageView.setLayoutParams(params);
            if (imageView.getParent() != null) {
                ViewGroup parent = (ViewGroup) imageView.getParent();
                parent.removeAllViews();
            }
            adLayout.addView(imageView);//添加广告标识logo
        }
        //重点区域点击
        if (regionClick == 1) {
            // Sizes are converted from dp. For example, at density 3 on a 1080 px screen the hint
            // is 1080 - 180 = 900 px wide and 180 px tall, placed 255 px above the bottom.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(GlobalConstants.Width - (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding + horizontalInset, activity.getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, buttonHeight, activity.getResources().getDisplayMetrics())));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.setMargins(0, 0, 0, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMargin, activity.getResources().getDisplayMetrics())));

            View view = LayoutInflater.from(activity).inflate(com.bravonor.adsdk.R.layout.m, null);
            TextView textView = view.findViewById(R.id.vd);//重点区域提示
            textView.setLayoutParams(params);
            // The hint still sits in its inflated parent, so it is detached before being moved
            // into adLayout.
            if (textView.getParent() != null) {
                ViewGroup parent = (ViewGroup) textView.getParent();
                parent.removeAllViews();
            }
            adLayout.addView(textView);
            if (onlyRegionClick == 1) {
                clickLayout.setClickable(true);
                clickLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // On each press the layer becomes non-clickable if the touch falls inside
                        // the hint's band, letting it reach adLayout; anywhere else the layer is
                        // clickable and consumes the touch. For example, at density 3 with a 1920
                        // px tall layer, y must lie between 1485 and 1665.
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            float x = (int) motionEvent.getX();
                            float y = (int) motionEvent.getY();
                            if (x >= dpToPx(activity, horizontalPadding) && x <= clickLayout.getWidth() - dpToPx(activity, horizontalInset) && y >= clickLayout.getHeight() - dpToPx(activity, bottomMargin + buttonHeight) && y <= clickLayout.getHeight() - dpToPx(activity, bottomMargin)) {
                                clickLayout.setClickable(false);
                            } else {
                                clickLayout.setClickable(true);
                            }
                        }
                        // Returning false leaves dispatch to the view's own clickable state, which
                        // was just set above.
                        return false;
                    }
                });
            }
        } else {
            if (shakeMode == 1) {
                if (isActivityGone()) return;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                View view = LayoutInflater.from(activity).inflate(R.layout.q, null);
                RelativeLayout textView = view.findViewById(R.id.Vb);
                // This 100 dp square is handed to LayoutListener as the size of the allowed touch
                // box for the shake prompt.
                int width = dpToPx(activity, 100);
                int height = dpToPx(activity, 100);
                ImageView shakeIcon = view.findViewById(R.id.m0);
                Glide.with(activity)
                        .asDrawable()
                        .load(R.drawable.P5)
                        .into(shakeIcon);

                if (textView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) textView.getParent();
                    parent.removeAllViews();
                }
                adLayout.addView(textView, params);
                shakeHelper = new ShakeDetector(activity);
                AdTracker.bindShake(shakeHelper);
                shakeHelper.setOnShakeListener(new ShakeDetector.ShakeListener() {
                    @Override
                    public void onShake() {
                        // The first shake stops the detector and flips shakeReady to false, so
                        // adLayout is repositioned at most once.
                        resetShake();
                        if (shakeReady) {
                            if (isActivityGone()) return;
                            shakeReady = !shakeReady;
                            int minLeft = LayoutUtils.clampMargin(dpToPx(activity, 20), GlobalConstants.Width - dpToPx(activity, 20));
                            // Integer division happens first, so a height of 1920 gives 480 * 3 =
                            // 1440.
                            int maxTop = LayoutUtils.clampMargin(dpToPx(activity, 70), GlobalConstants.Height / 4 * 3);
                            LayoutUtils.setPosition(adLayout, minLeft, maxTop);
                        }
                    }
                });
                // Touch filtering has to wait for a layout pass, because the prompt's height is
                // known only after it has been measured.
                if (onlyRegionClick == 1) {
                    clickLayout.setClickable(true);
                    textView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, textView, clickLayout, width, height));
                }
            }
        }
        if (isActivityGone()) return;

        if (adLayout.getParent() != null) {
            ViewGroup parent = (ViewGroup) adLayout.getParent();
            parent.removeAllViews();
        }
        // The same list serves as both click views and creative views, so both click callbacks
        // receive identical handling.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(adLayout);
        parentView.addView(adLayout);
        // onAdShow fires as soon as the layout is attached. onADExposure follows later, when the
        // SDK reports the impression.
        listener.onAdShow();
        logMessage(AdEvent.SHOW);
        feedAd.registerViewForInteraction(parentView, clickViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                if (!AdTracker.isAdShown())
                    AdTracker.closeAd();
                resetShake();
                listener.onAdClick();
                // A click also dismisses the splash, so callers receive onAdClick immediately
                // followed by onAdDismiss.
                listener.onAdDismiss();
                logMessage(AdEvent.CLICK);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                if (!AdTracker.isAdShown())
                    AdTracker.closeAd();
                resetShake();
                listener.onAdClick();
                listener.onAdDismiss();
                logMessage(AdEvent.CLICK);
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                listener.onADExposure();
                logMessage(AdEvent.EXPOSURE);
            }
        });

        // Shake detection starts only after registration and only in the shake setup. A
        // regionClick of 1 takes precedence over shakeMode.
        if (regionClick == 1)
            return;

        if (shakeMode != 1)
            return;

        if (shakeHelper != null) {
            shakeHelper.start();
        }
    }

    /**
     * Rounds half up. For example, 30 dp at density 2.75 gives 82.5 + 0.5, which truncates to 83.
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The numeric code is converted to a string because the bean stores codes as text.
     */
    private void reportError(int errCode, String errMsg) {
        reportErrorDetail(errMsg, errCode + "");
    }

    /**
     * Does nothing when chooseBean is null, which is the case only when the constructor returned
     * early.
     */
    private void reportErrorDetail(String errMsg, String errCode) {
        if (chooseBean != null) {
            chooseBean.setExcpMsg(errMsg);
            chooseBean.setExcpCode(errCode);
            AdReporter.reportFailure(activity, chooseBean, listener, assignListener);
        }
    }

    private void logMessage(String msg) {
        AdReporter.reportInfo(activity, chooseBean, msg);
    }

}
