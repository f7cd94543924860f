/*
 * Base holder for comment and reply rows, plus static helpers that bind content, pictures and
 * device info into given views. Device info display follows showDeviceInfo and deviceInfoIndex,
 * which chained setters set before binding. bindPictures fills a fixed row of picture views from
 * the comment's picture list and gives each one a ReplyHolder$new listener.
 */
package com.zenneto.app.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.settings.PictureViewItemBean;
import com.zenneto.app.widget.comment.CommentDeviceInfoItemLayout;
import com.zenneto.app.widget.icon.PictureIconView;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.text.ReplyContentTextView;

import java.util.List;

/**
 * 回复列表、评论列表
 */
public class ReplyHolder<E extends BaseBean> extends BaseHolder<E> {

    public boolean highlighted;
    public boolean deletable;
    /**
     * These default to showing device info at index 0; CommentReplyItemHolder passes both to
     * bindDeviceInfo.
     */
    public boolean showDeviceInfo = true;
    public int deviceInfoIndex = 0;

    public ReplyHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

    }

    public ReplyHolder setShowDeviceInfo(boolean show) {
        this.showDeviceInfo = show;
        return this;
    }

    public ReplyHolder setDeviceInfoIndex(int index) {
        this.deviceInfoIndex = index;
        return this;
    }

    public static void bindContent(ReplyContentTextView contentView, CommentItemBean itemBean) {
        contentView.bindComment(itemBean.comment, false);
    }

    public static void bindPictures(ViewGroup pictureContainer, CommentItemBean itemBean) {
        ImageView imageView;
        final int viewCount = pictureContainer.getChildCount();
        List<PictureViewItemBean> pictureViewItemBeans = itemBean.comment.getPictureViewItemBeanList();
        // Only as many pictures as there are child views are shown. With 5 pictures and 3 views, 3
        // show; with 1 picture and 3 views, views 1 and 2 are hidden by the second loop.
        int pictureCount = Math.min(pictureViewItemBeans.size(), viewCount);
        // With no pictures, the container is removed from layout entirely.
        if (pictureCount == 0) {
            pictureContainer.setVisibility(View.GONE);
        } else {
            pictureContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < pictureCount; i++) {
                final PictureViewItemBean pictureViewItemBean = pictureViewItemBeans.get(i);
                // Stores the slot index on the shared bean so the click listener opens the viewer
                // at this picture.
                pictureViewItemBean.position = i;
                // Shown slots are cast to PictureIconView and the rest to ImageView, so the
                // container must hold only such children.
                PictureIconView pictureIconView = (PictureIconView) pictureContainer.getChildAt(i);
                if (itemBean.comment != null) {
                    pictureIconView.setReviewing(itemBean.comment.isAuditChecking());
                } else {
                    pictureIconView.setReviewing(false);
                }
                pictureIconView.setVisibility(View.VISIBLE);
                new ImageLoader.ImageRequestBuilder().setContext(pictureContainer.getContext())
                        .setModel(pictureViewItemBean.icon)
                        .setImageView(pictureIconView)
                        .usePlaceholderColor()
                        .into2();
                pictureIconView.setOnClickListener(
                        new ReplyHolder$new(pictureContainer, pictureViewItemBeans, pictureViewItemBean));
            }
            for (int i = pictureCount; i < viewCount; i++) {
                imageView = (ImageView) pictureContainer.getChildAt(i);
                // INVISIBLE keeps the slot's space so the shown pictures stay in place, and
                // turning off clickable stops a listener left from an earlier bind from firing.
                imageView.setVisibility(View.INVISIBLE);
                imageView.setClickable(false);
            }
        }
    }

    public static void bindDeviceInfo(CommentDeviceInfoItemLayout deviceInfoLayout, CommentItemBean itemBean, boolean show, int index, boolean checkExpand) {
        deviceInfoLayout.bind(itemBean, show, index, checkExpand);

    }
}
