/*
 * Opens the app's secondary screens. Each method fills an Intent with extras such as "url",
 * "has_title" or "data" and passes it, with a fragment class and a title, to ActivityLauncher. Web
 * pages go down a chain of overloads: openWebPage, then openWebPageWithOptions, openWebPageFull,
 * openWebPageWithFlags and finally openWebView. Each step fills in defaults for the parameters it
 * drops, so openWebView is the single place that reads URL markers and writes the web extras.
 * Every numbered openGameManagerDefault variant ends in openGameManager with data true. The
 * member-center, localization and speed-popup routes look up a configured URL first and fall back
 * to another source when it is empty.
 */
package app.common.service.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.LogUtils;
import app.util.ToastUtil;
import break_.static_.else_.throw_.try_.constant.ApiUrls;
import app.common.service.ui.AppUtils;
import app.format.ConfigManager;

import com.zenneto.R;
import com.zenneto.app.activity.DialogActivity;
import com.zenneto.app.activity.GameManagerActivity;
import com.zenneto.app.fragment.manager.AppAutoInstallNoticeFragment;
import com.zenneto.app.fragment.manager.AuthenticationFragment;
import com.zenneto.app.fragment.manager.GameManagerPagerFragment;
import com.zenneto.app.fragment.manager.PayWebFragment;
import com.zenneto.app.fragment.manager.WebViewFragment;
import com.zenneto.app.fragment.manager.msg.MsgPagerFragment;
import com.zenneto.app.fragment.settings.DownByWifiFragment;
import com.zenneto.app.fragment.settings.LocalPictureFragment;
import com.zenneto.app.fragment.settings.SettingFragment;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.presenter.settings.CameraPhotoSelectFragment;
import com.zenneto.app.services.InstallAccessibilityService;

import java.util.ArrayList;

public class PageNavigator extends ActivityLauncher {

    /**
     * Defaults to a linear title bar with no reward ad, then follows the overload chain down to
     * openWebView.
     */
    public static void openWebPage(Context context, String url, String title, boolean hasTitle) {
        openWebPageWithOptions(context, url, title, hasTitle, true, false);
    }

    /**
     * Opens as a translucent page with no title bar ("f_translucent" set to 1) and passes the
     * download bean as "data".
     */
    public static void openWifiDownloadSetting(Context context, DownloadFileBean downloadInfo) {
        Intent intent = new Intent();
        intent.putExtra("data", downloadInfo);
        intent.putExtra("f_translucent", 1);
        intent.putExtra("has_title", false);
        ActivityLauncher.startActivity(context, DownByWifiFragment.class, context.getResources().getString(R.string.text_settings_download_only_by_wifi), intent);
    }

    public static void openAccountPurchase(Context context, int accountType) {
        // The account type becomes "account_type" only when above 0. Passing 0 opens the page
        // without it.
        openWebPageWithFlags(context, ConfigManager.getInstance().getAccountBuy(), "账号购买", false, true, false, 0, 0, accountType, "");
    }

    /**
     * Like the other numbered variants, this delegates to openGameManagerDefault3 and opens the
     * manager with data true.
     */
    public static void openGameManagerDefault(Context context) {
        openGameManagerDefault3(context);
    }

    public static void openGameManagerDefault3(Context context) {
        openGameManager(context, true);
    }

    public static void openWebPageWithOptions(Context context, String url, String title, boolean hasTitle, boolean titleLinear, boolean activityReward) {
        openWebPageFull(context, url, title, hasTitle, titleLinear, activityReward, 0, 0);
    }

    /**
     * Goes through openPayWeb with request code 200. The title is shown unless the URL carries
     * "#hide_title_bar".
     */
    public static void openWebPageForResult(Activity activity, String url, String title) {
        openPayWeb(activity, url, title, true);
    }

    public static void openGameManagerDefault2(Context context) {
        openGameManagerDefault3(context);
    }

    public static void openAccessibilitySettings(Context context) {
        // When the install service is not enabled, the system accessibility settings open first
        // and the translucent notice page is started after them. When it is already enabled, only
        // a toast appears.
        if (!InstallAccessibilityService.enabled) {
            startActivity(context, new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
            Intent intent = new Intent();
            intent.putExtra("f_translucent", 1);
            intent.putExtra("has_title", false);
            startActivity(context, AppAutoInstallNoticeFragment.class, context.getResources().getString(R.string.text_settings_install_by_auto), intent);
            return;
        }
        ToastUtil.getInstance().showResource(R.string.toast_install_auto_already_open);
    }

    public static void openPayWeb(Activity activity, String url, String title, boolean showTitle) {
        // A "#hide_title_bar" marker anywhere in the URL overrides the caller's showTitle. The
        // empty check stops contains from running on a null url.
        if (!TextUtils.isEmpty(url) && url.contains("#hide_title_bar")) {
            showTitle = false;
        }
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        intent.putExtra("has_title", showTitle);
        // The request code is fixed at 200, so the caller must match 200 when reading the result.
        ActivityLauncher.startActivityForResult(activity, PayWebFragment.class, title, intent, 200);
    }

    public static void openGameManager(Context context, boolean data) {
        Intent intent = new Intent(context, GameManagerActivity.class);
        intent.putExtra("data", data);
        // An existing manager activity is brought forward instead of stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        ActivityLauncher.startActivity(context, GameManagerPagerFragment.class, context.getResources().getString(R.string.text_manager_game_manager), intent);
    }

    public static void openSettingsFragment(Context context) {
        ActivityLauncher.startActivity(context, SettingFragment.class, context.getResources().getString(R.string.text_settings));
    }

    public static void openRealNameAuth(Context context) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        ActivityLauncher.startActivity(context, AuthenticationFragment.class, "实名认证", intent);
    }

    public static void openGooglePlugin(Context context) {
        // Reuses the game area list with the key "google-plug-in" rather than opening a dedicated
        // page.
        GameNavigator.openAreaList(context, "google-plug-in", context.getResources().getString(R.string.text_manager_google));
    }

    public static void openWebView(Context context, String url, String title, boolean hasTitle, boolean titleLinear, boolean activityReward, int couponId, int memberId, int accountType, String mealType, boolean dialog) {
        // An "#outer_link" marker takes priority over everything else. The URL goes to
        // AppUtils.openUrl and the remaining arguments, including title and dialog, are ignored.
        if (!TextUtils.isEmpty(url) && url.contains("#outer_link")) {
            AppUtils.getInstance().openUrl(url);
            return;
        }
        if (!TextUtils.isEmpty(url) && url.contains("#hide_title_bar")) {
            hasTitle = false;
        }
        // With dialog true the intent names DialogActivity, which openSpeedPopup relies on;
        // otherwise the intent has no target class set here.
        Intent intent = dialog ? new Intent(context, DialogActivity.class) : new Intent();
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        intent.putExtra("has_title", hasTitle);
        intent.putExtra("title_linear", titleLinear);
        //激励广告
        intent.putExtra("has_reward_ad", activityReward);
        // The coupon and meal ids follow the same rule as the account type: each is written only
        // when positive, and the meal type only when non-empty. As a result, the 0 and "" defaults
        // passed by the overloads leave those keys out of the intent entirely.
        if (couponId > 0) {
            intent.putExtra("coupons_id", couponId);
        }
        if (memberId > 0) {
            intent.putExtra("coupons_meal_id", memberId);
        }
        if (accountType > 0) {
            intent.putExtra("account_type", accountType);
        }
        if (!TextUtils.isEmpty(mealType)) {
            intent.putExtra("meal_type", mealType);
        }
        ActivityLauncher.startActivity(context, WebViewFragment.class, title, intent);
    }

    /**
     * The current selection list goes in as "data" and maxCount as "max". The caller's requestCode
     * identifies the result.
     */
    public static void openLocalPicture(Activity activity, ArrayList<String> arrayList, int maxCount, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("data", arrayList);
        intent.putExtra("max", maxCount);
        ActivityLauncher.startActivityForResult(activity, LocalPictureFragment.class, activity.getResources().getString(R.string.text_picture_select), intent, requestCode);
    }

    public static void openMsgCenter(Context context) {
        ActivityLauncher.startActivity(context, MsgPagerFragment.class, context.getResources().getString(R.string.text_user_msg));
    }

    public static void openWebPageSimple(Context context, String url, String title) {
        openWebPage(context, url, title, true);
    }

    public static void openLocalizationCenter(Context context) {
        // The configured link is tried first, then ApiUrls.getTranslateUrl. The user gets a toast
        // instead of a page only when both are empty.
        String sinicizationPageLink = ConfigManager.getInstance().getSinicizationPageLink();
        if (TextUtils.isEmpty(sinicizationPageLink)) {
            sinicizationPageLink = ApiUrls.getTranslateUrl();
        }
        if (TextUtils.isEmpty(sinicizationPageLink)) {
            ToastUtil.getInstance().show2("无法进入，请重启蓝鲸助手");
        } else {
            // Opens with no title bar, a non-linear title, the reward-ad flag on, and coupon and
            // member ids of 0, so neither id extra is written.
            openWebPageFull(context, sinicizationPageLink, getAppString(R.string.text_manager_localization_center), false, false, true, 0, 0);
        }
    }

    public static void openMiuiGuide(Context context) {
        // Uses a fixed address and shows the title bar.
        openWebPage(context, "http://resource.speedapp.example/speedapp/h5/jc.html", "MIUI优化关闭教程", true);
    }

    public static void openMemberCenter(Context context) {
        // Zeros and an empty meal type mean no coupon, meal or meal-type extras reach the page.
        openMemberCenterWithCoupon(context, 0, 0, "");
    }

    public static void openWebPageFull(Context context, String url, String title, boolean hasTitle, boolean titleLinear, boolean activityReward, int disId, int memberId) {
        openWebPageWithFlags(context, url, title, hasTitle, titleLinear, activityReward, disId, memberId, 0, "");
    }

    public static void openGameManagerDefault4(Context context) {
        openGameManagerDefault3(context);
    }

    public static void openMemberCenterWithCoupon(Context context, int disId, int memberId, String mealType) {
        // Uses the same lookup order as openLocalizationCenter: the configured URL, then ApiUrls,
        // then a toast.
        String activityUrl107 = ConfigManager.getInstance().getActivityUrl107();
        if (TextUtils.isEmpty(activityUrl107)) {
            activityUrl107 = ApiUrls.getUserCenterDiscountUrl();
        }
        if (TextUtils.isEmpty(activityUrl107)) {
            ToastUtil.getInstance().show2("无法进入，请重启蓝鲸助手");
        } else {
            // The meal type is forwarded only when non-empty, because openWebView skips an empty
            // mealType.
            openWebPageWithFlags(context, activityUrl107, getAppString(R.string.text_manager_member_center), false, false, false, disId, memberId, 0, mealType);
        }
    }

    public static void openCameraSelect(Activity activity, String url, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("data", url);
        ActivityLauncher.startActivityForResult(activity, CameraPhotoSelectFragment.class, activity.getResources().getString(R.string.text_camera_select), intent, requestCode);
    }

    public static void openGameManagerDefault5(Context context) {
        openGameManagerDefault3(context);
    }

    public static void openMemberCenterUrl(Context context, String mealType) {
        openMemberCenterWithCoupon(context, 0, 0, mealType);
    }

    public static void openAccountPurchaseDefault(Context context) {
        // Passes account type 0, which openWebView leaves out of the intent.
        openAccountPurchase(context, 0);
    }

    public static void openWebPageWithFlags(Context context, String url, String title, boolean hasTitle, boolean titleLinear, boolean activityReward, int couponId, int memberId, int accountType, String mealType) {
        // Passes dialog false, so the page never opens in DialogActivity from this path.
        openWebView(context, url, title, hasTitle, titleLinear, activityReward, couponId, memberId, accountType, mealType, false);
    }

    public static void openSpeedPopup(Context context) {
        // The free-speed popup address comes from base config, with a fixed address used when it
        // is empty. The page opens in DialogActivity with no title bar and the reward-ad flag set.
        String url = ConfigManager.getInstance().getBaseConfig().freeSpeedPopUrl;
        LogUtils.logInfo("url", url);
        if (TextUtils.isEmpty(url)) {
            url = "https://resource.speedapp.example/speedapp/h5/taskDurationPopUp/index.html";
        }
        if (!TextUtils.isEmpty(url)) {
            openWebView(context, url, getAppString(R.string.text_manager_get_speed_time), false, false, true, 0, 0, 0, "", true);
        } else {
            ToastUtil.getInstance().show2("无法进入，请重启蓝鲸助手");
        }
    }
}
