/*
 * Runs the phone-and-code login page and its other login buttons. Every login action first passes
 * checkAgreed, which reads the agreed flag set by the agreement checkbox, so no login starts until
 * the box is ticked; sending a code is not gated by it. Phone login validates phone then code,
 * hides the keyboard and calls presenter.loginWithPhoneCode; the other buttons hand off to
 * presenter methods that start other login flows. Results come back through LoginSimpleView:
 * onUserLogin lets presenter.checkBindPhone decide whether the activity closes, and
 * onActivityResult forwards returned data to QqLoginHelper.
 */
package com.zenneto.app.fragment.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.util.LogUtils;
import app.util.InputMethodHelper;
import app.util.ToastUtil;
import app.util.ViewHelper;
import app.ui.account.login.PhoneLoginActivity;
import app.common.service.text.link.AgreementSpans;
import app.format.ConfigManager;
import app.format.FormValidator;
import app.common.service.ui.nav.PageNavigator;
import app.qqlogin.QqLoginHelper;
import app.qqlogin.UserManager;
import app.ui.view.login.LoginSimpleView;

import com.zenneto.app.R;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.LoginConfigBean;
import com.zenneto.app.bean.user.UserLoginBean;
import com.zenneto.app.fragment.base.MenuFragment;
import com.zenneto.app.widget.input.InviteCodeInputView;
import com.zenneto.app.widget.input.PhoneInputView;
import com.zenneto.app.widget.text.LoginPublicPlatformItemView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class LoginFragment extends MenuFragment<PhoneLoginActivity> implements LoginSimpleView {
    @FindView(R.id.De)
    public PhoneInputView phoneInput;
    @FindView(R.id.zx)
    public EditText codeInput;
    @FindView(R.id.I1)
    public CheckBox agreeCheckBox;
    @FindView(R.id.Ax)
    public TextView sendCodeButton;
    @FindView(R.id.mH)
    public TextView agreementText;
    @FindView(R.id.bx)
    public LoginPublicPlatformItemView thirdPartyLoginView;
    /**标志位：是否同意协议*/
    public boolean agreed;
    /**标志位：是否禁止点击*/
    public boolean clickLocked = false;
    @FindView(R.id.Ce)
    public InviteCodeInputView inviteCodeInput;

    @Override
    public String getPageName() {
        return "LoginFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.S2;

    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);

        // 初始化验证码按钮状态
        presenter.bindCodeButton(sendCodeButton);
        // 设置输入框颜色重置监听
        ViewHelper.getInstance().addColorResetWatcher(phoneInput, getResources().getColor(R.color.Y0));
        ViewHelper.getInstance().addColorResetWatcher(codeInput, getResources().getColor(R.color.Y0));
        // 设置可点击协议文本（使用Spans工具类）
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // AgreementSpans builds the text; LinkMovementMethod is what lets its clickable spans
        // receive taps.
        agreementText.setText(AgreementSpans.buildAgreementText(activity));

        // 初始化勾选框监听
        agreeCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                agreed = isChecked;
            }});

        // 根据配置显示第三方登录入口
        if (ConfigManager.getInstance().isHuaweiChannelPaymentEnabled()) {
            thirdPartyLoginView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击发送验证码按钮
     */
    @ViewClick(R.id.Ax)
    public void onSendCodeClick(View view) {
        // 防抖处理：5秒内禁止重复点击
        if (clickLocked) {
            return;
        }

        // 1. 校验手机号
        String phoneNumber = phoneInput.getPhoneNumber();
        if (!FormValidator.getInstance().checkPhone(phoneInput, phoneNumber)) {
            return;
        }

        // 2. 验证通过，锁定点击并发送验证码
        clickLocked = true;
        LogUtils.logDebugMessage("click"+System.currentTimeMillis());

        // 焦点跳转并发送验证码
        codeInput.requestFocus();
        // Passes 1 as the second argument, where BindPhoneFragment passes 2.
        presenter.startRegisterFlow(phoneNumber, 1);

        // 5秒后自动解锁
        view.postDelayed(() -> clickLocked = false, 5000L);
    }

    /**
     * 一键登录
     */
    @ViewClick(R.id.ja)
    public void onQuickLoginClick(View view) {
        if (!checkAgreed()) {
            return;
        }
        // Only the trimmed invite code goes into the LoginConfigBean; an empty field gives an
        // empty string.
        presenter.requestWeChatLogin(new LoginConfigBean.Builder()
                .inviteCode(inviteCodeInput.getText().toString().trim())
                .build());
    }

    /**
     * 手机号登录
     */
    @ViewClick(R.id.zu)
    public void onLoginClick(View view) {
        // 1. 校验协议勾选
        if (!checkAgreed()) {
            return;
        }

        // 2. 获取输入内容（去空格）
        String phoneNumber = phoneInput.getPhoneNumber();
        String verifyCode = codeInput.getText().toString().trim();
        String inviteCode = inviteCodeInput.getText().toString().trim();

        // 3. 校验手机号
        if (!FormValidator.getInstance().checkPhone(phoneInput, phoneNumber)) {
            return;
        }

        // 4. 校验验证码
        if (!FormValidator.getInstance().checkVerifyCode(codeInput)) {
            return;
        }

        // 5. 隐藏键盘并发起登录
        InputMethodHelper.getInstance().hideKeyboard(activity);
        // inviteCode may be empty; it is passed as read.
        presenter.loginWithPhoneCode(phoneNumber, verifyCode, inviteCode);
    }

    /**
     * 微信登录
     */
    @ViewClick(R.id.bD)
    public void onPlatformLoginClick(View view) {
        if (!checkAgreed()) {
            return;
        }
        presenter.startWeChatLogin();
    }

    /**
     * QQ登录
     */
    @ViewClick(R.id.bF)
    public void onAltPlatformLoginClick(View view) {
        if (!checkAgreed()) {
            return;
        }
        presenter.startQqLogin();
    }




    @Override
    public boolean isEmptyView() {
        // 同步用户状态并调用父类实现
        UserManager.getInstance().dispatchAction(UserManager.getInstance().isLoggedIn() ? 1 : 0);
        return super.isEmptyView();
    }


    @Override
    public void onLoginSuccess(String token, String openId, String unionId) {

    }
    /**
     * 登录完成回调（手机号登录专用）
     */
    @Override
    public void onUserLogin(UserLoginBean loginBean) {
        // The invite code is read from the field again at callback time, so any text edited after
        // pressing login is what checkBindPhone receives.
        String inviteCode = inviteCodeInput.getText().toString().trim();
        LoginConfigBean loginConfigBean = new LoginConfigBean.Builder()
                .inviteCode(inviteCode)
                .build();

        // 处理登录结果，成功则关闭页面
        if (presenter.checkBindPhone(loginConfigBean, loginBean)) {
            activity.finish();
        }
    }

    @Override
    public void onLoginResponse(EntityResponseBean responseBean) {

    }

    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onLoginError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned Intent is forwarded after the parent has handled it, whatever its
        // requestCode or resultCode.
        QqLoginHelper.getInstance().onLoginActivityResult(data);
    }

    @Override
    public int getMenuRes() {
        return -1;
    }

    @Override
    public void handleBackPressed() {
        // 同步登录状态并关闭页面
        isEmptyView();
        super.handleBackPressed();
    }

    private SpannableString buildAgreementSpan(final String content) {
        int start = content.indexOf("《");
        int end = content.indexOf("》");
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PageNavigator.openWebPageSimple(activity, "http://resource.accelerator.example/app/h5/htmls/service.html", getString(R.string.va));
            }

            // 去掉链接下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = content.lastIndexOf("《");
        end = content.lastIndexOf("》");

        if (start <= 0) {
            return spannableString;
        }

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PageNavigator.openWebPageSimple(activity, "http://resource.accelerator.example/app/h5/htmls/private.html", getString(R.string.ta));
            }

            // 去掉链接下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Shows the agreement toast and returns false while agreed is false; each login button returns
     * right away on false.
     */
    private boolean checkAgreed() {
        if (!agreed) {
            ToastUtil.getInstance().showMessage("请同意用户协议及隐私政策");
            return false;
        }
        return true;
    }

}
