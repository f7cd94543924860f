/*
 * Gives the download fragment its ad container view from the passed root and binds nothing else.
 * The fragment's adContainer remains null until this constructor has run.
 */
package app.ui.main.binder;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.manager.GameDownloadFragment;

/**
 *    desc   : 下载 Fragment 自动注入代理类
 */
public class GameDownloadFragmentBinder {

    public GameDownloadFragmentBinder(GameDownloadFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(GameDownloadFragment fragment, View view) {
        // Null if the inflated layout lacks this id.
        fragment.adContainer = view.findViewById(R.id.layout_ad);
    }

    private void bindListeners(GameDownloadFragment fragment, View view) {
    }

    private void bindExtras(GameDownloadFragment fragment, View view) {
    }
}
