/*
 * Wires the update fragment. bindViews stores the button's surrounding layout as the fragment's
 * emptyView, then bindListeners attaches a GameAppUpdateButtonClickListener to the button itself.
 */
package app.ui.main.binder;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.manager.GameAppUpdateFragment;

/**
 *    desc   : 应用更新 Fragment 自动注入代理类
 */
public class GameAppUpdateFragmentBinder {

    public GameAppUpdateFragmentBinder(GameAppUpdateFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(GameAppUpdateFragment fragment, View view) {
        // The layout and the button use different ids, and it is the layout, not the button, that
        // fills emptyView.
        fragment.emptyView = view.findViewById(R.id.fragment_game_app_update_btn_layout);
    }

    private void bindListeners(GameAppUpdateFragment fragment, View view) {
        // The listener holds this binder and the fragment in final fields, so both stay reachable
        // as long as the button keeps the listener.
        view.findViewById(R.id.fragment_game_app_update_btn).setOnClickListener(new GameAppUpdateButtonClickListener(this, fragment));
    }

    private void bindExtras(GameAppUpdateFragment fragment, View view) {
    }
}
