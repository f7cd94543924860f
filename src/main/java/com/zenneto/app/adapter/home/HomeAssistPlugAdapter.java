/*
 * Adapter that shows every AssistPlugItemBean with an AssistPlugHorizontalHolder. resolveViewType
 * returns the same layout resource for every position, so getHolder never needs to branch on
 * viewType.
 */
package com.zenneto.app.adapter.home;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.home.AssistPlugHorizontalHolder;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeAssistPlugAdapter extends BaseViewAdapter<AssistPlugItemBean> {

    @Override
    public BaseHolder<AssistPlugItemBean> getHolder(View view, int viewType) {
        return new AssistPlugHorizontalHolder(view, this);
    }


    @Override
    public int resolveViewType(Context context, int position) {
        return R.layout.O7;
    }
}
