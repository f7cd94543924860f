/*
 * Presents a login dialog that cannot be cancelled, with four login buttons, an agreement checkbox
 * and an invite code field. Each button builds a LoginConfigBean from its fixed login type, the
 * current agreement state and the trimmed invite code, then passes it to the optional listener.
 * The dialog does not block a login when the agreement is unchecked and only reports the state.
 * The checkbox is mirrored into agreePolicy, and the close button dismisses the dialog and
 * finishes the hosting Activity.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import com.zenneto.app.bean.user.LoginConfigBean
import com.zenneto.app.databinding.DlgOauthLoginBinding
import app.callback.LoginConfigListener
import app.callback.NoMultiClickListener
import app.common.service.text.link.AgreementSpans

class OauthLoginDialog(mContext: Context, private val loginListener: LoginConfigListener?) :
    BaseViewBindingDialog<DlgOauthLoginBinding>(
        mContext
    ) {
    /**
     * Starts false and is changed only by the checkbox listener, so setAgreeChecked updates it
     * indirectly through that listener once onBindView has registered it.
     */
    private var agreePolicy = false

    override fun createBinding(): DlgOauthLoginBinding {
        return DlgOauthLoginBinding.inflate(layoutInflater)
    }

    /**
     * Read again on every click, so each config carries the field's text at click time; an empty
     * field yields an empty string, not null.
     */
    private val inviteCode: String
        get() = getBinding().editInputInviteCode.getText().toString().trim()

    override fun onBindView(view: View?) {
        adjustWidth()
        // Back presses and outside touches cannot dismiss the dialog, so the close button is the
        // way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // LinkMovementMethod is needed for the clickable spans in the agreement text to react to
        // taps.
        getBinding().tvLoginUserAgreement.setMovementMethod(LinkMovementMethod.getInstance())
        getBinding().tvLoginUserAgreement.setText(AgreementSpans.buildAgreementText(getContext()))
        // Login types 1 and 4 use a plain click listener, while types 2 and 3 below go through
        // NoMultiClickListener instead.
        getBinding().btnLoginType1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val config = LoginConfigBean.Builder()
                    .loginType(1)
                    .isAgreePolicy(agreePolicy)
                    .inviteCode(inviteCode).build()
                // With a null listener the button does nothing.
                if (loginListener != null) {
                    loginListener.onLoginConfig(config)
                }
            }
        })
        getBinding().btnLoginType4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val config = LoginConfigBean.Builder()
                    .loginType(4)
                    .isAgreePolicy(agreePolicy)
                    .inviteCode(inviteCode).build()
                if (loginListener != null) {
                    loginListener.onLoginConfig(config)
                }
            }
        })
        getBinding().btnLoginType2.setOnClickListener(object : NoMultiClickListener() {
            override fun onSingleClick(v: View?) {
                val config = LoginConfigBean.Builder()
                    .loginType(2)
                    .isAgreePolicy(agreePolicy)
                    .inviteCode(inviteCode).build()
                if (loginListener != null) {
                    loginListener.onLoginConfig(config)
                }
            }
        })
        getBinding().btnLoginType3.setOnClickListener(object : NoMultiClickListener() {
            override fun onSingleClick(v: View?) {
                val config = LoginConfigBean.Builder()
                    .loginType(3)
                    .isAgreePolicy(agreePolicy)
                    .inviteCode(inviteCode).build()
                if (loginListener != null) {
                    loginListener.onLoginConfig(config)
                }
            }
        })
        getBinding().cbLoginAgreement.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                agreePolicy = isChecked
            }
        })
        getBinding().btnClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                // When the dialog's context is an Activity, closing also leaves that screen
                // instead of returning to it.
                if (context is Activity) {
                    (context as Activity).finish()
                }
            }
        })
    }

    /**
     * setChecked fires the checked-change listener when the state actually changes, which keeps
     * agreePolicy in step.
     */
    fun setAgreeChecked(isChecked: Boolean) {
        getBinding().cbLoginAgreement.setChecked(isChecked)
    }
}
