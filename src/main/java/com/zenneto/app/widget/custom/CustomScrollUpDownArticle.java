/*
 * Shows GameDetailTopic cards in a ViewFlipper that cycles through them. onFinishInflate looks the
 * flipper up among the inflated children, so showTopicsWithIcon and showTopicsWithTag only work
 * after inflation. Both rebuild the cards through bindTopics and differ only in which optional
 * view they reveal. Each card's click goes to a TopicClickListener holding that card's topic and
 * the given listener.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.detail.GameDetailTopic;

import java.util.List;

public class CustomScrollUpDownArticle extends ConstraintLayout {


    public interface TopicSelectListener {
        void onTopicSelected(String id,String name);
    }

    public ViewFlipper flipper;
    public TopicSelectListener listener;


    public CustomScrollUpDownArticle(@NonNull Context context) {
        this(context, null);
    }

    public CustomScrollUpDownArticle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    private void bindTopics(List<GameDetailTopic> topics, boolean bindIcon, boolean bindTag, TopicSelectListener listener) {
        // A null or empty list returns early and keeps the cards already shown.
        if (topics != null && topics.size() > 0) {
            flipper.removeAllViews();
            for (GameDetailTopic topic : topics) {
                // With no parent given, the root's layout_ attributes are dropped and addView
                // gives the card the flipper's default layout params.
                View cardView = LayoutInflater.from(getContext()).inflate(R.layout.m7, null);
                ImageView topicIcon = cardView.findViewById(R.id.di);
                TextView topicName = cardView.findViewById(R.id.gI);
                TextView topicTag = cardView.findViewById(R.id.hI);
                topicName.setText(topic.title);
                // Icon and tag are only ever made visible here; otherwise they keep the visibility
                // the card layout declares.
                if (bindIcon) {
                    topicIcon.setVisibility(VISIBLE);
                }
                if (bindTag) {
                    topicTag.setVisibility(VISIBLE);
                }
                cardView.setOnClickListener(new TopicClickListener(this, listener, topic));

                flipper.addView(cardView);

            }
            // A single card stays put; flipping starts only with two or more.
            if (topics.size() > 1) {
                flipper.startFlipping();
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        flipper = (ViewFlipper) findViewById(R.id.SI);

    }

    public void showTopicsWithIcon(List<GameDetailTopic> topics, TopicSelectListener listener) {
        bindTopics(topics, true, false, listener);
    }

    public void showTopicsWithTag(List<GameDetailTopic> topics, TopicSelectListener listener) {
        bindTopics(topics, false, true, listener);
    }
}
