/*
 * Wraps each app dialog (update, coupon, announcement, push prompt, login guide, relogin) as a
 * WindowWrapper and hands it to the shared WindowManager2, using the TYPE_ constants as window
 * priority. Every show method goes through showOrQueue, which either only queues the window or
 * acts on the queue at once. After an immediate call that leaves no windows, an ad is shown, and
 * then the speed popup opens for a logged-in non-VIP user.
 */
package app.common.service.ui.dialog;

import android.app.Activity;

import app.common.service.ui.nav.PageNavigator;
import app.dialog.AppUpdateDialog2;
import app.dialog.BaseDialog;
import app.dialog.CertAnnouncementDialog;
import app.dialog.DiscountCouponsDialog;
import app.dialog.LoginGuideDialog;
import app.dialog.OpenPushDialog;
import break_.static_.else_.this_.window.Displayable;
import break_.static_.else_.this_.window.WindowManager2;
import break_.static_.else_.this_.window.WindowType;
import break_.static_.else_.this_.window.WindowWrapper;
import app.format.AdDisplayHelper;
import app.common.view.listener.DialogListener;
import app.qqlogin.UserManager;

import com.zenneto.app.bean.coupons.DiscountCouponsResultBean;
import com.zenneto.app.bean.data.AnnouncementNoticeBean;
import com.zenneto.app.bean.settings.GameBoxUpdateBean;
import com.zenneto.app.bean.user.UserReLoginBean;

public class UpdateDialogManager {

    /**
     * These values become the window priority in showWithState; how priority orders windows is
     * decided inside WindowManager2.
     */
    public static final int TYPE_COUPON = 98;
    public static final int TYPE_ANNOUNCEMENT = 99;
    public static final int TYPE_UPDATE = 100;
    public static final int TYPE_NOTICE = 101;
    public static final int TYPE_RELOGIN = 102;
    public static final int TYPE_POPUP = 103;
    public static volatile UpdateDialogManager instance;

    public static UpdateDialogManager getInstance() {
        if (instance == null) {
            synchronized (UpdateDialogManager.class) {
                if (instance == null) {
                    instance = new UpdateDialogManager();
                }
            }
        }
        return instance;
    }

    private void showWithState(Displayable displayable, int type, boolean isImportant) {
        // Pinned comes from isImportant, and the window is named after the displayable's class
        // name, which removeWindow later uses to find it.
        WindowWrapper windowWrapper = new WindowWrapper.Builder().setPriority(type)
                .setType(WindowType.DIALOG)
                .setWindow(displayable)
                .setPinned(isImportant)
                .setName(displayable.getClassName())
                .build();
        WindowManager2.getInstance().addWindow(windowWrapper);
    }

    private void showOrQueue(final Activity activity, Displayable displayable, int type, boolean isQueue, boolean important) {
        // Queueing never pins the window and never shows a window, the ad or the popup.
        if (isQueue) {
            showWithState(displayable, type, false);
            return;
        }

        // An important dialog is added pinned, and the top window is shown right away.
        if (important) {
            showWithState(displayable, type, true);
            WindowManager2.getInstance().showTopWindow(activity);
        } else {
            // A non-important immediate call does not add this displayable. It removes any window
            // with the same class name, then shows whatever is on top.
            WindowManager2.getInstance().removeWindow(displayable.getClassName());
            WindowManager2.getInstance().showTopWindow(activity);
        }

        // 最后一个弹窗显示后，显示广告
        if (!WindowManager2.getInstance().hasWindows()) {
            AdDisplayHelper.getInstance().showAdThenRun(activity, new Runnable() {
                @Override
                public void run() {
                    // 弹出加速窗口
                    if (UserManager.getInstance().isLoggedIn() && !UserManager.getInstance().isVip() ) {
                        PageNavigator.openSpeedPopup(activity);
                    }
                }
            });
        }
    }

    public void showUpdateDialog(final Activity activity, GameBoxUpdateBean updateBean, boolean now, boolean isImportant) {
        // The now flag is passed as isQueue, so true only queues the update dialog.
        showOrQueue(activity, new AppUpdateDialog2(activity).setUpdateBean(updateBean).setHideIgnore(false), TYPE_UPDATE, now, isImportant);
    }

    public void showCouponDialog(Activity activity, DiscountCouponsResultBean dataBean, boolean now, boolean isImportant, BaseDialog.ReleaseListener releaseListener) {
        DiscountCouponsDialog dialog = new DiscountCouponsDialog(activity, dataBean);
        dialog.setReleaseListener(releaseListener);
        showOrQueue(activity, dialog, TYPE_COUPON, now, isImportant);
    }

    public void showAll(Activity activity) {
        // Each call passes isQueue true and important false, so all six dialogs are added unpinned
        // with empty beans and nothing is shown here.
        showLoginGuideDialog(activity, true, false);
        showRelogin(activity, new UserReLoginBean(), true, false, null);
        showOpenPushDialog(activity, true, false);
        showUpdateDialog(activity, new GameBoxUpdateBean(), true, false);
        showAnnouncement(activity, new AnnouncementNoticeBean(), true, false);
        showCouponDialog(activity, new DiscountCouponsResultBean(), true, false, null);
    }

    public void showLoginGuideDialog(Activity activity, boolean isQueue, boolean important) {
        showOrQueue(activity, new LoginGuideDialog(activity), TYPE_POPUP, isQueue, important);
    }

    public void clearDialogs() {
        WindowManager2.getInstance().dismissAllAndClear();
    }

    public void showOpenPushDialog(Activity activity, boolean isQueue, boolean important) {
        showOrQueue(activity, new OpenPushDialog(activity), TYPE_NOTICE, isQueue, important);
    }

    public void showAnnouncement(Activity activity, AnnouncementNoticeBean announcement, boolean isQueue, boolean important) {
        showOrQueue(activity, new CertAnnouncementDialog(activity, announcement), TYPE_ANNOUNCEMENT, isQueue, important);
    }

    public void showRelogin(Activity activity, UserReLoginBean bean, boolean isQueue, boolean important, DialogListener listener) {
        // DialogManager builds the relogin dialog with the caller's listener, which may be null,
        // as showAll passes it.
        showOrQueue(activity, DialogManager.getInstance().buildReLoginDialog(activity, bean, listener), TYPE_RELOGIN, isQueue, important);
    }

}
