/*
 * Builds, shows and tracks the app's dialogs from one shared instance. Each show method configures
 * one dialog type and passes it to showDialog. showDialog skips contexts that are finishing and
 * records each dialog in a list kept per context in dialogsByContext. findDialog reads those lists
 * so loading dialogs can be reused instead of stacked. The dismiss methods and removeDialog drop
 * dialogs from the lists, and dismissAll clears a context's list and removes its map entry
 * altogether.
 */
package app.common.service.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.callback.FlagListener;
import app.callback.LoginConfigListener;
import app.callback.loop.RegionCallback;
import app.callback.loop.SpeedCCListener;
import app.callback.pkg.DeleteListener;
import app.common.service.text.link.AgreementSpans;
import app.common.view.listener.DialogListener;
import app.dialog.AppUpdateDialog2;
import app.dialog.BaseDialog;
import app.dialog.BindPhoneDialog;
import app.dialog.CancelAccountDialog;
import app.dialog.CommentReportDialog;
import app.dialog.CommentReportDialog2;
import app.dialog.CommitNoticeDialog;
import app.dialog.CompleteTaskDialog;
import app.dialog.CountdownDialog;
import app.dialog.DateChoiceDialog;
import app.dialog.DiscountCouponsDialog;
import app.dialog.DismissCallbackDialog;
import app.dialog.DownloadBrowserDialog;
import app.dialog.ExchangeDialog;
import app.dialog.GameSpeedServerDialog;
import app.dialog.HongmengPureModeDialog;
import app.dialog.InteractionTaskDialog;
import app.dialog.InviteCodeDialog;
import app.dialog.LoadingDialog;
import app.dialog.LoadingTwoChannelDialog;
import app.dialog.LocalizationAccountDialog;
import app.dialog.LoginGuideDialog;
import app.dialog.NoticeDialog;
import app.dialog.OauthLoginDialog;
import app.dialog.OpenPushDialog;
import app.dialog.ShareDialog;
import app.dialog.SharePosterTipsDialog;
import app.dialog.SmartModeDialog;
import app.dialog.SpeedAreaChoiceDialog;
import app.dialog.SpeedTimeDialog;
import app.dialog.VipRouteDialog;
import app.common.module.dialog.speed.ChoiceOpenDialog;
import app.common.module.dialog.speed.GameSpeedOpenDialog;
import app.common.module.dialog.speed.SpeedExistsDialog;
import app.ui.speedchoice.SpeedChoiceDialog;
import app.util.DialogMapFactory;
import app.util.ViewUtils;
import app.util.events.StateListener;

import com.zenneto.R;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.bean.coupons.DiscountCouponsResultBean;
import com.zenneto.app.bean.game.GameDisplayHitBean;
import com.zenneto.app.bean.game.GameLocalizationBean;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.settings.GameBoxUpdateBean;
import com.zenneto.app.bean.settings.RealNameAuthConfigBean;
import com.zenneto.app.bean.user.UserReLoginBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DialogManager {
    /**
     * Plain int flag values, 0 and 1.
     */
    public static final int FLAG_FALSE = 0;
    public static final int FLAG_TRUE = 1;

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread cannot
     * see a reference to a partly built instance.
     */
    public static volatile DialogManager instance;
    /**
     * Maps a context key to the dialogs shown in it. getDialogList creates the lists when first
     * needed, and dismissAll removes them.
     */
    public Map<Object, List<Dialog>> dialogsByContext = DialogMapFactory.create();

    public static DialogManager getInstance() {
        // The first check avoids taking the lock once the instance exists. The second check,
        // inside the lock, stops two threads that both passed the first check from creating two
        // instances.
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live list stored in the map, not a copy, so callers that add or remove change
     * the tracked state directly. A context with no entry gets an empty list stored for it, even
     * when the caller only looks something up.
     */
    private List<Dialog> getDialogList(Context context) {
        List<Dialog> dl = dialogsByContext.get(context);
        if (dl == null) {
            dl = new ArrayList<>();
            dialogsByContext.put(context, dl);
        }
        return dl;
    }

    public void showFloatPermissionDialog(Context context, DialogListener listener) {
        // Only the sure button is wired to the listener, and the close icon is hidden, so the
        // dialog offers no separate dismiss control.
        showDialog(context, new NoticeDialog(context)
                .setTitleRes(R.string.dlg_localization_tips_title)
                .setContentRes(R.string.dlg_localization_open_float_permission_content)
                .setSureTextRes(R.string.dlg_open)
                .setHideClose(true)
                .setSureCallback(listener));
    }


    public void showCustomDialog(Context context, InviteCodeDialog.InviteCodeListener paramInviteCodeListener) {
        // The builder's create() produces the dialog, and the listener is set on it before it is
        // shown.
        showDialog(context, new InviteCodeDialog.InviteCodeDialogBuilder(context).create().setListener(paramInviteCodeListener));
    }

    public void showReLoginDialog(Context context, UserReLoginBean reBean, DialogListener listener) {
        // Building is kept separate in buildReLoginDialog, so the same dialog can also be obtained
        // without showing it.
        showDialog(context, buildReLoginDialog(context, reBean, listener));
    }

    public void showTipDialog(Context context, String title, String content, DialogListener listener) {
        // Title and content are shown as given. Only the sure button, labelled from a string
        // resource, reports to the listener.
        showDialog(context, new NoticeDialog(context)
                .setTitleText(title).setContent(content)
                .setSureTextRes(R.string.dlg_i_know)
                .setHideClose(true)
                .setSureCallback(listener));
    }

    /**
     * Matches the exact runtime class, so subclasses of paramClass are left alone. The loop runs
     * over a copy, because dismiss() itself drops the dialog through removeDialog. A failing
     * dismiss is logged and the loop moves on; that dialog stays in the list because removal
     * comes after dismiss.
     */
    public void dismissDialogsOfClass(Context context, Class paramClass) {
        List<Dialog> dl = dialogsByContext.get(context);
        if (dl != null) {
            Iterator<Dialog> dlgIt = new ArrayList<>(dl).iterator();
            while (dlgIt.hasNext()) {
                Dialog dialog = dlgIt.next();
                try {
                    if (dialog.getClass().equals(paramClass)) {
                        dialog.dismiss();
                        dl.remove(dialog);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Compares simple names, so same-named classes from different packages also match. Only the
     * first match is dismissed, and dismiss() drops it from tracking through removeDialog.
     */
    public void dismissFirstDialogByName(Context context, Class paramClass) {
        // getDialogList is used here, so a context with nothing tracked gets an empty entry and
        // the loop simply does nothing.
        List<Dialog> dl = getDialogList(context);
        for (Dialog dialog : dl) {
            if (dialog.getClass().getSimpleName().equals(paramClass.getSimpleName())) {
                // Returning at once means the loop never steps on after dismiss, when the list may
                // already have changed.
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Searches every context's list, because the caller only has the dialog and not the context it
     * was shown in. In each list, List.remove drops the first equal element, and does nothing
     * where the dialog is absent.
     */
    public void removeDialog(BaseDialog paramBaseDialog) {
        for (List<Dialog> dl : dialogsByContext.values()) {
            dl.remove(paramBaseDialog);
        }
    }

    public void showAntiAddictionDialog(Context paramContext, boolean inGamePopup, boolean inLogin, RealNameAuthConfigBean configBean, FlagListener listener) {
        String content, title;
        // The in-popup texts apply only when inGamePopup is true and inLogin is false. For
        // example, (true, false) picks the in-popup fields and flag is true, while (true, true) or
        // (false, false) picks the out-popup fields and flag is false.
        boolean flag = inGamePopup && (!inLogin);
        if (flag) {
            // configBean is read directly, so a null bean throws NullPointerException before any
            // dialog is built.
            content = configBean.antiAddictionInPopupContent;
            title = configBean.antiAddictionInPopupTitle;
        } else {
            content = configBean.antiAddictionOutPopupContent;
            title = configBean.antiAddictionOutPopupTitle;
        }

        showDialog(paramContext, new NoticeDialog(paramContext)
                .setTitleText(title).setContent(content)
                .setSureText("我知道了").setHideClose(true)
                .setSureCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(View paramView, AlertDialog paramAlertDialog) {
                        // The listener may be null. When present, it gets the same flag that chose
                        // the texts, so the caller knows which variant the user saw.
                        if (listener != null)
                            listener.onFlag(flag);
                    }
                }));
    }

    public void showDownloadLimitDialog(Context paramContext, boolean inGamePop, boolean inLogin, RealNameAuthConfigBean resultBean, FlagListener listener2) {
        String content;
        String title;
        // Uses the same rule as the anti-addiction dialog. Only inGamePop true with inLogin false
        // selects the "Yes" texts and reports true.
        boolean flag = inGamePop && (!inLogin);
        if (flag) {
            content = resultBean.downloadLimitYesPopupContent;
            title = resultBean.downloadLimitYesPopupTitle;
        } else {
            content = resultBean.downloadLimitNoPopupContent;
            title = resultBean.downloadLimitNoPopupTitle;
        }

        showDialog(paramContext, new NoticeDialog(paramContext)
                .setTitleText(title).setContent(content)
                .setSureText("我知道了").setHideClose(true)
                .setSureCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(View paramView, AlertDialog paramAlertDialog) {
                        // listener2 is optional, and it receives the flag that picked the texts.
                        if (listener2 != null)
                            listener2.onFlag(flag);
                    }
                }));
    }

    public void showGameHitDialog(Context context, GameDisplayHitBean bean, StateListener listener) {
        showDialog(context, new SharePosterTipsDialog(context, bean, listener));
    }

    public void showRegionListDialog(Context context, List<RegionInfo> regionInfoList, GameSpeedCCBean ccBean, RegionCallback listener) {
        // The region list, the cc bean and the callback are handed to the dialog unchanged.
        // Choosing a region is left to the dialog and the callback.
        showDialog(context, new SpeedAreaChoiceDialog(context)
                .setRegionInfos(regionInfoList)
                .setCcBean(ccBean)
                .setRegionCallback(listener));
    }

    public void showTransientDialog(Context context, boolean inEle, BaseDialog.CancelListener listener) {
        // inEle goes to the VipRouteDialog constructor. The cancel listener is attached before the
        // dialog is shown.
        showDialog(context, new VipRouteDialog(context, inEle).setCancelListener(listener));
    }

    /**
     * Matches the exact runtime class and returns the first match, or null when none is tracked.
     * The unchecked cast to Dlg means a caller that assigns the result to the wrong type gets a
     * ClassCastException at that assignment.
     */
    public <Dlg extends BaseDialog> Dlg findDialog(Context context, Class dialogClass) {
        List<Dialog> dl = getDialogList(context);
        for (Dialog dialog : dl) {
            if (dialog.getClass().equals(dialogClass)) {
                return (Dlg) dialog;
            }
        }
        return null;
    }

    public void showGameDialog(Context context, ChoiceOpenDialog.ChoiceListener listener) {
        showDialog(context, new ChoiceOpenDialog(context).setListener(listener));
    }

    public void showTwoButtonDialog(Context context, String name, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // Same as showConfirmDialog with hide set to false.
        showConfirmDialog(context, name, leftListener, rightListener, false);
    }

    public void showGameBoxUpdateDialog(Context context, GameBoxUpdateBean updateBean, boolean tip) {
        // tip decides whether the ignore option is hidden.
        showDialog(context, new AppUpdateDialog2(context).setUpdateBean(updateBean).setHideIgnore(tip));
    }

    public void showSpeedCCDialog(Context paramContext, List<GameSpeedCCBean> paramList,
                                  SpeedCCListener paramSpeedCCListener) {
        // The server list and the listener go to GameSpeedServerDialog as given.
        showDialog(paramContext, new GameSpeedServerDialog(paramContext)
                .setServers(paramList)
                .setListener(paramSpeedCCListener));
    }

    public void showConfirmDialog(Context context, String name, View.OnClickListener leftListener, View.OnClickListener rightListener, boolean hide) {
        // leftListener becomes the confirm action and rightListener the cancel action. hide is
        // passed to the SpeedExistsDialog constructor.
        showDialog(context, new SpeedExistsDialog(context, hide)
                .setGameName(name)
                .setConfirmListener(leftListener)
                .setCancelListener(rightListener));
    }

    public void showLocalizationDialog(Context context, GameLocalizationBean localizationBean, BaseDialog.ReleaseListener listener) {
        showDialog(context, new LocalizationAccountDialog(context, localizationBean).setReleaseListener(listener));
    }

    public void showTextDialog(Context context, int iconRes, CharSequence titleText, int speedTime, SpeedTimeDialog.OnConfirmListener onConfirmListener) {
        // With no time left (speedTime == 0) the dialog shows its title without the time line.
        showDialog(context, new SpeedTimeDialog.Builder(context)
                .setIconRes(iconRes)
                .setTitle(titleText)
                .setSpeedTime(speedTime)
                .build().setConfirmListener(onConfirmListener));
    }

    public void showCouponDialog(Context context, DiscountCouponsResultBean prizedTimes, BaseDialog.ReleaseListener listener) {
        // The result bean is handed to the constructor, and the release listener is attached
        // before showing.
        showDialog(context, new DiscountCouponsDialog(context, prizedTimes)
                .setReleaseListener(listener));
    }

    public void showAntiAddictionTimeDialog(Context context, long timeLimit, FlagListener dissChecker) {
        // timeLimit is in milliseconds and is shown as whole minutes by integer division. For
        // example, 150000 ms becomes 150 s and then 2 minutes, with the remainder dropped.
        showDialog(context, new NoticeDialog(context)
                .setTitleRes(R.string.dlg_anti_addiction_tips)
                .setContent(context.getResources().getString(
                        R.string.dlg_anti_addiction_content, String.valueOf(timeLimit/1000/60)))
                .setCancelTextRes(R.string.dlg_anti_cancel_accelerate)
                .setSureTextRes(R.string.dlg_anti_continue_accelerate)
                .setHideClose(true)
                .setSureCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(View view, AlertDialog dialog) {
                        // Only the continue (sure) button reports, and it always reports true. The
                        // cancel button has no callback here.
                        if (dissChecker != null)
                            dissChecker.onFlag(true);
                    }
                }));
    }

    public void showBoxDialog(Context context, LoginConfigListener listener) {
        showDialog(context, new OauthLoginDialog(context, listener));
    }

    public void showProgressDialog(Context context, int msgId) {
        // Reuses a LoadingTwoChannelDialog already tracked for this context, so repeated calls
        // update one dialog instead of stacking several. showDialog then only re-shows it, without
        // adding it a second time.
        LoadingTwoChannelDialog progressDialog = (LoadingTwoChannelDialog) findDialog(context, LoadingTwoChannelDialog.class);
        if (progressDialog == null) {
            progressDialog = new LoadingTwoChannelDialog(context);
        }
        progressDialog.setChannelType(msgId);
        // Back press cannot close this loading dialog, so it must be dismissed in code.
        progressDialog.setCancelable(false);
        showDialog(context, progressDialog);
    }

    public void showSpeedDialog(Context context, List<RegionInfo> regionInfoList, GameSpeedCCBean ccBean, RegionCallback listener) {
        // Uses the same inputs as showRegionListDialog, but with the SpeedChoiceDialog layout.
        showDialog(context, new SpeedChoiceDialog(context)
                .setRegions(regionInfoList)
                .setGameBean(ccBean)
                .setListener(listener));
    }

    public void showSimpleDialog(Context context, int ic, CharSequence title, CharSequence msg) {
        // Builder-made dialog with an icon, a title and a message, and no callbacks.
        showDialog(context, new CompleteTaskDialog.CompleteTaskDialogBuilder(context)
                .setIconResId(ic)
                .setTitle(title)
                .setMessage(msg)
                .create());
    }

    public void showNoticeDialog(Context context, DialogListener dl) {
        // Only the sure callback is wired.
        showDialog(context, new CountdownDialog(context).setSureCallback(dl));
    }

    public void showBlankDialog(Context context) {
        showDialog(context, new HongmengPureModeDialog(context));
    }

    public void showRenewDialog(Context context) {
        showDialog(context, new OpenPushDialog(context));
    }

    public void showInfoDialog(Context context, BindPhoneDialog.BindPhoneListener listener) {
        showDialog(context, new BindPhoneDialog(context).setListener(listener));
    }

    // Shows the dialog unless the context is finishing; each dialog is tracked once per context.
    public void showDialog(Context context, BaseDialog targetDialog) {
        // A finishing context gets nothing: the dialog is neither shown nor tracked, and the
        // method returns silently.
        if (ViewUtils.isActivityFinishing(context)) {
            return;
        }
        List<Dialog> dl = getDialogList(context);
        // The contains check keeps each dialog at most once per context. Reused dialogs, such as
        // the loading ones, take the else branch and are shown again without being added again.
        if (!dl.contains(targetDialog)) {
            // A new dialog is shown and recorded in the same step, using the value that
            // showWithLog returns.
            dl.add(targetDialog.showWithLog());
        } else {
            targetDialog.showWithLog();
        }
    }

    public void showHitDialog(Context context, GameDisplayHitBean hitInfo,boolean poster,boolean hideCopyLink, StateListener listener) {
        // Sets the game info, poster mode and copy-link visibility. The listener gets the dialog's
        // state callbacks.
        showDialog(context, new ShareDialog(context)
                .setGameInfo(hitInfo)
                .setPoster(poster)
                .setHideCopyLink(hideCopyLink)
                .setCallback(listener));
    }

    public void showSimpleMessage(Context context, String title, String msg, String link) {
        // Same as showDetailDialog with no image and share type 0.
        showDetailDialog(context, title, msg, link, null, 0);
    }

    public void showApkListDialog(Context context, List<ApkInfoBean> apkInfoList, GameSpeedOpenDialog.ServerSelectListener apkListener) {
        // The APK list and the selection listener go to GameSpeedOpenDialog unchanged.
        showDialog(context, new GameSpeedOpenDialog(context)
                .setApkInfos(apkInfoList)
                .setListener(apkListener));
    }

    public void showLocalizationRewardDialog(Context context, DialogListener listener) {
        // Only the get-now button reports to the listener. The not-now button and the hidden close
        // give no callback.
        showDialog(context,
                new NoticeDialog(context)
                        .setTitleRes(R.string.dlg_localization_tips_title)
                        .setContentRes(R.string.dlg_localization_get_localization_num_content)
                        .setCancelTextRes(R.string.dlg_not_get_now)
                        .setSureTextRes(R.string.dlg_get_now)
                        .setHideClose(true)
                        .setSureCallback(listener));
    }

    public void showDismissDialog(Context context, DialogInterface.OnDismissListener listener) {
        // The dismiss listener is attached fluently, so it runs whenever the guide dialog closes.
        showDialog(context, new LoginGuideDialog(context).setDismissListenerFluent(listener));
    }

    public void showPackageDialog(Context context, String name, int commentId, int position, DeleteListener listener) {
        // The name, comment id, list position and delete listener are passed straight to the
        // report dialog constructor.
        showDialog(context, new CommentReportDialog2(context, name, commentId, position, listener));
    }

    public void showDetailDialog(Context context, String title, String msg, String link, String img, int shareType) {
        // Share dialog built from plain fields instead of a game bean, with shareType passed on
        // and no callback set.
        showDialog(context, new ShareDialog(context)
                .setTitle(title)
                .setDescription(msg)
                .setImageUrl(img)
                .setLinkUrl(link)
                .setShareType(shareType));
    }

    public void showPermissionDialog(Context context, String title, String msg, String link,
                                     String img, boolean hideCopyLink, StateListener listener) {
        // Same fields as showDetailDialog, but it hides copy-link as asked and sets a state
        // callback instead of a share type.
        showDialog(context, new ShareDialog(context)
                .setTitle(title)
                .setDescription(msg)
                .setImageUrl(img)
                .setLinkUrl(link)
                .setHideCopyLink(hideCopyLink)
                .setCallback(listener));
    }

    public void showCommentDialog(Context context, CommentItemBean commentItemBean) {
        showDialog(context, new CommentReportDialog(context, commentItemBean));
    }

    public void showCheckDialog(Context context, String name, String description, String linkUrl, boolean hideCopyLink, StateListener listener) {
        // A ShareDialog without an image, with a state callback and optional copy-link hiding.
        showDialog(context, new ShareDialog(context)
                .setTitle(name)
                .setDescription(description)
                .setLinkUrl(linkUrl)
                .setHideCopyLink(hideCopyLink)
                .setCallback(listener));
    }

    public void showOptionDialog(Context context, int year, int month, int day, DateChoiceDialog.OnDateSetListener onDateSetListener) {
        // Year, month and day are passed through unchanged as the dialog's starting date.
        showDialog(context, new DateChoiceDialog(context)
                .setYear(year)
                .setMonth(month)
                .setDay(day)
                .setListener(onDateSetListener));
    }

    public void showMessage(Context context, String text) {
        // A loading dialog with the given text that the user can cancel.
        showCancelableTextDialog(context, text, true);
    }

    public void showThrowDialog(Context context, String browserName, BaseDialog.ReleaseListener listener) {
        // browserName goes to the constructor, and the release listener is attached.
        showDialog(context, new DownloadBrowserDialog(context, browserName)
                .setReleaseListener(listener));
    }

    public void showFormDialog(Context context, int icon, CharSequence title, CharSequence ps, CharSequence tip, CharSequence gradientText) {
        // All the text pieces and the icon go through the builder, with no callbacks.
        showDialog(context, new InteractionTaskDialog.Builder(context)
                .icon(icon)
                .ps(ps)
                .title(title)
                .tip(tip)
                .gradientText(gradientText)
                .build());
    }

    public void showAgreementDialog(Context context, BaseDialog.ReleaseListener listener) {
        // The agreement text comes from AgreementSpans. setClickableLinks lets its links be
        // tapped. Only agree calls onRelease, and reject gives no callback.
        showDialog(context, new NoticeDialog(context)
                .setClickableLinks(true)
                .setTitleRes(R.string.dlg_notice_nice)
                .setContent(AgreementSpans.buildAgreementText(context))
                .setCancelTextRes(R.string.dlg_reject)
                .setSureTextRes(R.string.dlg_agree)
                .setFillSureButton(true)
                .setSureCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(View view, AlertDialog dialog) {
                        if (listener != null)
                            listener.onRelease();
                    }
                }));
    }

    public void showVpnDialog(Context context) {
        // VIP mode, with no listener. showVpnListDialog opens the smart mode of the same dialog.
        showDialog(context, new SmartModeDialog(context, SmartModeDialog.modes.getVipMode()));
    }

    public DismissCallbackDialog buildReLoginDialog(Context context, UserReLoginBean reBean, DialogListener listener) {
        // A null bean is replaced by a default one, so the field reads below cannot throw.
        if (reBean == null)
            reBean = new UserReLoginBean();
        String nickname = reBean.nickName;
        String time = reBean.time;
        String content;
        // Any nonzero mType picks the token-expiry text and ignores nickname and time. With mType
        // 0, an empty or null time uses the nickname-only text, and otherwise both values are
        // filled in. For example, mType 0 with time "" gives dlg_relogin_content2.
        if (reBean.mType != 0) {
            content = context.getResources().getString(R.string.dlg_relogin_content_token_expire);
        } else if (TextUtils.isEmpty(time)) {
            content = context.getResources().getString(R.string.dlg_relogin_content2, nickname);
        } else {
            content = context.getResources().getString(R.string.dlg_relogin_content, nickname, time);
        }

        DismissCallbackDialog dlg = new DismissCallbackDialog(context);
        // The resource text is parsed with Html.fromHtml, so markup in those strings is rendered.
        // setBackCancelable(false) keeps back press from closing the dialog.
        dlg.setTitleRes(R.string.dlg_relogin_title)
                .setContent(Html.fromHtml(content))
                .setCancelTextRes(R.string.dlg_relogin_exit)
                .setSureTextRes(R.string.dlg_relogin_relogin)
                .setHideClose(true)
                .setBackCancelable(false)
                .setSureCallback(listener);
        // Returned without being shown or tracked. showReLoginDialog does both.
        return dlg;
    }

    public void showWhileDialog(Context context, int mode, String name, BaseDialog.ReleaseListener listener) {
        // Mode, account name and release listener are all set before showing.
        showDialog(context, new CancelAccountDialog(context)
                .setMode(mode)
                .setAccountName(name)
                .setReleaseListener(listener));
    }

    public void showPrivateDialog(Context context) {
        showDialog(context, new CommitNoticeDialog(context));
    }

    public void showLinkDialog(Context context, ExchangeDialog.OnExchangeListener listener) {
        // The exchange listener is attached with withListener.
        showDialog(context, new ExchangeDialog(context).withListener(listener));
    }

    public void dismissAll(Context context) {
        List<Dialog> dl = dialogsByContext.get(context);
        // A dismiss that throws is logged, and the loop goes on to the rest.
        if (dl != null) {
            // A copy, because dismiss() itself drops the dialog through removeDialog.
            for (Dialog dialog : new ArrayList<>(dl)) {
                try {
                    dialog.dismiss();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // The list is cleared as well as dropped from the map, so anything still holding this
            // list sees it empty.
            dl.clear();
        }
        // Removing the entry means a later show for the same context starts a fresh list.
        dialogsByContext.remove(context);
    }

    public void showVpnListDialog(Context context, BaseDialog.ReleaseListener listener) {
        // Smart mode, with a release listener. showVpnDialog opens VIP mode without one.
        showDialog(context, new SmartModeDialog(context, SmartModeDialog.modes.getSmartMode())
                .setReleaseListener(listener));
    }

    public void showCancelableTextDialog(Context context, String pkg, boolean cancelable) {
        // Like showProgressDialog, this reuses any tracked LoadingDialog for the context and
        // updates its text and cancelable flag, instead of opening a second one.
        LoadingDialog progressDialog = (LoadingDialog) findDialog(context, LoadingDialog.class);
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context);
        }
        progressDialog.setText(pkg);
        progressDialog.setCancelable(cancelable);
        showDialog(context, progressDialog);
    }

    public void showDialogInItsContext(BaseDialog dialog) {
        Context context;
        // The dialog's own context becomes the tracking key, so a later dismissAll on that context
        // also closes this dialog.
        context = dialog.getSafeContext();
        showDialog(context, dialog);
    }

}
