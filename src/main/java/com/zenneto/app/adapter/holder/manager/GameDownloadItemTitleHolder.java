/*
 * Binds a group header in the download list. The item view is itself a TextView and shows the
 * bean's apkName as the header text.
 */
package com.zenneto.app.adapter.holder.manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.recycler.BaseHolder;

public class GameDownloadItemTitleHolder extends BaseHolder<DownloadFileBean> {


    public GameDownloadItemTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(DownloadFileBean bean, int position) {
        super.bind(bean, position);

        // If the layout root is not a TextView, this cast throws at bind time.
        TextView textView = (TextView) itemView;
        textView.setText(bean.apkName);
    }
}
