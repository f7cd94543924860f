/*
 * Game list fragment over a GameTagSearchPage presenter: it takes isShowTag from the presenter's
 * flag and sets the list's divider size to 0 dp once the recycler is ready.
 */
package com.zenneto.app.fragment.game.category;

import app.game.page.GameTagSearchPage;

import com.zenneto.app.fragment.game.GameListFragment;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import app.ui.game.tag.GameTagBaseCallback;

public class GameCategoryDetailFragment extends GameListFragment<GameTagSearchPage> implements GameTagBaseCallback {

    @Override
    public String getPageName() {
        return "GameCategoryDetailFragment";
    }

    @Override
    public boolean isShowTag() {
        return presenter.isFlag();
    }

    @Override
    public void onRecyclerReady(CustomRecyclerView recyclerView) {
        super.onRecyclerReady(recyclerView);
        // Runs after the base setup, so the zero divider size is the value that is kept.
        recyclerView.applyDividerSizeDp(0f);
    }
}
