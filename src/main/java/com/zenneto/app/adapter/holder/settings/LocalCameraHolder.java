/*
 * Grid holder for a LocalPhotoBean that shows nothing of its own; bind routes the row click, via
 * LocalCameraHolder$new, to the LocalPhotoView set through setItemHandler.
 */
package com.zenneto.app.adapter.holder.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.face.LocalPhotoView;

import com.zenneto.app.bean.settings.LocalPhotoBean;
import com.zenneto.app.widget.recycler.BaseHolder;

public class LocalCameraHolder extends BaseHolder<LocalPhotoBean> {


    public LocalPhotoView itemHandler;

    public LocalCameraHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }


    @Override
    public void bind(LocalPhotoBean bean, int position) {
        super.bind(bean, position);

        setClickListener(bean);
        itemView.setOnClickListener(new LocalCameraHolder$new(this, position, bean));
    }

    /**
     * Returns this so it can be chained onto the constructor; call it before the row can be
     * clicked.
     */
    public LocalCameraHolder setItemHandler(LocalPhotoView itemHandler) {
        this.itemHandler = itemHandler;
        return this;
    }
}
