/*
 * Backs the full-screen picture viewer, where each page is a PhotoView loading one item's icon.
 * setPictures, setActivity and setZoomEnabled configure the adapter, and instantiateItem reads
 * their values when it builds a page, so they should be set before the pager is attached. A tap on
 * a page goes to PictureViewClickListener, which closes the viewer. A long press opens a
 * SaveImageDialog for that picture through DialogManager, and it uses the stored activity.
 */
package com.zenneto.app.adapter.pager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.dialog.SaveImageDialog;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.dialog.DialogManager;
import app.util.ViewUtils;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenneto.app.bean.settings.PictureViewItemBean;

import java.util.List;

public class PictureViewPagerAdapter extends PagerAdapter {
    public Activity activity;
    /**
     * Only instantiateItem reads this, so a change reaches pages built afterwards, such as those
     * rebuilt after notifyDataSetChanged.
     */
    public boolean zoomEnabled = false;
    public List<PictureViewItemBean> pictures = null;

    public void setPictures(List<PictureViewItemBean> pictures) {
        this.pictures = pictures;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // pictures starts as null, so a pager attached before setPictures shows no pages.
        if (pictures == null) {
            return 0;
        }
        return pictures.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Unlike getCount, this reads the list without a null check, so setPictures must have run;
        // any list yields POSITION_NONE, so every page is rebuilt on notifyDataSetChanged.
        if (pictures.size() >= 0) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PictureViewItemBean item = this.pictures.get(position);
        PhotoView pictureImageView = new PhotoView(container.getContext());
        pictureImageView.setZoomable(zoomEnabled);
        pictureImageView.setOnClickListener(new PictureViewClickListener(this));
        pictureImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The item is captured when the page is built, so the dialog saves the picture
                // that was long-pressed.
                SaveImageDialog dialog = new SaveImageDialog(PictureViewPagerAdapter.this.activity, item.icon);
                DialogManager.getInstance().showDialog(PictureViewPagerAdapter.this.activity, dialog);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        container.addView(pictureImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new ImageLoader.ImageRequestBuilder()
                .setContext(ViewUtils.getContext(container.getContext()))
                .setModel(item.icon)
                .usePlaceholderColor()
                .setImageView(pictureImageView)
                .into2();
        return pictureImageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
    }

}
