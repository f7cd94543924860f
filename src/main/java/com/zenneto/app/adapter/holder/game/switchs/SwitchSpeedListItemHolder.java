/*
 * Binds a switch speed list row with the shared icon, name, English name and speed button setup.
 * It shows a feedback label only when the bean asks for it and wires that label to a gated
 * listener that opens run feedback. When the bean has topics it fills a scrolling topic strip.
 * Tapping a topic opens its article and reports the title to SpeedListEvents; tapping elsewhere on
 * the row opens the game detail screen.
 */
package com.zenneto.app.adapter.holder.game.switchs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.SpeedListEvents;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.app.widget.custom.CustomScrollUpDownArticle;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class SwitchSpeedListItemHolder extends BaseHolder<SwitchSpeedItemBean> {

    @FindView(R.id.vc)
    public GameIconLayout icon;

    @FindView(R.id.zc)
    public TextView nameText;

    @FindView(R.id.xc)
    public TextView nameEnText;

    @FindView(R.id.GG)
    public TextView feedBackText;

    @FindView(R.id.s7)
    public GameSpeedLayoutBtn speedBtn;

    @FindView(R.id.fF)
    public LinearLayout topicLayout;
    @FindView(R.id.super__3)
    public CustomScrollUpDownArticle articleView;

    public SwitchSpeedListItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(SwitchSpeedItemBean bean, int position) {
        super.bind(bean, position);
        itemView.setTag(bean.getId());
        ImageLoader.loadRoundedImage(icon.getBaseIcon(), bean.getIcon());
        nameText.setText(bean.getName());
        nameEnText.setText(bean.getNameEn());
        speedBtn.bindSwitchBean(bean);
        feedBackText.setVisibility(bean.isShowFeedBack() ? View.VISIBLE : View.GONE);

        // The listener is attached even when the label is GONE. A fresh instance per bind keeps
        // the click tied to the current bean.
        feedBackText.setOnClickListener(new SwitchSpeedListItemHolder$new(this, bean));

        // A null or empty topic list hides the whole strip, so a recycled row does not show topics
        // left over from the previous item.
        if (bean.getAppTopicList() == null || bean.getAppTopicList().isEmpty()) {
            topicLayout.setVisibility(View.GONE);
        } else {
            topicLayout.setVisibility(View.VISIBLE);
            articleView.showTopicsWithIcon(bean.getAppTopicList(), new CustomScrollUpDownArticle.TopicSelectListener() {
                @Override
                public void onTopicSelected(String articleUrl, String title) {
                    GameNavigator.openEditorRecommendDetail(getContext(), articleUrl);
                    SpeedListEvents.reportArticleClicks(title);
                }
            });
        }
        itemView.setOnClickListener(view -> GameNavigator.openGameDetailFromSwitch(getContext(), bean));
    }
}
