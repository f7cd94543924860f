/*
 * Holder that ignores the bound item and, if its item view is a TextView, shows the text given by
 * setText.
 */
package com.zenneto.app.widget.recycler.header;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.widget.recycler.BaseHolder;

public class EmptyHolder extends BaseHolder {
    public Spanned text;

    public EmptyHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(Object content, int position) {
        // Null or empty text leaves whatever the view already shows.
        if (!TextUtils.isEmpty(text) && itemView instanceof TextView) {
            ((TextView) itemView).setText(text);
        }
    }

    public void setText(Spanned text) {
        this.text = text;
    }
}
