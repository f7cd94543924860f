/*
 * Drives the splash screen. It decides whether to load a splash ad, runs a once-per-second
 * countdown on the fragment's handler, and ends by opening the main screen or re-login. When
 * started from the background, it only finishes. The countdown, ad callbacks, skip tag, countdown
 * text and splash image all converge on startActivity, whose navigated flag lets the first caller
 * win. The flags adDisplayed, enterPending and paused coordinate the ad flow with the lifecycle.
 * Static accessors let the anonymous callbacks and listener classes reach them.
 */
package com.zenneto.app.fragment.invate;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.SplashCallback;
import app.ui.account.base.BaseAccountActivity;
import app.util.ChannelConfig;
import app.qqlogin.UserManager;
import app.format.ConfigManager;
import app.format.DisplayUtils;
import app.format.InitScreenManager;
import app.common.service.ui.nav.MainNavigator;
import app.ui.view.extra.ExtraBaseView;
import app.util.DisplayHelper;
import app.util.HandlerUtils;

import com.zenneto.ad.AdApplication;
import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.fragment.MainFragment;
import com.zenneto.app.fragment.base.TitleFragment;

import ken.android.view.FindView;

public class InitFragment extends TitleFragment<BaseAccountActivity> implements ExtraBaseView {

    public static final long countdownMillis = 1000L;

    @FindView(R.id.ze)
    public TextView adTagText;
    @FindView(R.id.ue)
    public ConstraintLayout adContainer;
    @FindView(R.id.ve)
    public View skipButton;
    /**
     * Seconds left. Loaded from InitScreenManager, forced to 5 when an ad load starts, and lowered
     * by one on each countdown tick.
     */
    public long countdownSeconds;
    public ImageView splashImage;
    public TextView countdownText;
    /**
     * Read from the "is_from_bg" argument. When true, every navigation request only finishes the
     * activity.
     */
    public boolean fromBackground;
    /**
     * Set once the ad is shown; from then on, the countdown reaching zero no longer navigates.
     */
    public boolean adDisplayed;
    /**
     * Set when the ad is clicked. onResume then navigates, and onCallback navigates only if the
     * fragment is not paused.
     */
    public boolean enterPending;
    /**
     * Makes startActivity open the next screen at most once, however many triggers fire.
     */
    public boolean navigated;
    /**
     * Built lazily by startCountdown and reused for every restart.
     */
    public Runnable countdownTask;
    /**
     * True between onPause and onResume; read by the ad's onCallback.
     */
    public boolean paused;

    @Override
    public int getLayoutId() {
        return R.layout.P2;
    }

    @Override
    public void onViewReady(View v) {
        super.onViewReady(v);

        // Without arguments, fromBackground keeps its default of false.
        if (getArguments() != null) {
            this.fromBackground = getArguments().getBoolean("is_from_bg");
        }
        adjustAdTopMargin();
        this.splashImage = (ImageView) findView(R.id.we);
        this.countdownSeconds = InitScreenManager.getInstance().getShowTime();
        this.countdownText = (TextView) findView(R.id.ye);
        this.countdownText.setOnClickListener(new CountdownClickListener(this));
        this.countdownText.setText(getString(R.string.Dc, String.valueOf(this.countdownSeconds)));

        // Ads start from the channel setting, then are turned off on large screens, and in two
        // market channels when isShowBuy is false.
        boolean shouldShowAd = ChannelConfig.isShowAd();
        if (DisplayUtils.isLargeScreen(this.activity)) {
            shouldShowAd = false;
        }
        if (ChannelConfig.getInstance().isHuaweiMarket()
                || ChannelConfig.getInstance().isVivoMarket()) {
            if (!ChannelConfig.isShowBuy()) {
                shouldShowAd = false;
            }
        }
        // Both branches end with a running countdown: showAd starts one itself or falls back to
        // onAdFinished.
        if (shouldShowAd) {
            showAd();

        } else {
            startCountdown();
        }
    }

    private void adjustAdTopMargin() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.adTagText.getLayoutParams();
        DisplayMetrics metrics = DisplayHelper.getInstance().getDisplayMetrics();
        int screenWidth = DisplayHelper.getInstance().getScreenWidth();
        // Example: 1080 x 2340 gives a ratio of 2.17, so the margin is 45 dp; 1080 x 1920 gives
        // 1.78, so 25 dp. A zero width or height also gives 25 dp.
        int realScreenHeight = DisplayHelper.getInstance().getRealScreenHeight();
        // Screens taller than twice their width get a larger top margin (in dp)
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                screenWidth != 0 && realScreenHeight != 0 && (float) realScreenHeight / screenWidth > 2.0 ? 45 : 25,
                metrics);
    }

    @Override
    public String getPageName() {
        return "InitFragment";
    }

    public void onAdFinished() {
        // Binds the splash image with a listener that navigates, then starts the plain countdown.
        // Also reached from the ad's onError.
        InitScreenManager.getInstance().bindImage(this.splashImage, new SplashImageClickListener(this));
        startCountdown();
    }

    private void startCountdown() {
        // The runnable is created once and reused. Each call drops its pending tick and posts it
        // immediately, so only one countdown runs.
        if (this.countdownTask == null) {
            // Trace with 3 seconds: the first run shows 3 and leaves 2, later runs show 2 and then
            // 1. The run that leaves 0 stops posting, so the text never shows 0.
            this.countdownTask = new Runnable() {
                @Override
                public void run() {
                    InitFragment.getCountdownText(InitFragment.this).setText(BoxApplication.instance.getResources().getString(R.string.Dc, String.valueOf(InitFragment.getCountdownSeconds(InitFragment.this))));
                    InitFragment.decrementCountdown(InitFragment.this);
                    if (InitFragment.getCountdownSeconds(InitFragment.this) <= 0) {
                        // With an ad on screen, the zero tick does not navigate and the ad's
                        // callback decides.
                        if (!InitFragment.isAdDisplayed(InitFragment.this)) {
                            InitFragment.invokeNavigateToMain(InitFragment.this, false);
                        }
                        return;
                    }
                    InitFragment.postCountdown(InitFragment.this, this, 1000L);
                }
            };
        }
        HandlerUtils.removeCallbacks(handler, this.countdownTask);
        postRunnable(this.countdownTask);
    }

    private void startActivity(boolean skipped) {
        // From the background, only the splash activity closes and navigated stays unset.
        if (this.fromBackground) {
            this.activity.finish();
            return;
        }
        if (!this.navigated) {
            this.navigated = true;
            // Drops every pending runnable on the handler, which stops the countdown before the
            // next screen opens.
            HandlerUtils.clearAllCallbacks(handler);
            // A verified-login presenter state routes to re-login instead of the main screen. In
            // both cases the splash activity then finishes.
            if (this.presenter.isLoginVerified()) {
                UserManager.getInstance().showReLogin(true, "", 1);

            } else {
                // skipped is true only from SkipClickListener; the countdown, ad, image and resume
                // paths all pass false.
                MainNavigator.openMain(this.activity, MainFragment.speedTab, skipped);
            }
            this.activity.finish();
        }
    }

    public void showAd() {
        boolean showAd = true;
        // Non-VIP users always request the ad. VIP users request it only when the config allows,
        // and the open-screen switch must also be on.
        if (UserManager.getInstance().isVip()) {
            showAd = ConfigManager.getInstance().isVipShowNew();
        }
        if (showAd && ConfigManager.getInstance().isOpenScreenAdEnabled()) {
            AdApplication.loadAd(this.activity, DisplayHelper.getInstance().dpToPxCached(92.0F), new SplashCallback() {
                @Override
                public int[] getSize() {
                    return new int[]{DisplayHelper.getInstance().getScreenWidth(), DisplayHelper.getInstance().getScreenHeight()};
                }

                @Override
                public ViewGroup getContainer() {
                    return InitFragment.this.adContainer;
                }

                @Override
                public boolean isHot() {
                    return ConfigManager.getInstance().isAdHotAreaAndSecondPopWindowEnabled();
                }

                @Override
                public void onLoaded() {
                    // Restarts the countdown from its current value; the seconds are not reset
                    // here.
                    InitFragment.startCountdownOnAdFail(InitFragment.this);
                }

                @Override
                public void onViewReady(View adView) {
                    // MATCH_CONSTRAINT height lets the top and bottom constraints size it, and the
                    // bottom is aligned to the splash image's bottom.
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.bottomToBottom = R.id.we;
                    // Inserted at child index 2 of the container rather than appended.
                    InitFragment.this.adContainer.addView(adView, 2, params);
                }

                @Override
                public void onShow() {
                    InitFragment.setAdDisplayed(InitFragment.this, true);
                    // Removes the splash picture and leaves a plain background while the ad is
                    // visible.
                    InitFragment.getSplashImage(InitFragment.this).setImageDrawable(null);
                    InitFragment.getSplashImage(InitFragment.this).setBackgroundColor(-1);
                    // The tag's visibility changes only for a logged-in user when
                    // getActivityUrl107 returns non-empty text, and then follows the skip-ad
                    // config.
                    if (UserManager.getInstance().isLoggedIn() && !TextUtils.isEmpty(ConfigManager.getInstance().getActivityUrl107())) {
                        InitFragment.this.adTagText.setVisibility(ConfigManager.getInstance().isSkipAdShowEnabled() ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onCallback() {
                    // After an ad click while paused, navigation is left to onResume; in every
                    // other case this callback navigates now.
                    if (InitFragment.isEnterPending(InitFragment.this)) {
                        if (!InitFragment.isPaused(InitFragment.this)) {
                            InitFragment.invokeNavigateToMain(InitFragment.this, false);
                        }
                    } else {
                        InitFragment.invokeNavigateToMain(InitFragment.this, false);
                    }
                }

                @Override
                public void onClick() {
                    // Only records the click; the next onResume performs the navigation.
                    InitFragment.setEnterPending(InitFragment.this, true);
                }

                @Override
                public void onError() {
                    InitFragment.this.onAdFinished();
                }
            });
            // The tag is wired before the countdown starts. The countdown is then forced to 5
            // seconds and runs before any ad callback arrives.
            this.adTagText.setOnClickListener(new SkipClickListener(this));
            this.countdownSeconds = 5L;
            startCountdown();
            return;
        }
        onAdFinished();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before paused is cleared; coming back after an ad click lands here.
        if (this.enterPending) {
            startActivity(false);
        }
        this.paused = false;
        // The ad layer is resumed on every resume, whether or not an ad was shown.
        AdApplication.resumeAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    public static TextView getCountdownText(final InitFragment instance) {
        return instance.countdownText;
    }

    public static long decrementCountdown(final InitFragment instance) {
        // Post-decrement: returns the value before subtracting, e.g. 3 returns 3 and leaves 2. The
        // countdown ignores the result.
        return instance.countdownSeconds--;
    }

    public static long getCountdownSeconds(final InitFragment instance) {
        return instance.countdownSeconds;
    }

    public static boolean isAdDisplayed(final InitFragment instance) {
        return instance.adDisplayed;
    }

    public static void postCountdown(final InitFragment instance, final Runnable action, final long delayMillis) {
        instance.postRunnableDelayed(action, delayMillis);
    }

    public static void invokeNavigateToMain(final InitFragment instance, final boolean skipped) {
        instance.startActivity(skipped);
    }

    public static ImageView getSplashImage(final InitFragment instance) {
        return instance.splashImage;
    }

    public static boolean setAdDisplayed(final InitFragment instance, final boolean enabled) {
        return instance.adDisplayed = enabled;
    }

    public static boolean setEnterPending(final InitFragment instance, final boolean enabled) {
        return instance.enterPending = enabled;
    }

    public static boolean isEnterPending(final InitFragment instance) {
        return instance.enterPending;
    }

    /**
     * Called from the ad's onLoaded; it only restarts the countdown.
     */
    public static void startCountdownOnAdFail(final InitFragment instance) {
        instance.startCountdown();
    }

    public static boolean isPaused(final InitFragment instance) {
        return instance.paused;
    }
}
