/*
 * Shows a single pinned topic title with a 16 dp top margin, and opens its article through
 * GameDetailInfoTopicHolder$ClickListener when tapped.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.bean.game.detail.GameDetailTopic;

import ken.android.view.FindView;

public class GameDetailInfoTopicHolder extends GameDetailBaseItemHolder {

    @FindView(R.id.ia)
    public TextView titleView;

    public GameDetailInfoTopicHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        ViewGroup.MarginLayoutParams layoutParams =
                (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // A view that is not yet attached may have no layout params, so match-parent by
        // wrap-content params are created. Either way, the same object receives the margin below.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
        }

        layoutParams.topMargin = DisplayHelper.getInstance().dpToPxCached(16.0F);
    }

    @Override
    public void bind(GameDetailItemBean data, int idx) {
        GameDetailTopic topArticle = data.topArticle;
        titleView.setText(topArticle.title);
        // A new listener is set on each bind, so a recycled row opens the topic it now shows.
        itemView.setOnClickListener(new GameDetailInfoTopicHolder$ClickListener(this, topArticle));
    }
}
