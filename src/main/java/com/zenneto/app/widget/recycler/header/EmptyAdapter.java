/*
 * Content adapter with a single view type and no holders: every position resolves to type 0, and
 * getHolder returns null for any view.
 */
package com.zenneto.app.widget.recycler.header;

import android.content.Context;
import android.view.View;

import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class EmptyAdapter<T> extends BaseViewAdapter<T> {

    @Override
    public int resolveViewType(Context context, int position) {
        return 0;
    }

    @Override
    public BaseHolder<T> getHolder(View view, int viewType) {
        return null;
    }

}
