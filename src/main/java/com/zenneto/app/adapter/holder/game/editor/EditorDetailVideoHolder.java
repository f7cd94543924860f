/*
 * Shows the cover image of a topic video and sends taps to a player callback. The caller sets the
 * callback through setVideoPlayer, and the static getVideoPlayer reads it back at click time. bind
 * writes the row position into the item, loads the content image as the cover and attaches a new
 * EditorDetailVideoClickListener.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.base.EditorItemListener;
import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.recommend.EditorItemBean;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.game.recommend.GameEditorRecommendBigImage;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailVideoHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    /**
     * 视频封面
     */
    @FindView(R.id.Qa)
    public GameEditorRecommendBigImage coverImage;

    public EditorItemListener videoPlayer;

    public EditorDetailVideoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public static EditorItemListener getVideoPlayer(EditorDetailVideoHolder holder) {
        return holder.videoPlayer;
    }

    public EditorDetailVideoHolder setVideoPlayer(EditorItemListener videoPlayer) {
        this.videoPlayer = videoPlayer;
        return this;
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> bean, int position) {
        EditorItemBean item = bean.t;
        // The position is stored on the item itself, so the callback that receives the item can
        // tell which row was tapped.
        item.position = position;

        new ImageLoader.ImageRequestBuilder()
                .setContext(this.getContext())
                .setModel(item.appTopicItem.getContent().imgUrl)
                .setImageView(this.coverImage)
                .into2();
        this.coverImage.setShowPlaceholder(true);
        this.coverImage.setOnClickListener(new EditorDetailVideoClickListener(this, item));
    }

}
