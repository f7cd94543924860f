package com.zenneto.app.widget.recycler.header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.widget.recycler.BaseHolder;

/**
 * Holder of HeaderAdapter's header and footer wrappers; their content is the attached view
 * itself, so they are never rebound.
 */
public class HeaderHolder extends BaseHolder {

    public HeaderHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }
}
