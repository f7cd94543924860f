/*
 * Binds the user-info edit screen. It first stores six child views in fragment fields, then
 * attaches three click listeners, each holding this binder and the fragment. Those listeners route
 * nickname clear, phone clear and send code through the click gate into fragment methods. Views
 * are bound before listeners, so the fields are set before any click can reach the fragment.
 */
package break_.static_.else_.class_.userinfo;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.user.UserInfoEditFragment;

public class UserInfoEditViewBinder {

    public UserInfoEditViewBinder(UserInfoEditFragment fragment, View view) {
        bindViews(fragment, view);
        bindClickListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(UserInfoEditFragment fragment, View view) {
        fragment.tipView = view.findViewById(R.id.fragment_user_info_edit_nick_name_content);
        fragment.nickNameEdit = view.findViewById(R.id.fragment_user_info_edit_nick_name);
        fragment.hintView = view.findViewById(R.id.fragment_user_info_edit_bind_phone_content);
        fragment.phoneInput = view.findViewById(R.id.fragment_user_info_edit_phone);
        fragment.secondEdit = view.findViewById(R.id.fragment_user_info_edit_verification_code_input);
        // This is the same id that gets the SendCodeClickListener below, so the view kept as
        // titleView is also the send-code button.
        fragment.titleView = view.findViewById(R.id.fragment_user_info_edit_verification_code_time_down);
    }

    private void bindExtras(UserInfoEditFragment fragment, View view) {
    }

    /**
     * Each lookup here is used without a null check. If any of these ids is missing from the
     * layout, setOnClickListener throws a NullPointerException while the binder is being
     * constructed.
     */
    private void bindClickListeners(UserInfoEditFragment fragment, View view) {
        view.findViewById(R.id.fragment_user_info_edit_nick_name_clear).setOnClickListener(new ClearNickNameClickListener(this, fragment));
        view.findViewById(R.id.fragment_user_info_edit_phone_clear).setOnClickListener(new ClearPhoneClickListener(this, fragment));
        view.findViewById(R.id.fragment_user_info_edit_verification_code_time_down).setOnClickListener(new SendCodeClickListener(this, fragment));
    }
}
