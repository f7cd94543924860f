/*
 * Lists DownloadFileBean entries under three row kinds: section titles, downloads in progress and
 * finished downloads. Each bean reports its kind through getViewType. resolveViewType and
 * getHolder then run the same test order on that code, title first, then in-progress, then
 * everything else, so the layout and holder always match.
 */
package com.zenneto.app.adapter.manager;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.manager.GameDownloadItemIngHolder;
import com.zenneto.app.adapter.holder.manager.GameDownloadItemSuccessHolder;
import com.zenneto.app.adapter.holder.manager.GameDownloadItemTitleHolder;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameDownloadAdapter extends BaseViewAdapter<DownloadFileBean> {

    /**
     * These codes are what DownloadFileBean.getViewType is compared against; the title code shares
     * its layout id with GameAppUninstallAdapter's title row.
     */
    public static final int TYPE_ING = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_TITLE = 2;

    @Override
    public int resolveViewType(Context context, int viewType) {
        if (TYPE_TITLE == viewType) {
            return R.layout.E0;
        } else if (TYPE_ING == viewType) {
            return R.layout.G1;
        } else {
            // Any code that is neither TYPE_TITLE nor TYPE_ING lands here. TYPE_SUCCESS does, but
            // so would an unexpected value such as 7, which gets the finished-download layout and
            // the success holder below.
            return R.layout.H1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public BaseHolder<DownloadFileBean> getHolder(View itemView, int viewType) {
        if (TYPE_TITLE == viewType) {
            return new GameDownloadItemTitleHolder(itemView, this);
        } else if (TYPE_ING == viewType) {
            return new GameDownloadItemIngHolder(itemView, this);
        } else {
            return new GameDownloadItemSuccessHolder(itemView, this);
        }
    }
}
