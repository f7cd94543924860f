/*
 * Handles a click on the game-detail download button: onClick builds a join point from ajc$tjp_0,
 * aroundClick goes on only when ViewClickAspect.isClickAllowed accepts the target's string form,
 * and performClick picks an action from the button's state. Each accepted click first reports
 * FIRST_TYPE. When the game is not the latest installed version, the code shows a browser-download
 * toast, installs an existing file, or opens a dialog before downloading. When it is, the launch
 * is wrapped in HandleDownloadClickRunnable around OpenGameRunnable and may first go through
 * VPN-agreement or real-name checks.
 */
package com.zenneto.app.widget.game.detail;

import android.view.View;

import app.common.service.net.download.DownloadActions;
import app.common.service.net.request.game.detail.ThirdDownloadCountIncRequest;
import app.common.service.ui.dialog.DialogManager;
import app.format.RealNameAuthUtils;
import app.util.ToastUtil;
import app.util.ViewUtils;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.network.download.DownloadFileBean;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailKuaKeBtn$new implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by all instances; onClick reads it, so
     * ajc$preClinit has to run before the first click, which the static block ensures.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;

    public final GameDetailKuaKeBtn button;

    static {
        ajc$preClinit();
    }

    public GameDetailKuaKeBtn$new(GameDetailKuaKeBtn button) {
        this.button = button;
    }

    /**
     * A click rejected by isClickAllowed does nothing, not even the event report; any exception
     * from performClick is printed rather than passed to the view framework.
     */
    public static final void aroundClick(GameDetailKuaKeBtn$new listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint point) {
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                GameDetailKuaKeBtn$new.performClick(listener, view, point);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("GameDetailKuaKeBtn.java", GameDetailKuaKeBtn$new.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.game.detail.GameDetailKuaKeBtn$new", "android.view.View", "v", "", "void"), 77);
    }

    public static final void performClick(GameDetailKuaKeBtn$new listener, View v, JoinPoint joinPoint) {
        listener.button.reportEvent(ThirdDownloadCountIncRequest.FIRST_TYPE);
        // isLatestInstalledStatic resets and may set updateNeeded, so it must run before
        // isUpdateNeeded is read below.
        if (!GameDetailKuaKeBtn.isLatestInstalledStatic(listener.button)) {
            // 判断状态
            if (GameDetailKuaKeBtn.getDownloadBean(listener.button).status == 4 ||
                    GameDetailKuaKeBtn.getDownloadBeanForPlay(listener.button).status == 8) {
                // 浏览器下载
                ToastUtil.getInstance().show2("浏览器下载中...");
                return;
            }

            // Installs directly only when the saved file exists and no newer version is pending;
            // example: installed versionCode 10 against server 12 sets updateNeeded, so even an
            // existing file leads to the dialog, while a game that is not installed with its file
            // present is installed.
            if (new File(GameDetailKuaKeBtn.getDownloadBeanSavePath(listener.button).savePath).exists() && !GameDetailKuaKeBtn.isUpdateNeeded(listener.button)) {
                // 无需更新直接安装
                DownloadActions.getInstance().startInstall(GameDetailKuaKeBtn.getDownloadBeanForInstall(listener.button));
            } else {
                // 需要下载或更新
                DialogManager.getInstance().showThrowDialog(
                        ViewUtils.getContext(listener.button.getContext()),
                        GameDetailKuaKeBtn.getGameInfo(listener.button).name,
                        new StartDownloadCallback(listener));
            }
        } else {
            // 已安装最新版本，打开游戏
            if (GameDetailKuaKeBtn.getDetailGameInfo(listener.button) != null) {
                // Only reached after setDetailGameInfo; while it is null, a click on an installed
                // game does nothing beyond the report.
                DownloadFileBean bean = DownloadFileBean.buildDownloadFileBean(GameDetailKuaKeBtn.getDetailGameInfo(listener.button));
                OpenGameRunnable run = new OpenGameRunnable(listener, bean);
                Runnable runnable = new HandleDownloadClickRunnable(listener, bean, run);

                // When either check returns true the flow stops here, and runnable has already
                // been handed to that check.
                if (RealNameAuthUtils.getInstance().isRealNameAndDownloadLimit()) {
                    boolean isOverSeaGame = bean.ext.isOverSeaGame();
                    int ageLimit = bean.ext.getAgeGroup();
                    if (BoxApplication.instance.checkVpnAgreement(isOverSeaGame, ageLimit, 3, runnable)) {
                        return;
                    }
                    if (BoxApplication.instance.checkRealNameAuth(isOverSeaGame, ageLimit, runnable)) {
                        return;
                    }
                }
                runnable.run();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This listener is both this and target, so isClickAllowed keys on this listener's
        // toString.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        aroundClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
