/*
 * Forwards taps on three share buttons to a ShareListener supplied by the caller. Click methods
 * are bound by ViewClick resource ids, and the row itself shows no item data.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.ViewClick;

public class EditorDetailShareHolder extends BaseHolder<EditorItemTypeBean> {

    /**
     * Set through the chainable setShareListener after construction. The click methods call it
     * with no null check, so it must be set before the row can be tapped.
     */
    public ShareListener shareListener;

    public EditorDetailShareHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public EditorDetailShareHolder setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    @ViewClick(2131296925)
    public void onFirstShareClick() {
        this.shareListener.onFirstShare();
    }

    @ViewClick(2131296926)
    public void onSecondShareClick() {
        this.shareListener.onSecondShare();
    }

    @ViewClick(2131296927)
    public void onThirdShareClick() {
        this.shareListener.onThirdShare();
    }

    @Override
    public void bind(EditorItemTypeBean bean, int position) {
        // Only the base bind runs; the bean's payload is not read.
        super.bind(bean, position);
    }

    /**
     * 分享监听器
     */
    public interface ShareListener {

        /**
         * 第一分享
         */
        void onFirstShare();

        /**
         * 第二分享
         */
        void onSecondShare();

        /**
         * 第三分享
         */
        void onThirdShare();

    }

}
