/*
 * Stores four views of the main layout on MainFragment's fields and attaches gated click listeners
 * to the home, user and speed tabs; the extras step is empty.
 */
package app.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.fragment.MainFragment;
import com.zenneto.app.widget.home.HomeFloatFrameLayout;

/**
 * View绑定代理类
 */
public class MainTabBinder {

    public MainTabBinder(MainFragment fragment, View view) {
        bindViews(fragment, view);
        bindClickListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(MainFragment fragment, View view) {
        // This is the home tab view, which also receives HomeTabClickListener below.
        fragment.titleView = (TextView) view.findViewById(R.id.layout_main_tab_home);
        fragment.bannerImage = (ImageView) view.findViewById(R.id.iv_float);
        fragment.homeFloatLayout = (HomeFloatFrameLayout) view.findViewById(R.id.float_layout);
        fragment.tabContainer = (ViewGroup) view.findViewById(R.id.fragment_main_tab);
    }

    /**
     * A new listener is made per tab, so each tab has its own instance and its own ViewClickAspect
     * key.
     */
    private void bindClickListeners(MainFragment fragment, View view) {
        view.findViewById(R.id.layout_main_tab_home).setOnClickListener(new HomeTabClickListener(this, fragment));
        // The user tab is routed to the fragment's onManagerClick through UserTabClickListener.
        view.findViewById(R.id.layout_main_tab_user).setOnClickListener(new UserTabClickListener(this, fragment));
        view.findViewById(R.id.layout_main_tab_speed).setOnClickListener(new SpeedTabClickListener(this, fragment));
    }

    private void bindExtras(MainFragment fragment, View view) {

    }
}
