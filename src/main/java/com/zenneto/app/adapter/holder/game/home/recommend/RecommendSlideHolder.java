/*
 * Drives a banner carousel made of three parts: a ViewPager of items, a row of dot indicators, and
 * an entry below the pager for the item on the current page. bind installs a new adapter and a
 * page listener, shows the first item's entry, and builds one dot per item. When there is more
 * than one item it also starts an RxJava timer that moves to the next page every three seconds,
 * wrapping back to the first. Every page selection, whether swiped or timed, re-highlights the
 * dots and rebinds the entry for that page. The timer subscription is kept in autoScrollDisposable
 * so that the next start disposes it.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.app.adapter.home.recommend.HomeRecommendBannerAdapter;
import com.zenneto.app.bean.game.home.RecommendItemTypeBean;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalItemLayout;
import com.zenneto.app.widget.recycler.BaseHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ken.android.view.FindView;

/**
 * 轮播图
 */
public class RecommendSlideHolder extends BaseHolder<RecommendItemTypeBean<List<GameHelperItemBean>>> {

    @FindView(R.id.nD)
    public ViewPager bannerPager;


    @FindView(R.id.mD)
    public LinearLayout indicatorContainer;

    @FindView(R.id.sw)
    public GameDownloadHorizontalItemLayout gameItemLayout;

    public RecommendSlideHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }


    /**
     * 更新游戏信息
     */
    private void updateGameItem(GameHelperItemBean bean) {
        // Returns before touching the layout whenever isContextAlive() returns true.
        if (isContextAlive())
            return;

        // The layout is shown when either payload is present. The switch below then binds only the
        // payload that matches the item's type.
        if (bean.gameAndTagBean == null && bean.assist == null) {
            gameItemLayout.setVisibility(View.GONE);
        } else {
            gameItemLayout.setVisibility(View.VISIBLE);
        }
        // Type 7 binds the game with its tags, 8 and 9 share the plug-in binding, and any other
        // type binds nothing.
        switch (bean.type) {
            case 7:
                //游戏
                if (bean.gameAndTagBean != null) {
                    // 45dp is converted to pixels as the padding limit. The plug-in branch uses
                    // the same limit.
                    int paddingLimit = DisplayHelper.getInstance().dpToPxCached(45);
                    gameItemLayout.bindGameWithTags(bean.gameAndTagBean, paddingLimit, false, Color.parseColor("#80FFFFFF"));
                }
                break;
            case 8:
            case 9:
                if (bean.assist != null) {
                    int plugPaddingLimit = DisplayHelper.getInstance().dpToPxCached(45);
                    gameItemLayout.bindPlugItem(bean.assist, 0, plugPaddingLimit);
                }
                break;
            default:
                break;
        }

    }


    /**
     * 重绘轮播指示器
     */
    private void refreshIndicator(int position, ViewGroup indicatorContainer) {
        // With no dots or a single dot there is nothing to highlight; buildIndicators adds no dots
        // for one item or none.
        if (indicatorContainer.getChildCount() <= 1)
            return;

        // If position is at or past the dot count, for example position 5 with 3 dots, every dot
        // keeps its current look.
        if (indicatorContainer.getChildCount() > position) {
            for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
                View child = indicatorContainer.getChildAt(i);
                if (i != position) {
                    //未选中
                    child.setBackgroundResource(R.drawable.uh);
                } else {
                    //选中
                    child.setBackgroundResource(R.drawable.vh);
                }
            }
        }
    }


    /**
     * Holds the running timer. It is null until the first startAutoScroll and is replaced on each
     * later start.
     */
    public Disposable autoScrollDisposable;

    /**
     * 绘制指示器
     */
    private void buildIndicators(int count, ViewGroup indicatorContainer) {
        // Old dots are cleared first, so rebinding with fewer items does not keep extra dots. A
        // count of one or less leaves the row empty.
        indicatorContainer.removeAllViews();

        //不足以画指示器
        if (count <= 1)
            return;

        for (int i = 0; i < count; i++) {
            View indicator = View.inflate(indicatorContainer.getContext(), R.layout.G3, null);
            //设置大小
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayHelper.getInstance().dpToPxCached(5), DisplayHelper.getInstance().dpToPxCached(5));
            layoutParams.rightMargin = DisplayHelper.getInstance().dpToPxCached(4);
            indicator.setLayoutParams(layoutParams);

            //设置默认值
            if (i == 0) {
                // Dot 0 starts highlighted to match the pager's first page. refreshIndicator later
                // swaps between the same two drawables.
                indicator.setBackgroundResource(R.drawable.vh);
            } else {
                indicator.setBackgroundResource(R.drawable.uh);
            }
            indicatorContainer.addView(indicator);

        }
    }



    private void startAutoScroll() {
        if (bannerPager == null)
            return;

        // Disposing the previous subscription keeps two timers from advancing the pager at once
        // after the holder is bound again.
        if (autoScrollDisposable != null)
            autoScrollDisposable.dispose();

        // The first tick comes after 3000 ms and then one every 3000 ms. Ticks are delivered on
        // the main thread because the ViewPager must be changed from the UI thread.
        autoScrollDisposable = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    int next = bannerPager.getCurrentItem() + 1;
                    // Wraps at the end: with 4 pages on page 3, next is 4, which is not below 4,
                    // so it becomes 0.
                    if (next >= bannerPager.getAdapter().getCount())
                        next = 0;

                    // The page moves only while isContextAlive() returns false; otherwise the tick
                    // is ignored and the timer keeps running.
                    if (!isContextAlive()) {
                        //上下文可以用
                        bannerPager.setCurrentItem(next);
                    }

                });
    }


    /**
     * 绑定数据
     */
    @Override
    public void bind(RecommendItemTypeBean<List<GameHelperItemBean>> multiListBean, int position) {
        super.bind(multiListBean, position);


        // The list must hold at least one element, because the first is bound below without a
        // check.
        List<GameHelperItemBean> items = multiListBean.t;

        //初始化数据
        HomeRecommendBannerAdapter adapter = new HomeRecommendBannerAdapter(items);
        // A new adapter on each bind replaces the previous pages entirely.
        bannerPager.setAdapter(adapter);
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                //刷新指示器
                refreshIndicator(position, indicatorContainer);
                // Checks the selected position against the list this bind captured before reading
                // from it.
                if (items.size() > position) {
                    updateGameItem(items.get(position));
                }
            }
        });

        //默认选中第一个
        updateGameItem(items.get(0));

        // Dots are rebuilt from the new list size, so their count follows the adapter's page
        // count.
        buildIndicators(items.size(), indicatorContainer);

        // A single item gets no dots and no new timer, so the banner stays on its one page.
        if (items.size() > 1) {
            //开启自动滚动
            startAutoScroll();
        }

    }


}
