/*
 * Lists ApkInfoBean entries in which each bean's mType chooses between a title row and an ordinary
 * item row. The same test on the type code picks both the layout and the holder, so the two stay
 * paired.
 */
package com.zenneto.app.adapter.manager;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.manager.GameAppUninstallItemHolder;
import com.zenneto.app.adapter.holder.manager.GameAppUninstallTitleHolder;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameAppUninstallAdapter extends BaseViewAdapter<ApkInfoBean> {

    @Override
    public int resolveViewType(Context context, int viewType) {
        // Only the value 1 selects the title layout, which is the same id GameDownloadAdapter uses
        // for its title rows. Every other mType, including 0 or a negative value, falls to the
        // item layout.
        if (1 == viewType) return R.layout.E0;
        else return R.layout.D0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).mType;
    }

    @Override
    public BaseHolder<ApkInfoBean> getHolder(View itemView, int viewType) {
        if (1 == viewType)
            return new GameAppUninstallTitleHolder(itemView, this);
        else return new GameAppUninstallItemHolder(itemView, this);
    }
}
