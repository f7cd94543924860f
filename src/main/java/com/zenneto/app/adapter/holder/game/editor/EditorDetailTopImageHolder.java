/*
 * Shows the header image of an editor detail page. The item's payload is the image model, a
 * String, which bind hands to ImageLoader's request builder for the top image view.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailTopImageHolder extends BaseHolder<EditorItemTypeBean<String>> {

    /**
     * 头图
     */
    @FindView(R.id.nb)
    public ImageView topImage;

    public EditorDetailTopImageHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<String> bean, int position) {
        super.bind(bean, position);

        // A new request is issued on every bind, so a recycled row shows its current item's image.
        new ImageLoader.ImageRequestBuilder()
                .setContext(this.getContext())
                .setModel(bean.t)
                .setImageView(this.topImage)
                .into2();
    }

}
