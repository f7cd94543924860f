/*
 * Puts the back-to-top image of the recommendation page into the fragment's backTopView and binds
 * nothing else. No click handler is attached here, so any behavior for that view has to be set up
 * by the fragment.
 */
package app.ui.main.home.binder;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.main.home.HomeRecommendFragment;

/**
 *    desc   : 首页推荐 Fragment 自动注入代理类
 */
public class HomeRecommendFragmentBinder {

    public HomeRecommendFragmentBinder(HomeRecommendFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(HomeRecommendFragment fragment, View view) {
        // The field is null if this id is not in the passed hierarchy.
        fragment.backTopView = view.findViewById(R.id.image_to_top);
    }

    private void bindListeners(HomeRecommendFragment fragment, View view) {
    }

    private void bindExtras(HomeRecommendFragment fragment, View view) {
    }
}
