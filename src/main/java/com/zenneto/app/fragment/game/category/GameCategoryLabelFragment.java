/*
 * Hosts a left and a right tag list as child fragments and keeps their selections in step.
 * showTags hands both lists the same response in one bundle and registers this fragment as the
 * callback of each. The right list holds two rows per tag, so positions are halved on the way to
 * the left list and doubled on the way to the right.
 */
package com.zenneto.app.fragment.game.category;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.game.page.GameTagListPage;
import app.util.DisplayHelper;
import app.ui.game.tag.GameTagPageCallback;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.tag.GameTagAllBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.MenuFragment;

import java.util.List;

import ken.android.view.FindView;

//游戏分类标签
public class GameCategoryLabelFragment extends MenuFragment<GameTagListPage> implements GameTagPageCallback {

    /**
     * Both stay null until showTags creates them, so showTagPage and setTagChecked need showTags
     * to have run first.
     */
    public GameCategoryLeftLabelListFragment leftLabelFragment;
    public GameCategoryRightLabelListFragment rightLabelFragment;
    @FindView(R.id.Lg)
    public FrameLayout rightContainer;

    @FindView(R.id.UF)
    public TextView titleView;

    /**
     * Read in onViewReady and passed to the right list in showTags, so setShowHeader must be
     * called before the view is ready.
     */
    public boolean showHeader;

    @Override
    public String getPageName() {
        return "GameCategoryLabelFragment";
    }

    public static GameCategoryLabelFragment newInstance(boolean enableAutoLoad) {
        GameCategoryLabelFragment fragment = new GameCategoryLabelFragment();
        fragment.setPageLoadingFlag(enableAutoLoad);
        return fragment;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        if (showHeader) {
            titleView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
            int statusHeight = DisplayHelper.getInstance().getStatusBarHeight();
            // The top margin becomes the status bar height plus 5, e.g. a height of 72 gives 77,
            // which puts the title below the status bar.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, statusHeight + 5, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            titleView.setLayoutParams(marginLayoutParams);
            // The cast requires rightContainer's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rightContainer.getLayoutParams();
            layoutParams.leftMargin = DisplayHelper.getInstance().dpToPxCached(8.0F);
            layoutParams.rightMargin = DisplayHelper.getInstance().dpToPxCached(8.0F);
            rightContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a1;
    }

    @Override
    public int getMenuRes() {
        return R.menu.goto__4;
    }

    @Override
    public boolean hasStatusView() {
        return true;
    }

    @Override
    public void showTagPage(int position) {
        // Row 5 of the right list maps to left item 5 / 2 = 2.
        leftLabelFragment.selectPosition(position / 2);
    }

    @Override
    public void setTagChecked(int position, boolean isFromLeft) {
        // Left item 2 maps to right row 4, the first row of that tag; isFromLeft stops the right
        // list from reporting the scroll back here.
        rightLabelFragment.scrollToTab(position * 2, isFromLeft);
    }

    @Override
    public void showTagList(EntityResponseBean<List<GameTagAllBean>> responseBean) {
        // Always shows the error state; the lists are built only in showTags.
        showError();
    }

    @Override
    public void showTags(EntityResponseBean<List<GameTagAllBean>> responseBean) {
        hideLoading();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // Both children read the response from this one "data" entry.
        bundle.putSerializable("data", responseBean);
        leftLabelFragment = GameCategoryLeftLabelListFragment.newInstance(bundle);
        leftLabelFragment.setCallback(this);
        leftLabelFragment.ensureLoaded();
        transaction.replace(R.id.Kg, leftLabelFragment);
        rightLabelFragment = GameCategoryRightLabelListFragment.newInstance(bundle);
        rightLabelFragment.setListener(this);
        rightLabelFragment.setShowTitle(showHeader);
        rightLabelFragment.ensureLoaded();
        // This is the same id as rightContainer, so the right list fills the container whose
        // margins onViewReady sets.
        transaction.replace(R.id.Lg, rightLabelFragment);
        BaseFragment.commitSafely(transaction);
    }
}
