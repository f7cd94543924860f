/*
 * Stores the web view found under the passed root on the fragment, with no listeners or extras.
 * Anything the fragment does with webView must wait until this binder has been constructed.
 */
package app.ui.main.binder;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.manager.WebViewFragment;

/**
 *    desc   : 网页 Fragment 自动注入代理类
 */
public class WebViewFragmentBinder {

    public WebViewFragmentBinder(WebViewFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(WebViewFragment fragment, View view) {
        // findViewById returns null when the id is not in this hierarchy.
        fragment.webView = view.findViewById(R.id.layout_webview);
    }

    private void bindListeners(WebViewFragment fragment, View view) {
    }

    private void bindExtras(WebViewFragment fragment, View view) {
    }
}
