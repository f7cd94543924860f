/*
 * Binds a recommended game into a row: icon with tag badges, name, developer recommendation text
 * and a horizontal download button. A tap anywhere on the row opens a search for the game's id.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.game.GameIconView;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class GameSpeedRecommendListItemHolder extends BaseHolder<GameInfoAndTagBean> {
    @FindView(R.id.Ed)
    public GameIconView iconView;
    @FindView(R.id.Gd)
    public TextView nameView;
    @FindView(R.id.Fd)
    public TextView descView;
    @FindView(R.id.Dd)
    public GameDownloadHorizontalIBtn downloadButton;

    public GameSpeedRecommendListItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(GameInfoAndTagBean item, int position) {
        super.bind(item, position);
        // The builder falls back to the default game icon when the versionInfo icon cannot be
        // shown.
        new ImageLoader.ImageRequestBuilder()
                .setContext(getContext())
                .setModel(item.game.versionInfo.icon)
                .setImageView(iconView)
                .useDefaultGameIcon()
                .into2();

        // Badges on the icon come from the gift value and from isFakeSpeed on the bound item.
        iconView.applyTag(true, item.gift, 0, item.isFakeSpeed());

        nameView.setText(item.game.name);
        descView.setText(item.game.devRecommend);

        downloadButton.bindGameInfoWithFlag(item.getGameInfo(), true, true);

        // A new listener replaces the old one on every bind, so a recycled row opens the game it
        // shows now rather than the one bound before.
        itemView.setOnClickListener((v) -> {
            GameNavigator.openGameSearchByQuery(getContext(), String.valueOf(item.game.id));
        });
    }
}
