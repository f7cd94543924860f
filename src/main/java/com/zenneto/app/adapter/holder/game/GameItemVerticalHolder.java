/*
 * Binds a GameInfoAndTagBean into a vertical game tile showing the rounded icon, tag badges, name
 * and download button. Clicking the whole tile logs an icon-open event and then opens the game
 * search for the game's id.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.GameEvents;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class GameItemVerticalHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.Ew)
    public GameIconLayout iconLayout;
    @FindView(R.id.Fw)
    public TextView titleView;
    @FindView(R.id.Dw)
    public GameDownloadHorizontalIBtn downloadButton;

    public GameItemVerticalHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameInfoAndTagBean bean, int position) {
        super.bind(bean, position);
        GameInfo info = bean.getGameInfo();
        // Unlike the horizontal holder, this does not null-check versionInfo, so the bound
        // GameInfo must carry one.
        ImageLoader.loadRoundedImage(iconLayout.getBaseIcon(), info.versionInfo.icon);
        iconLayout.bindTagBean(bean);
        titleView.setText(info.name);
        downloadButton.bindGameInfoWithFlag(info, true, bean.isSpeed());
        // The download button always reports the same fixed action key and label, whatever list
        // the tile appears in.
        downloadButton.setActionInfo("game_recommend", "游戏推荐");
        // The lambda captures this bind's GameInfo and replaces the previous listener, so a click
        // logs and opens the current game.
        itemView.setOnClickListener(v -> {
            GameEvents.openGameIcon(info.name);
            GameNavigator.openGameSearchByQuery(getContext(), String.valueOf(info.id));
        });
    }

}
