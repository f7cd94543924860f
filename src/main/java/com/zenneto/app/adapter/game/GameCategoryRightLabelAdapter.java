/*
 * Recycler adapter for the right-hand tag panel of the game category screen. Each item reports
 * whether it is a title or a content row, and that value picks the layout and holder. The expanded
 * flag and the selection fields are public state set by the constructor or by callers.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameCategoryRightLabelContentHolder;
import com.zenneto.app.adapter.holder.game.GameCategoryRightLabelTitleHolder;
import com.zenneto.app.bean.game.tag.GameTagAllBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameCategoryRightLabelAdapter extends BaseViewAdapter<GameTagAllBean> {

    /**
     * Type codes returned by the items' getViewType and matched in both switches.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CONTENT = 2;

    /**
     * Set only by the constructor here.
     */
    public boolean expanded;

    public GameCategoryRightLabelAdapter(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int resolveViewType(Context context, int position) {
        // The switch compares the value it is given with the type codes: 1 selects title layout
        // g1, and 2 or any other value selects content layout e1.
        switch (position) {
            case TYPE_TITLE:
                return R.layout.g1;
            case TYPE_CONTENT:
            default:
                return R.layout.e1;
        }
    }

    @Override
    public BaseHolder<GameTagAllBean> getHolder(View view, int viewType) {
        // Any view type other than TYPE_TITLE falls through to the content holder.
        switch (viewType) {
            case TYPE_TITLE:
                return new GameCategoryRightLabelTitleHolder(view, this);
            case TYPE_CONTENT:
            default:
                return new GameCategoryRightLabelContentHolder(view, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    public int selectedIndex = 0;
    public int selectedTagId = 0;

}
