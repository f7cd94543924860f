/*
 * Shows a list of recommended games four at a time in a fixed set of item views, with a button
 * that steps through the pages. setGames stores the list and calls refreshContent, and
 * loadDefaultData then counts the pages and shows the first one. Each shown tile is bound to its
 * game and gets a GameItemClickListener that opens a search for that game. Views with no game on
 * the current page are hidden.
 */
package com.zenneto.app.fragment.game.search;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.search.GameTypedPage;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.stats.SearchGameEvents;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.game.GameIconLayout;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameSearchRecommendListFragment extends TitleFragment<GameTypedPage> {
    public int currentPage;
    public int pageCount;
    @FindView(array = {R.id.Zb,R.id.ac,R.id.bc,R.id.cc})
    public View[] itemViews;
    @FindView(R.id.dc)
    public View moreButton;
    public int itemViewCount;
    public List<GameInfoAndTagBean> games;
    public int gameCount;

    /**
     * Exposes the fragment's activity field so GameItemClickListener can navigate from it.
     */
    public static Activity activityOf(GameSearchRecommendListFragment fragment) {
        return fragment.activity;
    }

    @ViewClick(R.id.dc)
    public void onNextClick() {
        currentPage ++;
        // currentPage only grows, and the modulo wraps it. With 3 pages, the clicks show pages 1,
        // 2, 0, 1 and so on.
        this.showPage(currentPage % pageCount);
        SearchGameEvents.onThis();
    }

    @Override
    public void onViewReady(View root) {
        super.onViewReady(root);
        this.itemViewCount = this.itemViews.length;
    }

    public static final int pageSize = 4;

    @Override
    public void loadDefaultData() {
        this.gameCount = this.games.size();
        // Ceiling division: 10 games give (10 + 3) / 4 = 3 pages, and 8 games give 2.
        this.pageCount = (this.gameCount + pageSize - 1) / pageSize;
        // Fewer than four games fit on one page, so the next button is hidden but keeps its layout
        // space, and it is made unclickable.
        if(gameCount < pageSize) {
            View btn = this.moreButton;
            btn.setVisibility(View.INVISIBLE);
            btn.setClickable(false);
        }
        this.showPage(0);
    }

    private void showPage(int page) {
        int fromIndex = page * pageSize;
        // A page past the end falls back to the first page instead of building an invalid sublist.
        if(fromIndex >= this.gameCount) fromIndex = 0;
        int endIndex = fromIndex + pageSize;
        // Clips the last page. With 10 games, page 2 runs from 8 to 12, which is clamped to 10, so
        // it shows two games.
        if(endIndex >= this.gameCount) endIndex = this.gameCount;
        List<GameInfoAndTagBean> showGames = this.games.subList(fromIndex,endIndex);

        // Bounded by both the view count and the page size, so a short page never reads past its
        // sublist.
        int showViews = Math.min(this.itemViews.length,showGames.size());
        for (int i=0;i<showViews;i++) {
            View itemView = this.itemViews[i];
            itemView.setVisibility(View.VISIBLE);
            itemView.setClickable(true);
            GameInfoAndTagBean app = showGames.get(i);
            GameIconLayout iconView = itemView.findViewById(R.id.sb);
            TextView nameTextView = itemView.findViewById(R.id.tb);
            ImageLoader.loadRoundedImage(iconView.getBaseIcon(),app.game.versionInfo.icon);
            iconView.bindTagBean(app);
            nameTextView.setText(app.game.name);
            // A new listener replaces the old one on each bind, so the tile always opens the game
            // now shown.
            itemView.setOnClickListener(new GameItemClickListener(this,app));
        }
        // Hides the views left over on a short page. Showing two games makes views 2 and 3
        // invisible and unclickable.
        for (int i=showViews;i<this.itemViewCount;i++) {
            View view = this.itemViews[i];
            view.setVisibility(View.INVISIBLE);
            view.setClickable(false);
        }
    }

    @Override
    public String getPageName() {
        return "GameSearchRecommendListFragment";
    }

    public void setGames(List<GameInfoAndTagBean> games) {
        this.games = games;
        refreshContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.l2;
    }
}
