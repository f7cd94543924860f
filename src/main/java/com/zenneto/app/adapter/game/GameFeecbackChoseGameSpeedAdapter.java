/*
 * Lists game speed items with an icon and a name, and reports the tapped item through
 * SpeedSelectListener. The adapter's listener is copied into each GameSpeedHolder when the holder
 * is built, so setListener has to be called before rows are created. On every bind the holder
 * loads the icon, sets the name and attaches a fresh click listener that carries the current item.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

import ken.android.view.FindView;

public class GameFeecbackChoseGameSpeedAdapter extends BaseViewAdapter<GameSpeedItemBean> {

    /**
     * Read only in getHolder; changing it later does not reach holders that already exist.
     */
    public SpeedSelectListener listener;

    @Override
    public BaseHolder<GameSpeedItemBean> getHolder(View root, int type) {
        return new GameSpeedHolder(root, this, listener);
    }

    public GameFeecbackChoseGameSpeedAdapter setListener(SpeedSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int resolveViewType(Context context, int type) {
        return R.layout.H3;
    }

    public interface SpeedSelectListener {
        void onSpeedSelected(GameSpeedItemBean speedItemBean);
    }


    public static class GameSpeedHolder extends BaseHolder<GameSpeedItemBean> {

        @FindView(R.id.ti)
        public ImageView icon;
        @FindView(R.id.ui)
        public TextView name;

        /**
         * May be null, in which case taps on the row report nothing.
         */
        public SpeedSelectListener listener;

        public GameSpeedHolder(View itemView,
                               RecyclerView.Adapter adapter,
                               SpeedSelectListener listener) {
            super(itemView, adapter);
            this.listener = listener;
        }

        /**
         * Gives the click listener class access to the holder's callback.
         */
        public static SpeedSelectListener getListener(GameSpeedHolder holder) {
            return holder.listener;
        }

        @Override
        public void bind(GameSpeedItemBean item, int position) {
            super.bind(item, position);
            // Loads the item's icon into the image view, using the default game icon setting of
            // the loader.
            new ImageLoader.ImageRequestBuilder().setContext(getContext())
                    .setModel(item.getGameIcon())
                    .setImageView(icon)
                    .useDefaultGameIcon()
                    .into2();
            final String gameName = item.getGameName();
            name.setText(gameName);
            // Replaced on every bind, so a recycled row reports its newest item rather than the
            // one it first showed.
            itemView.setOnClickListener(new GameFeecbackChoseGameSpeedAdapter$GameSpeedHolder$new(this, item));
        }
    }

}
