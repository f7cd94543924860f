/*
 * Opens the user-account screens: profile, profile edit, login, phone binding, collected games and
 * a helper page. Each one packs extras into an Intent and hands it, with a fragment class and a
 * title, to ActivityLauncher. The login routes share the static OauthLoginFragment.policyAgreed:
 * openLogin goes through openOauthLogin, which opens the translucent OAuth page only while that
 * flag is false.
 */
package app.common.service.ui.nav;

import android.content.Context;
import android.content.Intent;

import com.zenneto.R;
import com.zenneto.app.bean.user.LoginConfigBean;
import com.zenneto.app.bean.user.UserLoginBean;
import com.zenneto.app.fragment.login.BindPhoneFragment;
import com.zenneto.app.fragment.login.LoginFragment;
import com.zenneto.app.fragment.login.OauthLoginFragment;
import com.zenneto.app.fragment.user.UserGameCollectFragment;
import com.zenneto.app.fragment.user.UserGamePagerFragment;
import com.zenneto.app.fragment.user.UserGoogleFrameFragment;
import com.zenneto.app.fragment.user.UserInfoEditFragment;
import com.zenneto.app.fragment.user.UserInfoFragment;

public class UserPageNavigator extends ActivityLauncher {

    public static void openUserInfo(Context context) {
        ActivityLauncher.startActivity(context, UserInfoFragment.class, getAppString(R.string.text_user_info));
    }

    public static void openLogin(Context context) {
        openOauthLogin(context, "", false);
    }

    /**
     * editFlag is passed through as "edit_flag" for the edit page to read, and the caller supplies
     * the title.
     */
    public static void openUserInfoEdit(Context context, int editFlag, String title) {
        Intent intent = new Intent();
        intent.putExtra("edit_flag", editFlag);
        ActivityLauncher.startActivity(context, UserInfoEditFragment.class, title, intent);
    }

    /**
     * Opens the login form with an empty title and a non-linear title bar, passing the config as
     * "data_config".
     */
    public static void openLoginWithConfig(Context context, LoginConfigBean configBean) {
        Intent intent = new Intent();
        intent.putExtra("data_config", configBean);
        intent.putExtra("title_linear", false);
        ActivityLauncher.startActivity(context, LoginFragment.class, "", intent);
    }

    public static void openOauthLogin(final Context context, String extraParam, Boolean forcing) {
        // While the flag is true, every call returns without opening anything. The flag is set
        // before the launch, so a quick repeat call returns early instead of stacking a second
        // login page.
        if (OauthLoginFragment.policyAgreed) {
            return;
        }
        OauthLoginFragment.policyAgreed = true;
        Intent intent = new Intent();
        intent.putExtra("f_translucent", 1);
        intent.putExtra("has_title", false);
        ActivityLauncher.startActivity(context, OauthLoginFragment.class, "", intent);
    }

    public static void openGameCollect(Context context) {
        Intent intent = new Intent();
        ActivityLauncher.startActivity(context, UserGameCollectFragment.class, getAppString(R.string.text_manager_game_collect), intent);
    }

    /**
     * The user's games, collected and reserved, opened on the tab given (UserGamePagerFragment
     * TAB_COLLECT or TAB_RESERVE) through "index_main".
     */
    public static void openUserPage(Context context, int tab) {
        Intent intent = new Intent();
        intent.putExtra("index_main", tab);
        ActivityLauncher.startActivity(context, UserGamePagerFragment.class, getAppString(R.string.text_manager_game_collect), intent);
    }

    public static void openGoogleHelper(Context context) {
        ActivityLauncher.startActivity(context, UserGoogleFrameFragment.class, getAppString(R.string.text_user_google_helper));
    }

    /**
     * Carries the login bean, invite code and the caller's request code as plain extras. The page
     * is started with startActivity, not for a result, so the request code travels only inside the
     * intent.
     */
    public static void openBindPhone(Context context, UserLoginBean userLoginBean, String inviteCode, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        intent.putExtra("data", userLoginBean);
        intent.putExtra("invite_code", inviteCode);
        intent.putExtra("request_code", requestCode);
        ActivityLauncher.startActivity(context, BindPhoneFragment.class, "", intent);
    }

}
