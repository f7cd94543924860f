/*
 * A two-page pager of games for one tag, one page sorted by SORT_RELEASE_TIME and one by SORT_HOT,
 * with a tab bar, a left drawer holding the tag label fragment, and a line showing the game count.
 * setupPages builds both pages with the same tag and with this fragment as their pager model, so
 * each page's load calls selectCategory and rewrites the count. Tab taps and page swipes update
 * each other. The menu button opens or closes the drawer based on drawerOpened, which the drawer
 * listener keeps current.
 */
package com.zenneto.app.fragment.game.category;

import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.common.service.ui.dialog.EmojiManager;
import app.game.page.GameCategoryNewPage;
import app.util.DisplayHelper;
import app.common.view.adapter.ItemClickListener;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.model.game.category.GameCategoryNewPagerModel;
import com.zenneto.app.widget.custom.PagerTabLinearLayout;
import com.zenneto.app.widget.image.CustomMoveImage;
import com.zenneto.app.widget.toolbar.ActionBasicLayout;
import com.zenneto.lib.widget.custom.CustomViewPager;

import ken.android.view.FindView;

public class GameCategoryNewPaperFragment extends ViewPagerFragment<GameCategoryNewPage> implements GameCategoryNewPagerModel {


    /**
     * Passed as the sort type, which becomes the presenter's tag name and the adapter's category
     * name.
     */
    public static final String SORT_HOT = "hot";
    public static final String SORT_RELEASE_TIME = "releaseTime";

    @FindView(R.id.QG)
    public TextView countText;
    @FindView(R.id.Th)
    public CustomMoveImage menuButton;
    @FindView(R.id.H1)
    public PagerTabLinearLayout tabLayout;
    @FindView(R.id.Cx)
    public CustomViewPager viewPager2;
    @FindView(R.id.k6)
    public DrawerLayout drawerLayout;
    @FindView(R.id.Ww)
    public FrameLayout labelContainer;

    /**
     * False at start, matching a closed drawer; the drawer listener sets it on open and close.
     */
    public boolean drawerOpened;

    @Override
    public String getPageName() {
        return "GameCategoryNewPaperFragment";
    }

    @Override
    public void setupPages() {
        GameTagInfo gameTagInfo = new GameTagInfo();
        // Without arguments the empty GameTagInfo is used; with arguments the "data" parcelable
        // replaces it, and getParcelable gives null if that key is missing.
        if (getArguments() != null) {
            gameTagInfo = getArguments().getParcelable("data");
        }
        // Added first, so the release-time list is page 0 and the hot list is page 1.
        GameCategoryNewCategoryListFragment releaseTimeFragment = GameCategoryNewCategoryListFragment.newInstance();
        releaseTimeFragment.setPageLoadingFlag(false);
        releaseTimeFragment.setTagInfo(gameTagInfo);
        releaseTimeFragment.setSortType(SORT_RELEASE_TIME);
        releaseTimeFragment.setPagerModel(GameCategoryNewPaperFragment.this);
        presenter.addFragment(releaseTimeFragment);
        GameCategoryNewCategoryListFragment hotFragment = GameCategoryNewCategoryListFragment.newInstance();
        hotFragment.setPageLoadingFlag(false);
        hotFragment.setTagInfo(gameTagInfo);
        hotFragment.setSortType(SORT_HOT);
        hotFragment.setPagerModel(GameCategoryNewPaperFragment.this);
        presenter.addFragment(hotFragment);
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        actionToolbar = (ActionBasicLayout) findView(R.id.bF);
        setupToolbar();
        tabLayout.setItemClickListener(new ItemClickListener<Integer>() {
            @Override
            public void onItemClick(View v, int position, Integer bean) {
                // The tab's Integer item, not its position, is used as the page index.
                viewPager2.setCurrentItem(bean);
            }
        });
        // This must match getDefaultTabIndex so the first tab and the first page agree.
        tabLayout.selectTab(0);
        viewPager2.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab in step when the page changes by swipe.
                tabLayout.selectTab(position);
            }
        });
        menuButton.setClickListener(new CustomMoveImage.ClickCallback() {
            @Override
            public void onClick() {
                if (drawerOpened) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        // Drawer width is the screen width less 80 dp, e.g. a 1080 px screen at density 3 gives
        // 1080 - 240 = 840 px.
        int maxWidth = DisplayHelper.getInstance().getScreenWidth() - DisplayHelper.getInstance().dpToPxCached(80.0F);
        ViewGroup.LayoutParams layoutParams = labelContainer.getLayoutParams();
        layoutParams.width = maxWidth;
        labelContainer.setLayoutParams(layoutParams);
        GameCategoryLabelFragment gameLabelPageFragment = GameCategoryLabelFragment.newInstance(false);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Set before the child's view is created, because the child reads showHeader in its
        // onViewReady.
        gameLabelPageFragment.setShowHeader(true);
        gameLabelPageFragment.ensureLoaded();
        // labelContainer is bound to this same id, so the label fragment fills the drawer width
        // set above.
        transaction.replace(R.id.Ww, gameLabelPageFragment);
        BaseFragment.commitSafely(transaction);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerOpened = false;
                // Each open or close swaps the button icon, so the icon follows the drawer whether
                // it moved by tap or by swipe.
                menuButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.Z2, null));
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerOpened = true;
                menuButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.Y2, null));
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.d1;
    }

    @Override
    public int getDefaultTabIndex() {
        return 0;
    }

    @Override
    public int getMenuRes() {
        return R.menu.goto__4;
    }

    @Override
    public void selectCategory(int count) {
        // For a count of 12 this builds "共 12 款游戏" and passes "12" as the part to highlight in the
        // colour resource.
        String countString = "共 " + count + " 款游戏";
        String highlightPartContent = String.valueOf(count);
        SpannableStringBuilder spannableString = EmojiManager.getInstance().highlightText(highlightPartContent, countString, activity.getResources().getColor(R.color.q0));
        countText.setText(spannableString);
    }
}
