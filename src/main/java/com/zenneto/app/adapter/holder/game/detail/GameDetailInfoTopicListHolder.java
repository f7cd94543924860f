/*
 * Shows the item's list of pinned topics in a CustomScrollUpDownArticle with a 16 dp top margin,
 * and opens the chosen topic's article.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.GameDetailEvents;
import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.bean.game.detail.GameDetailTopic;
import com.zenneto.app.widget.custom.CustomScrollUpDownArticle;

import java.util.List;

import ken.android.view.FindView;

public class GameDetailInfoTopicListHolder extends GameDetailBaseItemHolder {

    @FindView(R.id.super__3)
    public CustomScrollUpDownArticle articleView;

    public GameDetailInfoTopicListHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        ViewGroup.MarginLayoutParams layoutParams =
                (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // When there are no layout params, a match-parent, wrap-content set is created and
        // attached, so the margin below always lands on the view's params.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
        }

        layoutParams.topMargin = DisplayHelper.getInstance().dpToPxCached(16.0F);
    }

    @Override
    public void bind(GameDetailItemBean data, int idx) {
        List<GameDetailTopic> topics = data.topArticleList;
        // The selection callback receives the topic id and a tag. Unlike the single-topic holder,
        // this one logs the tag, not a title, as the pin-article event.
        articleView.showTopicsWithTag(topics, new CustomScrollUpDownArticle.TopicSelectListener() {
            @Override
            public void onTopicSelected(String topicId, String tag) {
                GameDetailEvents.pinArticle(tag);
                // topicId is already a String, so String.valueOf only turns a null id into the
                // text null.
                GameNavigator.openEditorRecommendDetail(GameDetailInfoTopicListHolder.this.getContext(), String.valueOf(topicId));
            }
        });
    }
}
