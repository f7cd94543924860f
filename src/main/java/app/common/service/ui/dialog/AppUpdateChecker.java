/*
 * Checks the server for a newer build of the app and reacts to the result. checkUpdateWithCallback
 * asks GameUpdateManager.fetchGameBoxUpdate for the latest update record, stores it in updateBean,
 * and compares its versionCode with the built-in VERSION_CODE, where a higher code counts as an
 * update. For a manual check (auto false) it opens the update dialog through DialogManager or
 * shows an already-latest toast. An automatic check stays silent and skips versions that
 * SettingsHelper records as already shown. bindVersionText later reads the stored updateBean to
 * label a version TextView.
 */
package app.common.service.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import app.callback.GameBoxUpdateListener;
import app.common.service.net.response.callback.RequestCallback;
import app.util.ToastUtil;

import com.zenneto.R;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.GameBoxUpdateBean;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class AppUpdateChecker {
    public static volatile AppUpdateChecker instance;
    /**
     * Set when a newer version is handled and cleared by a delayed Rx emission, so two responses
     * within about a second do not both report or open an update.
     */
    public boolean checking = false;
    /**
     * Starts as an empty bean so bindVersionText works before any check finishes; it is replaced
     * only when a response carries data.
     */
    public GameBoxUpdateBean updateBean = new GameBoxUpdateBean();

    /**
     * Version code of this build; a server versionCode strictly greater than this counts as an
     * update.
     */
    private static final int VERSION_CODE = 2024032015;

    public static AppUpdateChecker getInstance() {
        if (instance == null) {
            synchronized (AppUpdateChecker.class) {
                if (instance == null) {
                    instance = new AppUpdateChecker();
                }
            }
        }
        return instance;
    }

    /**
     * The dialog's third argument is the inverse of auto, so a manual check passes true and an
     * automatic one passes false.
     */
    public void showUpdateDialog(Context context, GameBoxUpdateBean bestChoiceBean, boolean auto) {
        DialogManager.getInstance().showGameBoxUpdateDialog(context, bestChoiceBean, !auto);
    }

    public void bindVersionText(TextView tvVersion) {
        int versionCode = updateBean != null ? updateBean.versionCode : 0;
        String versionName = updateBean != null ? updateBean.versionName : "";

        // Example: a stored versionCode one above VERSION_CODE shows the new-version string with
        // versionName in blue; an equal or lower code, including 0 from the empty default bean,
        // shows the fixed text instead.
        if (versionCode > VERSION_CODE) {
            tvVersion.setText(tvVersion.getContext().getResources().getString(R.string.text_app_new_version, versionName));
            tvVersion.setTextColor(tvVersion.getResources().getColor(R.color.color_blue));
        } else {
            tvVersion.setText("3.1");
        }
    }

    public void checkUpdate(Context context, boolean auto) {
        checkUpdateWithCallback(context, auto, null);
    }

    public void checkUpdateWithCallback(final Context context, final boolean auto, final GameBoxUpdateListener callback) {
        GameUpdateManager.getInstance().fetchGameBoxUpdate(context, new RequestCallback<GameBoxUpdateBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameBoxUpdateBean> responseBean) {
                super.onSuccess(responseBean);
                boolean hasUpdate = false;

                if (responseBean.data != null) {
                    updateBean = responseBean.data;
                    final int newVersion = updateBean.versionCode;

                    // An automatic check stops here for a version already recorded as shown,
                    // reporting no update to the callback without comparing codes.
                    if (auto && SettingsHelper.getInstance().isDialogShown(newVersion)) {
                        if (callback != null) {
                            callback.onGameBoxUpdate(null, false);
                        }
                        return;
                    }

                    if (newVersion > VERSION_CODE) {
                        if (!checking) {
                            hasUpdate = true;
                            checking = true;

                            // Only a manual check opens the dialog here; an automatic check leaves
                            // that to its callback, which receives hasUpdate true.
                            if (!auto) {
                                showUpdateDialog(context, responseBean.data, auto);
                            }

                            // Emits once after 1000 ms to clear checking; until then, further
                            // responses for a newer version report hasUpdate false.
                            Observable.just("")
                                    .delay(1000, TimeUnit.MILLISECONDS)
                                    .subscribe(value -> {
                                        checking = false;
                                    });
                        }
                    } else {
                        if (!auto) {
                            ToastUtil.getInstance().showResource(R.string.toast_is_last_version);
                        }
                    }
                }

                // Reached on every success path except the already-shown early return; data may be
                // null, and then hasUpdate stays false.
                if (callback != null) {
                    callback.onGameBoxUpdate(responseBean.data, hasUpdate);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameBoxUpdateBean> error) {
                super.onFailure(error);
                if (callback != null) {
                    callback.onGameBoxUpdate(null, false);
                }
            }
        });
    }
}
