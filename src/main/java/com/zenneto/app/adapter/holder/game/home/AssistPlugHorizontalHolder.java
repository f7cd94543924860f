/*
 * Binds one assist-plugin card in a horizontal list: the icon with an optional ad badge, the
 * title, and a speed button. The button is fed from the plugin bean in two steps. The bean is
 * first converted to an AssistPlugSpeedBean, whose package name is replaced with this app's own
 * package, and is then wrapped as a GameSpeedItemBean. Tapping the card opens the internal game
 * detail page with the assist id and game id taken from the converted bean.
 */
package com.zenneto.app.adapter.holder.game.home;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.InstalledAppManager;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

/**
 * （游戏首页）辅助插件，横向
 */
public class AssistPlugHorizontalHolder extends BaseHolder<AssistPlugItemBean> {

    @FindView(R.id.lx)
    public GameIconLayout iconLayout;

    @FindView(R.id.mx)
    public TextView titleView;

    @FindView(R.id.nx)
    public GameSpeedLayoutBtn speedButton;

    public AssistPlugHorizontalHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(AssistPlugItemBean data, int position) {
        super.bind(data, position);

        // The position is kept as the view tag and rewritten on every bind, so a recycled row
        // never keeps an old index.
        itemView.setTag(position);
        ImageLoader.loadGameIcon(iconLayout.getBaseIcon(), data.icon, 11);
        iconLayout.setAdIconShown(data.isShowAdFlag());
        titleView.setText(data.name);

        //生成需要的数据
        GameSpeedCCBean.AssistPlugSpeedBean assistPlugSpeedBean = GameSpeedCCBean.AssistPlugSpeedBean.buildBean(data);
        // Replaces whatever package buildBean set with the host app's package name, before the
        // item bean is built from it.
        assistPlugSpeedBean.packageName = getContext().getPackageName();
        GameSpeedItemBean speedItemBean = GameSpeedItemBean.buildItemBean(assistPlugSpeedBean);
        speedButton.bindItem(speedItemBean);
        speedButton.setTitle("game_recommend", "辅助工具");

        // The lambda captures the assistPlugSpeedBean built in this bind, so each rebind installs
        // a listener carrying that row's ids.
        itemView.setOnClickListener(v -> {
            GameNavigator.openGameDetailInternal(getContext(), true, String.valueOf(assistPlugSpeedBean.assistId),
                    assistPlugSpeedBean.gameId, false, false);
        });
    }

    private boolean isUpdateNeeded(String packageName, int versionCode) {
        boolean isPlugInstalled = InstalledAppManager.isInstalled(getContext(), packageName);
        PackageInfo pi = InstalledAppManager.getPackageInfo2(getContext(), packageName);
        //未安装或版本不同时需要更新
        return !isPlugInstalled || (pi != null ? pi.versionCode : -1) != versionCode;
    }
}
