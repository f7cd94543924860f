/*
 * Wires the login layout to LoginFragment: bindViews stores the input, checkbox, text and platform
 * views on the fragment's fields, then bindClickListeners attaches one gated listener per button,
 * each calling the matching fragment method. The bindExtras step is empty.
 */
package app.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.fragment.login.LoginFragment;
import com.zenneto.app.widget.input.InviteCodeInputView;
import com.zenneto.app.widget.input.PhoneInputView;
import com.zenneto.app.widget.text.LoginPublicPlatformItemView;

public class LoginViewBinder {

    public LoginViewBinder(LoginFragment fragment, View view) {
        bindViews(fragment, view);
        bindClickListeners(fragment, view);
        bindExtras(fragment, view);
    }

    /**
     * Each cast throws ClassCastException if the layout declares a different view type under that
     * id.
     */
    private void bindViews(LoginFragment fragment, View view) {
        fragment.phoneInput = (PhoneInputView) view.findViewById(R.id.fragment_login_phone);
        fragment.codeInput = (EditText) view.findViewById(R.id.layout_verification_code_input);
        // The same view also gets SendCodeClickListener below, so this field is the code-send
        // button itself.
        fragment.sendCodeButton = (TextView) view.findViewById(R.id.layout_verification_code_time_click);
        fragment.inviteCodeInput = (InviteCodeInputView) view.findViewById(R.id.fragment_login_invite_code);
        fragment.agreeCheckBox = (CheckBox) view.findViewById(R.id.cb_login_agreement);
        fragment.agreementText = (TextView) view.findViewById(R.id.tv_login_user_agreement);

        // This view is also the one wired to QuickLoginClickListener, so the field and the
        // quick-login click share a view.
        fragment.thirdPartyLoginView = (LoginPublicPlatformItemView) view.findViewById(R.id.layout_login_public_platform_huawei);
    }

    private void bindClickListeners(LoginFragment fragment, View view) {
        // Each listener keeps this binder and the fragment; a missing id makes findViewById return
        // null and setOnClickListener throw.
        view.findViewById(R.id.fragment_login_btn).setOnClickListener(new LoginClickListener(this, fragment));
        view.findViewById(R.id.layout_verification_code_time_click).setOnClickListener(new SendCodeClickListener(this, fragment));
        view.findViewById(R.id.layout_login_public_platform_huawei).setOnClickListener(new QuickLoginClickListener(this, fragment));
        view.findViewById(R.id.layout_login_public_platform_weixin).setOnClickListener(new PlatformLoginClickListener(this, fragment));
        view.findViewById(R.id.layout_login_public_platform_qq).setOnClickListener(new AltPlatformLoginClickListener(this, fragment));
    }

    private void bindExtras(LoginFragment fragment, View view) {

    }
}
