/*
 * Binds a BindPhoneFragment to its layout. The constructor fills four of the fragment's view
 * fields by id, then attaches two click listeners, each of which gets this binder and the
 * fragment.
 */
package app.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.fragment.login.BindPhoneFragment;
import com.zenneto.app.widget.input.PhoneInputView;

public class BindPhoneBinder {
	
    /**
     * The casts assume the layout's view types; an id that is not in the layout leaves its field
     * null.
     */
    private void initViews(final BindPhoneFragment target, View view) {
        target.phoneInput = (PhoneInputView) view.findViewById(R.id.fragment_login_phone);

		target.codeInput = (EditText) view.findViewById(R.id.layout_verification_code_input);

		target.sendCodeButton = (TextView) view.findViewById(R.id.layout_verification_code_time_click);

		target.agreementText = (TextView) view.findViewById(R.id.tv_bind_user_agreement);
		
    }

    private void placeholder(final BindPhoneFragment target, View view) {

    }
    
    /**
     * The send-code view gets a listener and is also stored as sendCodeButton, while the login
     * button is not stored. If an id is not in the layout, setOnClickListener throws and the
     * constructor aborts.
     */
    private void bindClickListeners(final BindPhoneFragment target, View view) {
    	
        view.findViewById(R.id.layout_verification_code_time_click).setOnClickListener(new BindPhoneSendCodeClickListener(this, target));

        view.findViewById(R.id.fragment_login_btn).setOnClickListener(new BindPhoneLoginClickListener(this, target));
         
    }
    
    public BindPhoneBinder(final BindPhoneFragment target, View view) {
        initViews (target, view);
        bindClickListeners (target, view);
        placeholder(target, view);
    }

}
