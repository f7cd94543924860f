/*
 * Shows one editor article title. bind gets the topic from appTopic, styles the title as a single
 * line ellipsized at the end with a leading icon and a 7dp gap, and then sets the text. A tap goes
 * through an ArticleClickListener that carries this holder and the topic id converted to a string.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.span.SpanTouchHandler;
import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.detail.GameDetailTopic;
import com.zenneto.app.bean.game.recommend.EditorItemBean;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailArticleHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {
    @FindView(R.id.hb)
    public TextView titleText;

    public EditorDetailArticleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> data, int position) {
        super.bind(data, position);
        GameDetailTopic topic = data.t.appTopic;
        String title = topic.title;
        String topicId = String.valueOf(topic.id);

        // All styling is reapplied on each bind, so a recycled view always ends up with the same
        // look.
        titleText.setTextColor(getResources().getColor(R.color.H));
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.J6, 0, 0, 0);
        titleText.setCompoundDrawablePadding(DisplayHelper.getInstance().dpToPxCached(7.0F));
        titleText.setText(title);
        // Setting the movement method lets spans inside the title react to touches through
        // SpanTouchHandler.
        titleText.setMovementMethod(SpanTouchHandler.getInstance());
        // A new listener is made on every bind and replaces the old one, so it always holds this
        // item's topic id.
        titleText.setOnClickListener(new ArticleClickListener(this, topicId));
    }
}
