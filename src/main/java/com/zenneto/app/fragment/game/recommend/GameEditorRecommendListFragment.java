/*
 * Lists editor recommendations in a recycler with a status view, no dividers and a set background
 * colour. The adapter sends taps back to this fragment, its item listener. onItemClick runs the
 * base handling first, then passes the tapped item's id, as a string, to
 * GameNavigator.openEditorRecommendDetail. On creation the fragment registers itself as
 * AmApplication's current fragment.
 */
package com.zenneto.app.fragment.game.recommend;

import android.os.Bundle;
import android.view.View;

import app.game.editor.GameEditorDetailPage;
import app.common.service.ui.nav.GameNavigator;
import app.ui.game.recommend.EditorRecommendCallback;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameEditorRecommendAdapter;
import com.zenneto.app.application.AmApplication;
import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

/**
 * 编辑推荐
 */
public class GameEditorRecommendListFragment extends RecycleFragment<GameEditorDetailPage, GameEditorRecommendBean>
        implements EditorRecommendCallback {

    @Override
    public String getPageName() {
        return "GameEditorRecommendFragment";
    }

    @Override
    public boolean hasStatusView() {
        // Returning true asks the base fragment to provide a status view for this list.
        return true;
    }

    @Override
    public void onRecyclerReady(CustomRecyclerView recyclerView) {
        super.onRecyclerReady(recyclerView);
        // Dividers are set to zero dp so items sit flush against the background colour.
        recyclerView.applyDividerSizeDp(0.0F);
        recyclerView.setBackgroundResource(R.color.S);
    }

    @Override
    public BaseViewAdapter<GameEditorRecommendBean> createAdapter() {
        // setItemListener returns the adapter, so it is configured and returned in one expression,
        // and taps come back to onItemClick.
        return new GameEditorRecommendAdapter().setItemListener(this);
    }

    @Override
    public void onItemClick(View view, int position, GameEditorRecommendBean itemData) {
        super.onItemClick(view, position, itemData);
        // The numeric id is turned into a string for the navigator, after the base click handling.
        GameNavigator.openEditorRecommendDetail(activity, String.valueOf(itemData.id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmApplication.instance.setCurrentFragment(this);
    }
}
