/*
 * Opens the main screen by hosting MainFragment inside MainActivity with the title bar hidden,
 * handing the intent to ActivityLauncher. Every route passes a tab index as "index_main", and the
 * TAB_ constants supply those values, with TAB_NONE as -1. openMain and openMainTab both go
 * through openMainWithRelogin, filling in defaults for the flags they leave out.
 */
package app.common.service.ui.nav;

import android.content.Context;
import android.content.Intent;

import com.zenneto.R;
import com.zenneto.app.activity.MainActivity;
import com.zenneto.app.bean.user.UserReLoginBean;
import com.zenneto.app.fragment.MainFragment;

public class MainNavigator extends ActivityLauncher {

    public static final int TAB_NONE = -1;
    public static final int TAB_HOME = 0;
    public static final int TAB_FIRST = 1;
    public static final int TAB_SECOND = 2;

    public static void openMain(Context context, int tabIndex, boolean openDisount) {
        openMainWithRelogin(context, tabIndex, openDisount, false, null);
    }

    /**
     * Writes all four flags on every call. openMainTab passes false, false and null here, the same
     * values openMain passes when openDisount is false.
     */
    public static void openMainWithRelogin(Context context, int tabIndex, boolean openDisount, boolean showReloginDlg, UserReLoginBean bean) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("has_title", false);
        intent.putExtra("index_main", tabIndex);
        intent.putExtra("go_member_center", openDisount);
        intent.putExtra("show_relogin_dlg", showReloginDlg);
        intent.putExtra("relogin_bean", bean);
        ActivityLauncher.startActivity(context, MainFragment.class, getAppString(R.string.text_main), intent);
    }

    public static void openMainAccelerate(Context context, int tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("has_title", false);
        intent.putExtra("index_main", tabIndex);
        // Sets only the accelerate flag and leaves out the member-center and relogin extras that
        // the other route always writes.
        intent.putExtra("go_va_accelerate", true);
        ActivityLauncher.startActivity(context, MainFragment.class, getAppString(R.string.text_main), intent);
    }

    public static void openMainTab(Context context, int tabIndex) {
        openMainWithRelogin(context, tabIndex, false, false, null);
    }
}
