package com.zenneto.app.fragment.user;

import app.ui.account.CollectionListPage;
import app.common.service.ui.stats.CollectionEvents;
import app.ui.view.misc.StringCallbackView;

import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.fragment.game.GameListFragment;

import java.util.Iterator;

/**
 * 用户收藏的游戏列表
 */
public class UserGameCollectFragment extends GameListFragment<CollectionListPage> implements StringCallbackView {

    @Override
    public String getPageName() {
        return "UserGameCollectFragment";
    }

    @Override
    public boolean isGridLayout() {
        return true;
    }

    @Override
    public boolean isShowDivider() {
        return false;
    }

    @Override
    public boolean isShowPrice() {
        return true;
    }

    /**
     * Records the delete event, then asks the presenter to cancel the follow by game id. The local
     * list is not changed here.
     */
    @Override
    public void onGameInfo(GameInfoAndTagBean game) {
        // 统计
        CollectionEvents.onCollectionDelete();
        presenter.cancelFollow(String.valueOf(game.game.id));
        this.recyclerView.setDividerSize(0);
    }

    /**
     * Removes the first game whose id matches data, ignoring case. The loop breaks right after
     * remove, so the iterator is never advanced after the list changes. Refresh and updateEmptyState run
     * only when something was removed.
     */
    @Override
    public void setTitle(String data) {
        boolean isUpdate = false;

        Iterator<GameInfoAndTagBean> firstIterator = dataList.iterator();
        while (firstIterator.hasNext()) {
            GameInfoAndTagBean eachData = firstIterator.next();
            if (String.valueOf(eachData.game.id).equalsIgnoreCase(data)) {
                isUpdate = true;
                dataList.remove(eachData);
                break;
            }
        }

        if (isUpdate) {
            refresh();
            this.updateEmptyState();
        }
    }
}
