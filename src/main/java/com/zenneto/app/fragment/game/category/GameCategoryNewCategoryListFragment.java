/*
 * One sorted page of games for a tag. The tag and the sort type are pushed into the presenter, the
 * sort type also names the adapter's category, and after each load the presenter's total count is
 * passed to the pager model.
 */
package com.zenneto.app.fragment.game.category;

import app.game.page.GameTagInfoPage;
import app.ui.game.tag.GameTagInfoCallback;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameCategoryNewCategoryAdapter;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.model.game.category.GameCategoryNewPagerModel;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

//游戏分类，列表
public class GameCategoryNewCategoryListFragment extends RecycleFragment<GameTagInfoPage, GameInfoAndTagBean> implements GameTagInfoCallback {
    public String sortType;
    public GameTagInfo tagInfo;
    /**
     * Optional; when it is null, loads report no count.
     */
    public GameCategoryNewPagerModel pagerModel;

    @Override
    public String getPageName() {
        return "GameCategoryNewCategoryItemFragment";
    }

    public static GameCategoryNewCategoryListFragment newInstance() {
        return new GameCategoryNewCategoryListFragment();
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> responseBean, boolean isPullRefresh) {
        super.onDataLoaded(responseBean, isPullRefresh);
        if (pagerModel != null) {
            // Runs after the base handling of the response on every load, pull refreshes included.
            pagerModel.selectCategory(presenter.getTotalCount());
        }
    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        // sortType is read when the adapter is built, so setSortType must come before that.
        return new GameCategoryNewCategoryAdapter().setCategoryName(sortType).setItemListener(this);
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rx;
    }

    public void setTagInfo(GameTagInfo tagInfo) {
        this.tagInfo = tagInfo;
        // These setters write through to presenter, which must already exist when they are called.
        presenter.setTagInfo(tagInfo);
    }

    public void setPagerModel(GameCategoryNewPagerModel pagerModel) {
        this.pagerModel = pagerModel;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
        presenter.setTagName(sortType);
    }
}
