/*
 * Holds the user's download-restriction level, persisted as JSON through FileBackedConfig, and
 * maps a game's restriction state to one of three listener callbacks. dispatchIcpState is the hub.
 * A state of null or 1 is checked against the level: 2 calls onFinish, 1 calls onStop, and
 * anything else calls onStart; any other state calls onStart directly. requestDownloadLink uses
 * the onStop branch to fetch an external download link, store it in gameDownloadLink and open a
 * host screen. handlePendingDownload then shows that link in a dialog and clears it, while the
 * status updaters rewrite an item's status from the same branches.
 */
package app.common.service.ui.state;

import android.app.Activity;
import android.content.DialogInterface;

import app.json.JsonHelper;
import app.config.store.FileBackedConfig;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.callback.impl.LifecycleAdapter;
import app.callback.impl.LifecycleListener;
import app.dialog.BaseDialog;
import app.dialog.ThirdDownloadTipsDialog;
import app.download.task.ResourceFileBean;
import app.common.service.net.response.callback.RequestCallback;
import app.settings.request.GameDownloadLinkRequest;
import app.common.service.ui.AppUtils;
import app.format.ConfigManager;
import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.dialog.GameUpdateManager;
import app.common.service.ui.nav.PageNavigator;

import com.zenneto.R;
import com.zenneto.app.activity.DownloadThreePartActivity;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.GameDownloadLinkDto;
import com.zenneto.app.bean.settings.UserDownloadGameIcpConfig;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.lib.application.LibApplication;

public class DownloadLimitHelper extends FileBackedConfig<UserDownloadGameIcpConfig, Object>{

    /**
     * Created lazily with double-checked locking. The volatile keyword makes the fully built
     * instance visible to other threads.
     */
    public volatile static DownloadLimitHelper instance;

    public static DownloadLimitHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadLimitHelper.class) {
                if (instance == null) {
                    instance = new DownloadLimitHelper();
                }
            }
        }
        return instance;
    }

    public boolean isStrictMode() {
        return data.isStrictMode();
    }


    /**
     * A null config skips straight to saving. Otherwise the config replaces the held data, and an
     * original level of 0 returns early, skipping the level copy, the log, the game refresh and
     * the save. When checkContains is true, the original level becomes the calculated level that
     * dispatchIcpState reads; for example, an original level of 2 sends later checked games to
     * onFinish.
     */
    public void setUserConfig(UserDownloadGameIcpConfig userConfig){
        if (userConfig != null) {
            this.data = userConfig;
            if (this.data.oriIcpConfigLevel == 0) {
                return;
            }
            if (userConfig.checkContains()) {
                this.data.calculationUserIcpConfigLevel = this.data.oriIcpConfigLevel;
            }
            LogUtils.logInfo("setUserDownloadGameIcpConfig", JsonHelper.getInstance().toJson(data));
            GameUpdateManager.getInstance().refreshGames(BoxApplication.instance);
        }
        saveAsync();
    }

    @Override
    public String getFileName() {
        return "cache/DownloadLimitHelper.json";
    }

    public GameDownloadLinkDto gameDownloadLink;
    /**
     * The dialog's release action opens the link's downloadUrl through AppUtils. Dismissing the
     * dialog finishes a DownloadThreePartActivity host, so that screen closes together with the
     * dialog.
     */
    private void showDownloadDialog(final Activity hostActivity, final GameDownloadLinkDto gameDownloadLinkDto) {
        ThirdDownloadTipsDialog thirdDownloadTipsDialog = new ThirdDownloadTipsDialog(hostActivity, gameDownloadLinkDto.buiDownloadDownloadBean());
        thirdDownloadTipsDialog.setCustomLinkEnabled(true);
        thirdDownloadTipsDialog.setCustomLink(gameDownloadLinkDto.platformName);
        thirdDownloadTipsDialog.setReleaseListener(new BaseDialog.ReleaseListener() {
            @Override
            public void onRelease() {
                AppUtils.getInstance().openUrl(gameDownloadLinkDto.downloadUrl);
            }
        });
        thirdDownloadTipsDialog.setDismissListenerFluent(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (hostActivity instanceof DownloadThreePartActivity) {
                    hostActivity.finish();
                }
            }
        });
        DialogManager.getInstance().showDialogInItsContext(thirdDownloadTipsDialog);
    }

    /**
     * Consumes the link stored by requestDownloadLink. With a link it shows the dialog; without
     * one it finishes a DownloadThreePartActivity host at once. The link is cleared in both cases,
     * so each fetched link is shown at most once.
     */
    public void handlePendingDownload(Activity activity) {
        if (gameDownloadLink != null) {
            showDownloadDialog(activity, gameDownloadLink);
        } else {
            if (activity instanceof DownloadThreePartActivity) {
                activity.finish();
            }
        }
        gameDownloadLink = null;
    }
    public void requestDownloadLink(final int gameStatus, final String gameId, final LifecycleListener listener) {
        dispatchIcpState(gameStatus, new LifecycleListener() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onStop() {
                // Cleared before the request, so a failed request leaves no earlier link for
                // handlePendingDownload to show.
                gameDownloadLink = null;
                new GameDownloadLinkRequest().setGameId(gameId).setCallback(new RequestCallback<GameDownloadLinkDto>() {
                    @Override
                    public void onSuccess(EntityResponseBean<GameDownloadLinkDto> responseBean) {
                        gameDownloadLink = responseBean.data;
                        // jump2DownloadManager decides which screen opens, and both are started
                        // from the application context.
                        if (ConfigManager.getInstance().getBaseConfig().jump2DownloadManager) {
                            PageNavigator.openGameManagerDefault4(LibApplication.instance);
                        } else {
                            DownloadThreePartActivity.start(LibApplication.instance);
                        }
                    }

                    @Override
                    public void onFailure(EntityResponseBean<GameDownloadLinkDto> responseBean) {
                        ToastUtil.getInstance().show2(responseBean.msg);
                    }
                }).execute();
            }

            @Override
            public void onFinish() {
                ToastUtil.getInstance().showResourceText(R.string.text_not_supper_download);
            }
        });
    }

    public DownloadFileBean updateFileStatus(final DownloadFileBean fileItem) {
        // Only the listed statuses are rewritten. For them, a level-1 result resets the status to
        // 1, a level-2 result sets it to 257, and the onStart branch keeps it unchanged. Any other
        // status, including 257 itself, passes through untouched, and the same object is changed
        // and returned.
        if (fileItem.status == 1 || fileItem.status == 4 || fileItem.status == 8 || fileItem.status == 16 || fileItem.status == 32 || fileItem.status == 128 || fileItem.status == 130) {
            dispatchIcpState(fileItem.ext.icpLwbaState, new LifecycleAdapter() {
                @Override
                public void onStop() {
                    fileItem.status = 1;
                }

                @Override
                public void onFinish() {
                    fileItem.status = 257;
                }
            });
        }
        return fileItem;
    }
    public ResourceFileBean updateResourceStatus(final ResourceFileBean fileItem) {
        // Follows the same rule as updateFileStatus but reads the state from the resource's ext
        // bean.
        if (fileItem.status == 1 || fileItem.status == 4 || fileItem.status == 8 || fileItem.status == 16 || fileItem.status == 32 || fileItem.status == 128 || fileItem.status == 130) {
            dispatchIcpState(fileItem.resourceExtBean.icpLwbaState, new LifecycleAdapter() {
                @Override
                public void onStop() {
                    fileItem.status = 1;
                }

                @Override
                public void onFinish() {
                    fileItem.status = 257;
                }
            });
        }
        return fileItem;
    }

    public void checkIcpState(DownloadFileBean bean, final LifecycleListener listener) {
        // Both the open branch and the level-1 branch call listener.onStart. The level-2 branch
        // reaches the adapter's onFinish, which is not overridden here.
        dispatchIcpState(bean.ext.icpLwbaState, new LifecycleAdapter() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onStop() {
                listener.onStart();
            }
        });
    }

    public void dispatchIcpState(Integer gameStatus, LifecycleListener listener) {
        // A null state is checked like state 1, and the null test comes first so the Integer is
        // never unboxed while null. For example, state 1 with level 1 calls onStop, while state 2
        // with level 2 calls onStart.
        if (gameStatus == null || gameStatus == 1) {
            if (data.calculationUserIcpConfigLevel == 2) {
                listener.onFinish();
            } else if (data.calculationUserIcpConfigLevel == 1) {
                listener.onStop();
            } else {
                listener.onStart();
            }
        } else {
            listener.onStart();
        }
    }

    /**
     * For a game whose download is refused (status 257): shows the "not supported" tip, then hands
     * over to the listener's onStart.
     */
    public void showNoSupportTip(DownloadFileBean bean, LifecycleListener listener) {
        ToastUtil.getInstance().showResourceText(R.string.text_not_supper_download);
        listener.onStart();
    }

    /**
     * Returns the calculated level that dispatchIcpState uses, not the original one.
     */
    public int getCalculationLevel() {
        return data.calculationUserIcpConfigLevel;
    }
}
