/*
 * Recycler adapter for the left-hand tag list of the game category screen. Every row uses layout
 * c1 and a GameCategoryLeftLabelHolder that receives this adapter.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameCategoryLeftLabelHolder;
import com.zenneto.app.bean.game.tag.GameTagAllBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameCategoryLeftLabelAdapter extends BaseViewAdapter<GameTagAllBean> {

    /**
     * Both selection fields start at 0. Nothing in this class changes them; they are public for
     * other code to set.
     */
    public int selectedIndex = 0;
    public int selectedTagId = 0;

    @Override
    public int resolveViewType(Context context, int position) {
        return R.layout.c1;
    }

    @Override
    public BaseHolder<GameTagAllBean> getHolder(View view, int viewType) {
        return new GameCategoryLeftLabelHolder(view, this);
    }

}
