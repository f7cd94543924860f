/*
 * Builds the mixed recommendation list of the game speed screen, where each bean's own view type
 * picks both the row layout and the holder: type 2 is an ad carousel hosted in a fragment, 3 a row
 * of sort tabs, 4 a footer that opens the tell-us screen, and anything else a horizontal game
 * item. The SpeedAccountCallback host is shared with the holders: it supplies the fragment manager
 * for the ad row, is handed the chosen sort type through setAccountToken, and provides the three
 * texts for game items.
 */
package com.zenneto.app.adapter.game;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.game.speed.SpeedAccountCallback;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.game.GameItemHorizontalHolder;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemRecommendBean;
import com.zenneto.app.bean.game.speed.GameSpeedRecommendCategoryTypeBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.game.speed.GameSpeedRecommendAdFragment;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameSpeedRecommendAdapter extends BaseViewAdapter<BaseBean> {

    public SpeedAccountCallback host;

    public GameSpeedRecommendAdapter setHost(SpeedAccountCallback host) {
        this.host = host;
        return this;
    }

    @Override
    public int resolveViewType(Context context, int viewType) {
        // Any other view type, such as 0 or 1, falls back to the game item layout; getHolder uses
        // the same switch so layout and holder stay paired.
        switch (viewType) {
            case 2:
                return R.layout.y2;
            case 3:
                return R.layout.D2;
            case 4:
                return R.layout.C2;
            default:
                return R.layout.y7;
        }
    }

    @Override
    public BaseHolder getHolder(View view, int viewType) {
        switch (viewType) {
            case 2:
                return new GameSpeedRecommendAdHolder(view, this).setHost(host);
            case 3:
                return new GameSpeedRecommendCategoryHolder(view, this).setHost(host);
            case 4:
                return new GameSpeedRecommendBottomHolder(view, this);
            default:
                // Reads three values from host, so setHost must have run before any default-type
                // row is created.
                return new GameItemHorizontalHolder(view, this)
                        .setBackgroundRes(R.drawable.t1)
                        .setShowFlag(true)
                        .setThreeTexts(host.getEventId(), host.getAccountToken(), host.getAccountName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each bean, so the data list decides which layout and holder
        // appear at each position.
        return items.get(position).getViewType();
    }

    public static class GameSpeedRecommendBottomHolder extends BaseHolder<BaseBean> {


        public GameSpeedRecommendBottomHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @ViewClick(R.id.fi)
        public void onBottomClick() {
            GameNavigator.openGameSpeedTellUs(getContext());
        }

    }

    public static class GameSpeedRecommendAdHolder extends BaseHolder<ArrayDataBean<GameSpeedItemRecommendBean>> {

        public GameSpeedRecommendAdFragment adFragment;

        public GameSpeedRecommendAdHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
            // The fragment is told to show no title and no loading state; one fragment is created
            // per holder and reused across binds.
            Bundle args = new Bundle();
            args.putBoolean("has_title", false);
            args.putBoolean("has_loading", false);
            adFragment = new GameSpeedRecommendAdFragment();
            adFragment.setArguments(args);
        }

        @Override
        public void onViewAttached(View itemView) {
            // Adds the fragment once, into the container whose id is the item view's own id; the
            // isAdded check stops a second add when a recycled row is attached again. Relies on
            // the fragment manager set by setHost.
            if (!adFragment.isAdded()) {
                BaseFragment.commitNowAllowingStateLossSafely(fragmentManager.beginTransaction().add(itemView.getId(), adFragment));
            }
        }

        @Override
        public void bind(ArrayDataBean<GameSpeedItemRecommendBean> bean, int position) {
            // Each bind only hands the bean's list to the fragment; the fragment is not added
            // again.
            adFragment.setAds(bean.list);
        }

        public GameSpeedRecommendAdHolder setHost(SpeedAccountCallback host) {
            setFragmentManager(host.getSupportFragmentManager());
            return this;
        }
    }

    public static class GameSpeedRecommendCategoryHolder extends BaseHolder<GameSpeedRecommendCategoryTypeBean> {
        public SpeedAccountCallback host;
        /**
         * refreshTabs treats index 0 as newest, 1 as hottest and 2 as highest.
         */
        @FindView(array = {R.id.Bd, R.id.Ad, R.id.Cd})
        public TextView[] tabViews;

        public GameSpeedRecommendCategoryHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void bind(GameSpeedRecommendCategoryTypeBean item, int position) {
            super.bind(item, position);
            refreshTabs();
        }

        @ViewClick(2131297046)
        public void onHottestClick(View v) {
            // A tap on the tab that is already selected does nothing, so the host is not told the
            // same type twice.
            if (v.isSelected()) {
                return;
            }
            selectType("type_hottest");
        }

        @ViewClick(2131297047)
        public void onNewestClick(View v) {
            if (v.isSelected()) {
                return;
            }
            selectType("type_newest");
        }

        @ViewClick(2131297048)
        public void onHighestClick(View v) {
            if (v.isSelected()) {
                return;
            }
            selectType("type_highest");
        }

        private void selectType(String type) {
            // Writing the type into the bound bean lets a later bind of that bean show the same
            // tab, before the tabs refresh and the host receives the type.
            this.data.type = type;
            refreshTabs();
            host.setAccountToken(this.data.type);
        }

        public GameSpeedRecommendCategoryHolder setHost(SpeedAccountCallback host) {
            this.host = host;
            return this;
        }

        public void refreshTabs() {
            // Each tab is selected only when its string matches; a null or unknown type leaves all
            // three unselected.
            tabViews[0].setSelected("type_newest".equals(this.data.type));
            tabViews[1].setSelected("type_hottest".equals(this.data.type));
            tabViews[2].setSelected("type_highest".equals(this.data.type));
        }
    }
}
