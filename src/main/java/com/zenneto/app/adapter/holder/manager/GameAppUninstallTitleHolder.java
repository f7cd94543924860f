/*
 * Binds a section header row in the uninstall list. The item view itself is the TextView, and it
 * shows the bean's letter field.
 */
package com.zenneto.app.adapter.holder.manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.widget.recycler.BaseHolder;

public class GameAppUninstallTitleHolder extends BaseHolder<ApkInfoBean> {

    public GameAppUninstallTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ApkInfoBean bean, int position) {
        super.bind(bean, position);

        // The cast throws ClassCastException if the row layout's root is not a TextView.
        TextView textView = (TextView) itemView;
        textView.setText(bean.letter);
    }
}
