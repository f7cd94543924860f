/*
 * Builds search result rows from BaseBean items, each of which reports its own view type. Empty,
 * placeholder, assist plugin, assist more and ad types map to fixed holders and layouts. The
 * default type and any unknown type become a game row whose holder and layout both depend on
 * layoutMode. getHolder and resolveViewType read layoutMode separately, so it has to be set before
 * rows are created for the holder and layout to match.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import app.ui.span.DrawableSpan;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameAssistPlugSearchHolder;
import com.zenneto.app.adapter.holder.game.GameAssistPlugSearchMoreHolder;
import com.zenneto.app.adapter.holder.game.GameItemHorizontalHolder;
import com.zenneto.app.adapter.holder.game.GameSearchSelfRenderAdHolder;
import com.zenneto.app.adapter.holder.game.switchs.SwitchItemHorizontalHolder;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.header.EmptyHolder;

public class GameSearchAdapter extends BaseViewAdapter<BaseBean> {

    /**
     * 普通item
     */
    public static final int TYPE_ITEM_DEFAULT = 0;
    /**
     * 空类型
     */
    public static final int TYPE_EMPTY = 3;
    /**
     * 游戏辅助插件
     */
    public static final int TYPE_ASSIST_PLUG = 4;
    /**
     * 游戏辅助插件更多
     */
    public static final int TYPE_ASSIST_MORE = 5;
    /**
     * 占位类型
     */
    public static final int TYPE_PLACEHOLDER = 6;
    /**
     * 广告类型
     */
    public static final int TYPE_AD = 7;
    public DrawableSpan decoration;
    /**
     * Handed to assist-more holders only when they are built; null leaves them without a callback.
     */
    public GameAssistPlugSearchMoreHolder.GameAssistPlugSearchMoreCallback moreListener = null;
    /**
     * 1 selects the switch-style horizontal row on layout s8; any other value, including the
     * default 0, selects the game row on y7.
     */
    public int layoutMode;

    @Override
    public BaseHolder getHolder(View root, int type) {
        switch (type) {
            // Placeholder and empty rows share EmptyHolder, but resolveViewType gives them
            // different layouts, J7 and J3.
            case TYPE_PLACEHOLDER:
            case TYPE_EMPTY:
                return new EmptyHolder(root, this);
            case TYPE_ASSIST_PLUG:
                return new GameAssistPlugSearchHolder(root, this);
            case TYPE_ASSIST_MORE:
                return new GameAssistPlugSearchMoreHolder(root, this).setCallback(moreListener);
            case TYPE_AD:
                return new GameSearchSelfRenderAdHolder(root, this);
            case TYPE_ITEM_DEFAULT:
            // Any type not listed above, such as 1 or 2, also ends up here.
            default:
                if (layoutMode == 1) {
                    return new SwitchItemHorizontalHolder(root, this);
                }
                // Game rows in search show genre tags and get a fixed event id plus two fixed text
                // strings for search results.
                return new GameItemHorizontalHolder(root, this)
                        .setShowGenreTags(true)
                        .setThreeTexts("search_result",
                                "\u641c\u7d22\u7ed3\u679c_\u5217\u8868_\u4e0b\u8f7d",
                                "\u641c\u7d22\u7ed3\u679c_\u5217\u8868_\u6e38\u620f\u8be6\u60c5"
                        );
        }
    }

    @Override
    public int resolveViewType(Context context, int type) {
        switch (type) {
            case TYPE_EMPTY:
                return R.layout.J3;
            case TYPE_ASSIST_PLUG:
                return R.layout.I3;
            case TYPE_PLACEHOLDER:
                return R.layout.J7;
            case TYPE_ASSIST_MORE:
                return R.layout.o2;
            case TYPE_AD:
                return R.layout.K3;
            default:
                if (layoutMode == 1) {
                    return R.layout.s8;
                }
                return R.layout.y7;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item, so with layoutMode 1 a type-0 item gets
        // SwitchItemHorizontalHolder on s8, and with any other mode GameItemHorizontalHolder on
        // y7.
        return this.items.get(position).getViewType();
    }

    public GameSearchAdapter setDecoration(DrawableSpan decoration) {
        this.decoration = decoration;
        return this;
    }

    public GameSearchAdapter setMoreListener(GameAssistPlugSearchMoreHolder.GameAssistPlugSearchMoreCallback listener) {
        this.moreListener = listener;
        return this;
    }

    public GameSearchAdapter setLayoutMode(int mode) {
        this.layoutMode = mode;
        return this;
    }
}
