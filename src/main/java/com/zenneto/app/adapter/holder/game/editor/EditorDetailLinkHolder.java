/*
 * Shows one link of an editor topic as a single styled line of text. bind reads the link and its
 * title from appTopicItem and falls back to the link when the title is empty. It then styles the
 * TextView and attaches a new EditorDetailLinkClickListener.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.span.SpanTouchHandler;
import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.recommend.AppTopicItemBean;
import com.zenneto.app.bean.game.recommend.EditorItemBean;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailLinkHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    /**
     * 链接地址
     */
    @FindView(R.id.hb)
    public TextView linkView;

    public EditorDetailLinkHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> bean, int position) {
        super.bind(bean, position);

        EditorItemBean item = bean.t;
        AppTopicItemBean appTopicItem = item.appTopicItem;

        String link = appTopicItem.link;
        String linkTitle = appTopicItem.linkTitle;
        // Example: a null or empty title with a link set shows the link itself, not a blank row.
        if (TextUtils.isEmpty(linkTitle)) {
            linkTitle = link;
        }

        // Styling is applied on every bind, so a recycled view always gets the same color, icon
        // and single ellipsized line.
        linkView.setTextColor(getResources().getColor(R.color.H));
        this.linkView.setSingleLine();
        this.linkView.setEllipsize(TextUtils.TruncateAt.END);
        linkView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.J6, 0, 0, 0);
        linkView.setCompoundDrawablePadding(DisplayHelper.getInstance().dpToPxCached(7.0F));
        this.linkView.setText(linkTitle);
        this.linkView.setMovementMethod(SpanTouchHandler.getInstance());
        // A new listener replaces the old one on each bind, so a recycled row opens its current
        // item's link.
        this.linkView.setOnClickListener(new EditorDetailLinkClickListener(this, item, link));
    }

}
