/*
 * Recycler adapter for comment replies. Each item's comment supplies its view type, and that type
 * selects both the layout and the holder class. The three chainable settings are copied into each
 * holder at creation, so they must be set before rows are built.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.CommentReplyItemHolder;
import com.zenneto.app.adapter.holder.game.CommentReplyItemOfficialHolder;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class CommentReplyAdapter extends BaseViewAdapter<CommentItemBean> {

    /**
     * Passed to each holder's setShowDeviceInfo.
     */
    public boolean showDivider;
    /**
     * Passed to each holder's setDeviceInfoIndex. It starts at 0.
     */
    public int indentLevel = 0;
    /**
     * Passed as the current user id, but only to the non-official holder.
     */
    public String userName;

    @Override
    public int resolveViewType(Context context, int position) {
        // Values below 2 use layout L0 and all others use M0, matching the split in getHolder. For
        // example, 1 maps to L0 and 2 maps to M0.
        return position < 2 ? R.layout.L0 : R.layout.M0;
    }

    @Override
    public BaseHolder<CommentItemBean> getHolder(View view, int viewType) {
        if (viewType < 2) {
            // Types 0 and 1 get the regular reply holder, which is the only one that receives the
            // user name.
            return new CommentReplyItemHolder(view, this).setCurrentUserId(userName).setShowDeviceInfo(showDivider).setDeviceInfoIndex(indentLevel).setItemListener(itemListener);
        } else {
            return new CommentReplyItemOfficialHolder(view, this).setShowDeviceInfo(showDivider).setDeviceInfoIndex(indentLevel).setItemListener(itemListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the wrapped comment, not from the position.
        return items.get(position).comment.getViewType();
    }

    /**
     * Holders already created keep the value they were given; only rows built afterwards see the
     * change.
     */
    public CommentReplyAdapter setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public CommentReplyAdapter setIndentLevel(int indentLevel) {
        this.indentLevel = indentLevel;
        return this;
    }

    public CommentReplyAdapter setUserName(String userName) {
        this.userName = userName;
        return this;
    }

}
