/*
 * Shows a dialog where the user types an exchange code and confirms it. onBindView looks up the
 * views and wires the focus, confirm and close handlers. Confirming with non-blank input hands the
 * trimmed code to the listener given through withListener, which must be set before confirm is
 * tapped because mListener is lateinit.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.util.ToastUtil
import com.zenneto.R
import com.zenneto.lib.views.icon.RatioColorFilterImageView

class ExchangeDialog(context: Context) : BaseDialog(context) {
    lateinit var mEditCode: EditText
    lateinit var mConfirm: TextView
    lateinit var mClose: RatioColorFilterImageView
    lateinit var mListener: OnExchangeListener

    fun withListener(listener: OnExchangeListener): ExchangeDialog = apply {
        this.mListener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.dlg_members_exchange
    }

    override fun onBindView(view: View?) {
        //允许弹出输入法
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // The !! turns a view id missing from the layout into an exception at bind time rather
        // than a later null access.
        mEditCode = findViewById(R.id.et_dlg_members_content)!!
        mConfirm = findViewById(R.id.dlg_confirm_receive)!!
        mClose = findViewById(R.id.dlg_close)!!
        // The hint is cleared while the field has focus and reloaded from a string resource once
        // focus leaves, so it never sits under the cursor.
        mEditCode.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    //获得焦点隐藏hint
                    mEditCode.hint = ""
                } else {
                    //失去焦点显示hint
                    mEditCode.hint = context.getString(R.string.text_manager_member_exchange_hint)
                }
            }
        mConfirm.setOnClickListener {
            submitExchangeCode()
        }
        mClose.setOnClickListener {
            dismiss()
        }
    }

    private fun submitExchangeCode() {
        val rawText = mEditCode.getText().toString()
        // Trimming before the empty check means input of only spaces, such as "   ", counts as
        // empty and shows a toast instead of reaching the listener.
        val inputValue = rawText.trim()
        if (TextUtils.isEmpty(inputValue)) {
            ToastUtil.getInstance().showMessage("请输入兑换码~")
            return
        }
        mListener.onExchange(inputValue)
    }

    interface OnExchangeListener {
        fun onExchange(code: String)
    }
}
