/*
 * Copies four views of the authentication form into the fragment's fields and binds no listeners
 * or extras. The constructor must run after the layout is inflated, because each lookup searches
 * the passed view.
 */
package app.ui.main.binder;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.manager.AuthenticationFragment;

/**
 *    desc   : 实名认证 Fragment 自动注入代理类
 */
public class AuthenticationFragmentBinder {

    public AuthenticationFragmentBinder(AuthenticationFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(AuthenticationFragment fragment, View view) {
        // Each field stays null if its id is not in this view's hierarchy, and each field's type
        // must accept what findViewById infers for it.
        fragment.nameInput = view.findViewById(R.id.edit_name);
        fragment.idNumberInput = view.findViewById(R.id.edit_id);
        fragment.submitButton = view.findViewById(R.id.tv_commit);
        fragment.verifiedText = view.findViewById(R.id.tv_accredited);
    }

    private void bindListeners(AuthenticationFragment fragment, View view) {
    }

    private void bindExtras(AuthenticationFragment fragment, View view) {
    }
}
