/*
 * Left column of tag names. It loads its rows from the "data" bundle instead of a request, and on
 * a tap it reports the index to the GameTagPageCallback, while selectPosition lets that callback
 * move the selection without a tap.
 */
package com.zenneto.app.fragment.game.category;

import android.os.Bundle;
import android.view.View;

import app.ui.game.tag.GameTagCallback;
import app.ui.game.tag.GameTagPageCallback;
import app.game.page.GameTagPage;

import com.zenneto.app.adapter.game.GameCategoryLeftLabelAdapter;
import com.zenneto.app.bean.game.tag.GameTagAllBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

import java.util.List;

public class GameCategoryLeftLabelListFragment extends RecycleFragment<GameTagPage, GameTagAllBean> implements GameTagCallback {

    public GameCategoryLeftLabelAdapter adapter;
    public GameTagPageCallback listener;
    /**
     * Starts at 0; onItemClick updates it only when a listener is set, and selectPosition only
     * when the adapter exists.
     */
    public int selectedIndex;


    @Override
    public String getPageName() {
        return "GameCategoryLeftLabelListFragment";
    }

    public static GameCategoryLeftLabelListFragment newInstance(Bundle args) {
        GameCategoryLeftLabelListFragment fragment = new GameCategoryLeftLabelListFragment();
        fragment.setPageLoadingFlag(false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseViewAdapter<GameTagAllBean> createAdapter() {
        adapter = new GameCategoryLeftLabelAdapter();
        adapter.setItemListener(this);
        return adapter;
    }

    @Override
    public void loadDefaultData() {
        super.loadDefaultData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            EntityResponseBean responseBean = (EntityResponseBean) arguments.getSerializable("data");
            // The bundle must hold a "data" response; its data is cast to a list, wrapped in a
            // fresh response and delivered as a pull refresh.
            EntityResponseBean newResponseBean = new EntityResponseBean.Builder<>().setList((List) responseBean.data).build();
            super.onDataLoaded(newResponseBean, true);
        }
    }

    @Override
    public void onItemClick(View v, int position, GameTagAllBean bean) {
        super.onItemClick(v, position, bean);
        if (listener != null) {
            this.selectedIndex = position;
            // true marks the call as coming from the left list, so the right list does not report
            // the resulting scroll back.
            listener.setTagChecked(position, true);
        }

    }


    public void selectPosition(int position) {
        // A repeat of the current index is ignored, and nothing changes while the adapter is null.
        if (this.selectedIndex != position) {
            if (adapter != null) {
                this.selectedIndex = position;
                adapter.selectedIndex = position;
                // Both the row at adapter.selectedTagId and the new row are redrawn.
                adapter.notifyItemChanged(adapter.selectedTagId);
                adapter.notifyItemChanged(adapter.selectedIndex);
            }
        }
    }

    public void setCallback(GameTagPageCallback listener) {
        this.listener = listener;
    }
}
