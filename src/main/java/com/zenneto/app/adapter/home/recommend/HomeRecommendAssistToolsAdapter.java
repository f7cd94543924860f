/*
 * Shows a list of MultiListBean rows, each wrapping AssistPlugItemBean data, with one layout for
 * every row regardless of view type. Each row is bound by a RecommendAssistToolsItemHolder built
 * with this adapter. It is the kind of list the code-4 holder of HomeRecommendAdapter receives its
 * switch handler for.
 */
package com.zenneto.app.adapter.home.recommend;

import android.content.Context;
import android.view.View;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendAssistToolsItemHolder;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeRecommendAssistToolsAdapter extends BaseViewAdapter<HomeNewRecommendBean.MultiListBean<AssistPlugItemBean>> {
    @Override
    public int resolveViewType(Context context, int viewType) {
        return R.layout.R7;
    }

    @Override
    public BaseHolder<HomeNewRecommendBean.MultiListBean<AssistPlugItemBean>> getHolder(View itemView, int viewType) {
        return new RecommendAssistToolsItemHolder(itemView,this);
    }
}
