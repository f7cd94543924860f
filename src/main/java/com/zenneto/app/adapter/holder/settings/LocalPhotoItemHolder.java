/*
 * Binds one local photo into a grid cell. The icon is reset and the file is loaded, then the
 * LocalPhotoView handler's index for this path decides the selected state and badge number. Clicks
 * go to that handler through LocalPhotoItemHolder$new.
 */
package com.zenneto.app.adapter.holder.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;
import app.ui.view.face.LocalPhotoView;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.settings.LocalPhotoBean;
import com.zenneto.app.widget.icon.PictureLocalIcon;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

/**
 * 图片item
 */
public class LocalPhotoItemHolder extends BaseHolder<LocalPhotoBean> {
    @FindView(R.id.Ae)
    public PictureLocalIcon pictureIcon;
    /**
     * Must be set before the first bind: bind calls findPhotoIndex on it outside any try, so a
     * null handler throws there.
     */
    public LocalPhotoView itemHandler;

    public LocalPhotoItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }


    @Override
    public void bind(LocalPhotoBean bean, int position) {
        super.bind(bean, position);

        // Clears the icon to a colour before loading, so a recycled cell doesn't show the previous
        // photo in the meantime.
        pictureIcon.setImageResource(R.color.E);
        pictureIcon.setTag(bean.filePath);
        new ImageLoader.ImageRequestBuilder()
                .setContext(getContext())
                .setModel(bean.filePath)
                .usePlaceholderColor()
                .setSize(BoxApplication.instance.screenWidth / 3)
                .setImageView(pictureIcon)
                .into2();

        int index = itemHandler.findPhotoIndex(bean.filePath);
        if(index>=0){
            itemHandler.onPhotoDeselected(bean);
            // The index is zero-based and the badge one-based: index 2 shows 3.
            pictureIcon.setBadgeNumber(index+1);
        }
        pictureIcon.setSelected(index >= 0);
        pictureIcon.setTag(bean.filePath);

        itemView.setOnClickListener(new LocalPhotoItemHolder$new(this, position, bean));
    }

    public LocalPhotoItemHolder setItemHandler(LocalPhotoView itemHandler) {
        this.itemHandler = itemHandler;
        return this;
    }
}
