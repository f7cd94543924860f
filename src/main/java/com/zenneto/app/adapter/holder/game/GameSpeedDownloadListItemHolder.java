/*
 * Binds a GameSpeedItemBean into a speed-list row showing the local icon with tag badges, the game
 * name, the installed version and an action button. Each bind gives the action button a new
 * GameSpeedDownloadClickListener, which forwards to the holder's item listener through the two
 * static accessors. A separate view click opens the game search for the local game, or shows a
 * message when there is none.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.InstalledAppManager;
import app.common.service.ui.nav.GameNavigator;
import app.common.view.adapter.ItemClickListener;
import app.util.ToastUtil;

import com.zenneto.app.R;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedLocalBean;
import com.zenneto.app.widget.game.GameIconView;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameSpeedDownloadListItemHolder extends BaseHolder<GameSpeedItemBean> {

    @FindView(R.id.vc)
    public GameIconView iconView;
    @FindView(R.id.zc)
    public TextView nameView;
    @FindView(R.id.wc)
    public TextView versionView;
    @FindView(R.id.uc)
    public Button actionButton;

    /**
     * Set through setSpeeding before bind; the speed tag shows only when this is true and the bean
     * has a speedGame.
     */
    public boolean isSpeeding;

    public GameSpeedDownloadListItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public static ItemClickListener getLocalHelper(GameSpeedDownloadListItemHolder holder) {
        return holder.itemListener;
    }

    public static ItemClickListener getSpeedHelper(GameSpeedDownloadListItemHolder holder) {
        return holder.itemListener;
    }

    public GameSpeedDownloadListItemHolder setSpeeding(boolean speeding) {
        this.isSpeeding = speeding;
        return this;
    }

    @ViewClick(R.id.ix)
    public void onLocalGameClick() {
        // data is the bean from the last bind; without a local game, only a toast is shown and no
        // search opens.
        if (data.localGame == null) {
            ToastUtil.getInstance().showResource(R.string.Rd);
        } else {
            GameNavigator.openGameSearchByQuery(getContext(), String.valueOf(data.localGame.gameId));
        }
    }

    @Override
    public void bind(GameSpeedItemBean bean, int position) {
        super.bind(bean, position);

        ImageLoader.loadRoundedImage(iconView, bean.getLocalIcon());

        GameSpeedLocalBean localBean = bean.localGame;
        if (localBean != null) {
            // The gift badge comes from the local game when there is one and is 0 otherwise; the
            // third tag argument is 0 in both branches.
            iconView.applyTag(isSpeeding && bean.speedGame != null, localBean.gift, 0, bean.isFakeSpeed());
        } else {
            iconView.applyTag(isSpeeding && bean.speedGame != null, 0, 0, bean.isFakeSpeed());
        }

        String name = bean.getGameName();
        nameView.setText(name);

        // The version is read from the installed package named by bean.packageName; when no
        // package info is found, the text shows "1.0".
        ApkInfoBean apkInfo = InstalledAppManager.getInstance().getApkInfo(bean.packageName);
        String version = "1.0";
        if (apkInfo != null) {
            version = apkInfo.packageInfo.versionName;
        }
        versionView.setText(version);

        // The position is captured at bind time, so the listener reports the position the row had
        // when it was bound.
        actionButton.setOnClickListener(new GameSpeedDownloadClickListener(this, position, bean));
    }

}
