/*
 * Shows a server-configured prompt at most once per calendar day and can send the user to the app
 * store page for this package. showWithClickListener stores the caller's listener, then either
 * requests the popup configuration or reuses the cached copy. A successful request caches the
 * configuration and goes straight on to showPraisePopup. That method checks the enable flag and
 * the date stored in preferences, records today, and builds the dialog. State shared across calls
 * is the singleton's cached configuration, its current click listener and the stored date.
 */
package break_.static_.else_.public_.switch_.comment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.dialog.DialogManager;
import app.common.view.listener.DialogListener;
import app.dialog.NoticeDialog;
import app.format.AppStoreNavigator;
import app.common.service.net.request.game.comment.PraisePopupConfigRequest;
import app.time.TimeFormatter;
import app.util.ViewUtils;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.comment.PraisePopupBean;
import com.zenneto.app.bean.request.EntityResponseBean;

/**
 * 管理游戏好评弹窗配置和显示逻辑，每天仅弹出一次并支持跳转应用商店。
 */
public class HighPraiseHelper {

    public static volatile HighPraiseHelper instance;
    /**
     * Holds one key, "date", with the formatted day on which the popup last passed the daily
     * check.
     */
    public SharedPreferences prefs;
    /**
     * Replaced on every show call, null included; buttons read it when clicked, so the latest
     * value applies even to an earlier dialog.
     */
    public View.OnClickListener clickListener;
    /**
     * Set only by a successful request; once set, show calls reuse it and never request again.
     */
    public PraisePopupBean praisePopup;

    public HighPraiseHelper() {
        prefs = BoxApplication.instance.getSharedPreferences("GameHighPraiseHelper", Context.MODE_PRIVATE);
    }

    public static HighPraiseHelper getInstance() {
        if (instance == null) {
            synchronized (HighPraiseHelper.class) {
                if (instance == null) {
                    instance = new HighPraiseHelper();
                }
            }
        }
        return instance;
    }

    // 加载弹窗配置数据
    private void loadPraisePopup(final Context context) {
        PraisePopupConfigRequest request = new PraisePopupConfigRequest();
        request.setCallback(new RequestCallback<PraisePopupBean>() {
            @Override
            public void onSuccess(EntityResponseBean<PraisePopupBean> response) {
                super.onSuccess(response);
                // If data is null the check in showPraisePopup returns and the next show call
                // requests again.
                praisePopup = response.data;
                // 显示弹窗
                showPraisePopup(context);
            }

            @Override
            public void onFailure(EntityResponseBean<PraisePopupBean> bean) {
                super.onFailure(bean);
            }
        });
        request.execute();
    }

    // 显示弹窗
    private void showPraisePopup(Context context) {
        // 检查弹窗是否启用
        if (praisePopup == null || praisePopup.popupStatus != 1) {
            return;
        }

        // 获取当前日期
        String currentDate = TimeFormatter.getInstance().formatDateChinese(System.currentTimeMillis());
        // 获取上次弹出的日期
        String savedDate = prefs.getString("date", "");
        // Dates compare as formatted day strings, so a second call on the same day returns here.
        if (!TextUtils.isEmpty(savedDate) && savedDate.equals(currentDate)) {
            return;
        }
        // 记录当天日期
        prefs.edit().putString("date", currentDate).apply();

        // 防止 Activity 已经结束仍尝试操作
        if (context != null && !ViewUtils.isActivityFinishing(context)) {
            String popupTitle = praisePopup.popupTitle;
            String popupContent = praisePopup.popupContent;
            String cancelButtonCopywriting = praisePopup.cancelButtonCopywriting;
            String forwardButtonCopywriting = praisePopup.forwardButtonCopywriting;

            // 创建通知对话框
            NoticeDialog dialog = new NoticeDialog(context);
            dialog.setAutoLink(true);

            dialog.setTitleText(popupTitle);
            dialog.setContent(popupContent);
            dialog.setCancelText(cancelButtonCopywriting);
            dialog.setSureText(forwardButtonCopywriting);

            // 设置不可返回关闭
            dialog.setBackCancelable(false);
            dialog.setHideClose(true);

            // 设置取消回调
            dialog.setCancelCallback(new DialogListener() {
                @Override
                public void onButtonClick(View view, AlertDialog dialog) {
                    if (clickListener != null) {
                        // The listener receives a null view, not the clicked button.
                        clickListener.onClick(null);
                    }
                }
            });

            // 设置确认回调
            dialog.setSureCallback(new DialogListener() {
                @Override
                public void onButtonClick(View view, AlertDialog dialog) {
                    if (clickListener != null) {
                        clickListener.onClick(null);
                    }
                    // 跳转到应用商店
                    AppStoreNavigator.openAppStore(context, context.getPackageName());
                }
            });
            DialogManager.getInstance().showDialogInItsContext(dialog);
        }
    }

    // 显示好评弹窗
    public void show(Context context) {
        // Passing null clears any listener left by an earlier showWithClickListener call.
        showWithClickListener(context, null);
    }

    // 显示弹窗并设置点击监听器
    public void showWithClickListener(Context context, View.OnClickListener listener) {
        clickListener = listener;
        if (praisePopup == null) {
            loadPraisePopup(context);
        } else {
            showPraisePopup(context);
        }
    }
}
