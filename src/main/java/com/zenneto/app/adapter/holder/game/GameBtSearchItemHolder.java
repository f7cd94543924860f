/*
 * Binds a game search result row: it loads the game's version icon, requesting the default game
 * icon, and shows the game name. A tap on the install button is reported as an item click.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameBtSearchItemHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.H8)
    public ImageView icon;
    @FindView(R.id.I8)
    public TextView nameView;

    public GameBtSearchItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Install-button taps are passed to BaseHolder's onItemClick together with the tapped view.
     */
    @ViewClick(R.id.tv_install_game)
    public void onActionClick(View view) {
        onItemClick(view);
    }

    @Override
    public void bind(GameInfoAndTagBean data, int position) {
        super.bind(data, position);

        // Needs data.game and data.game.versionInfo to be non-null, otherwise bind throws a
        // NullPointerException before the name is set.
        new ImageLoader.ImageRequestBuilder()
                .setContext(getContext())
                .setModel(data.game.versionInfo.icon)
                .setImageView(icon)
                .useDefaultGameIcon()
                .into2();

        nameView.setText(data.game.name);
    }

}
