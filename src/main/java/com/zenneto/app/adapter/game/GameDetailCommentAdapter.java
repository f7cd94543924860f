/*
 * Lists comments on a game's detail page. Every row uses layout u7 and a
 * GameDetailCommentItemHolder that receives the adapter's GameInfo at creation.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameDetailCommentItemHolder;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameDetailCommentAdapter extends BaseViewAdapter<CommentItemBean> {

    public GameInfo gameInfo;

    @Override
    public int resolveViewType(Context context, int position) {
        // Every view type maps to this one layout.
        return R.layout.u7;
    }

    @Override
    public BaseHolder<CommentItemBean> getHolder(View view, int viewType) {
        return new GameDetailCommentItemHolder(view, this).setGameInfo(gameInfo);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the wrapped comment. Both resolveViewType and getHolder return the
        // same result for every value.
        return items.get(position).comment.getViewType();
    }

    /**
     * Chainable. Call it before rows are built, because holders copy the GameInfo when they are
     * created.
     */
    public GameDetailCommentAdapter setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }
}
