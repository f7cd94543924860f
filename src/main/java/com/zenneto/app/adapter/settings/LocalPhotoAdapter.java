/*
 * Binds LocalPhotoBean items in a list whose first row differs from the rest: getItemViewType
 * gives position 0 type 0 and every later position type 1, resolveViewType maps that type to a
 * layout, and getHolder builds the matching holder. Each new holder receives the LocalPhotoView
 * set through setItemListener, so that setter has to run before holders are created.
 */
package com.zenneto.app.adapter.settings;

import android.content.Context;
import android.view.View;

import app.ui.view.face.LocalPhotoView;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.settings.LocalCameraHolder;
import com.zenneto.app.adapter.holder.settings.LocalPhotoItemHolder;
import com.zenneto.app.bean.settings.LocalPhotoBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class LocalPhotoAdapter extends BaseViewAdapter<LocalPhotoBean> {
    @Override
    public BaseHolder<LocalPhotoBean> getHolder(View view, int viewType) {
        if(viewType==0){
            return new LocalCameraHolder(view, this)
                    .setItemHandler(itemHandler);
        }else{
            return new LocalPhotoItemHolder(view, this)
                    .setItemHandler(itemHandler);
        }

    }

    /**
     * Passed to each holder as getHolder creates it, so a holder keeps whatever value this held at
     * that moment.
     */
    public LocalPhotoView itemHandler;
    public LocalPhotoAdapter setItemListener(LocalPhotoView itemHandler) {
        this.itemHandler = itemHandler;
        return this;
    }

    @Override
    public int resolveViewType(Context context, int viewType) {
        // Type 0 comes only from position 0, so in a non-empty list exactly one row uses Q2.
        if(viewType==0){
            return R.layout.Q2;
        }
        return R.layout.R2;
    }
    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return 0;
        }
        return 1;
    }
}
