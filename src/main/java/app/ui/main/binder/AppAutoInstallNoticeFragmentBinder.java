/*
 * Hooks the auto-install notice button to its fragment once the fragment's view exists. The
 * constructor runs bindViews, bindListeners and bindExtras in that order, and only bindListeners
 * does anything here.
 */
package app.ui.main.binder;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.manager.AppAutoInstallNoticeFragment;

/**
 *    desc   : 应用自动安装通知 Fragment 自动注入代理类
 */
public class AppAutoInstallNoticeFragmentBinder {

    public AppAutoInstallNoticeFragmentBinder(AppAutoInstallNoticeFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(AppAutoInstallNoticeFragment fragment, View view) {
    }

    private void bindListeners(AppAutoInstallNoticeFragment fragment, View view) {
        // findViewById searches only the passed view's hierarchy; if the button id is not there it
        // returns null and setOnClickListener fails.
        view.findViewById(R.id.fragment_notice_auto_install_btn).setOnClickListener(new AppAutoInstallNoticeClickListener(this, fragment));
    }

    private void bindExtras(AppAutoInstallNoticeFragment fragment, View view) {
    }
}
