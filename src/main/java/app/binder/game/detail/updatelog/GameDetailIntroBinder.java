/*
 * Looks up the game introduction's title, content, tag layout and fold text views and keeps them
 * in the holder. No listeners or data are bound here.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoIntroHolder;

/**
 * 游戏详情-游戏介绍
 */

public class GameDetailIntroBinder {

    public GameDetailIntroBinder(GameDetailInfoIntroHolder holder, View view){

        bindViews(holder, view);

        bindListeners(holder, view);

        bindData(holder, view);
    }

    private void bindListeners(GameDetailInfoIntroHolder holder, View view) {
    }

    private void bindData(GameDetailInfoIntroHolder holder, View view) {
    }

    private void bindViews(GameDetailInfoIntroHolder holder, View view) {
        // All four lookups are relative to view, so the fields refer to this item's own views; an
        // absent id gives null.
        holder.titleView = view.findViewById(R.id.fragment_game_detail_intro_title);
        holder.contentView = view.findViewById(R.id.fragment_game_detail_intro_content);
        holder.tagLayout = view.findViewById(R.id.fragment_game_detail_intro_flag);
        holder.foldText = view.findViewById(R.id.fragment_game_detail_intro_fod);
    }
}
