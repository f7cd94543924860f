/*
 * Stores six child views of the user info screen in the fragment's item fields, looking each one
 * up by id in the given root view. This runs once when the binder is constructed. The listener and
 * extra steps that follow are empty, so the binder attaches no behavior.
 */
package break_.static_.else_.class_.userinfo;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.user.UserInfoFragment;

public class UserInfoViewBinder {

    public UserInfoViewBinder(UserInfoFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    /**
     * The assignment order has no effect; each field takes whatever findViewById returns, which is
     * null for an id not in this layout.
     */
    private void bindViews(UserInfoFragment fragment, View view) {
        fragment.avatarItem = view.findViewById(R.id.fragment_user_info_avatar);
        fragment.nickNameItem = view.findViewById(R.id.fragment_user_info_nick);
        fragment.phoneItem = view.findViewById(R.id.fragment_user_info_phone);
        fragment.weChatItem = view.findViewById(R.id.fragment_user_info_wx);
        fragment.qqItem = view.findViewById(R.id.fragment_user_info_qq);
        fragment.accountIdItem = view.findViewById(R.id.fragment_user_info_account);
    }


    private void bindExtras(UserInfoFragment fragment, View view) {
    }


    private void bindListeners(UserInfoFragment fragment, View view) {
    }

}
