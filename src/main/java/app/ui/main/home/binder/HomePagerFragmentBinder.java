/*
 * Looks up the action-bar search layout under the passed root and assigns it to the home pager
 * fragment. Listener and extra steps are empty, so construction only sets this one field.
 */
package app.ui.main.home.binder;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.main.home.HomePagerFragment;

/**
 *    desc   : 首页 Fragment 自动注入代理类
 */
public class HomePagerFragmentBinder {

    public HomePagerFragmentBinder(HomePagerFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(HomePagerFragment fragment, View view) {
        // The search layout must be inside the view passed here, or the field is left null.
        fragment.searchLayout = view.findViewById(R.id.actionbar_search_layout);
    }

    private void bindListeners(HomePagerFragment fragment, View view) {
    }

    private void bindExtras(HomePagerFragment fragment, View view) {
    }
}
