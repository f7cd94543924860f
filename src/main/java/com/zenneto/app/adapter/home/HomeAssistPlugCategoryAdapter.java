/*
 * Adapter that shows AssistPlugCategoryItemBean rows with AssistPlugCategoryHolder and one layout
 * for all positions.
 */
package com.zenneto.app.adapter.home;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.home.AssistPlugCategoryHolder;
import com.zenneto.app.bean.game.home.AssistPlugCategoryItemBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeAssistPlugCategoryAdapter extends BaseViewAdapter<AssistPlugCategoryItemBean> {

    public HomeAssistPlugCategoryAdapter(){
        // selectedPosition is static and shared by every AssistPlugCategoryHolder, so constructing
        // any adapter resets the selection to position 0 for all of them.
        AssistPlugCategoryHolder.selectedPosition = 0;
    }

    @Override
    public BaseHolder<AssistPlugCategoryItemBean> getHolder(View view, int viewType) {
        return new AssistPlugCategoryHolder(view, this);
    }


    @Override
    public int resolveViewType(Context context, int position) {
        return R.layout.v8;
    }
}
