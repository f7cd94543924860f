/*
 * Lets a user who came in through an outside authorization attach a phone number to it.
 * onViewReady reads the authorization bean, invite code and request code from the arguments, and
 * closes the activity at once if the bean is absent. The send-code button checks the phone and
 * asks the presenter to send a code. The confirm button checks phone and code, then hands them to
 * the presenter with the bean's platform and openId. Of the LoginSimpleView callbacks, only
 * onUserLogin acts: it reports requestCode to LoginStatusNotifier and finishes the activity.
 */
package com.zenneto.app.fragment.login;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ToastUtil;
import app.util.ViewHelper;
import app.ui.account.login.AccountLoginActivity;
import app.format.FormValidator;
import app.common.service.ui.nav.PageNavigator;
import app.qqlogin.LoginStatusNotifier;
import app.qqlogin.UserManager;
import app.ui.view.login.LoginSimpleView;

import com.zenneto.app.R;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserLoginBean;
import com.zenneto.app.fragment.base.MenuFragment;
import com.zenneto.app.widget.input.PhoneInputView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * 绑定手机号
 */
public class BindPhoneFragment extends MenuFragment<AccountLoginActivity> implements LoginSimpleView {

    @FindView(R.id.De)
    public PhoneInputView phoneInput;
    @FindView(R.id.zx)
    public EditText codeInput;
    @FindView(R.id.Ax)
    public TextView sendCodeButton;
    @FindView(R.id.gG)
    public TextView agreementText;

    /**
     * Set from the "data" argument in onViewReady. onConfirmBindClick reads platform and openId
     * from it with no null check, so it relies on onViewReady having finished the activity when
     * this is null.
     */
    public UserLoginBean loginBean;
    public String inviteCode;
    /**
     * Read with getInt, so it is 0 when the caller supplied no "request_code". It is passed
     * unchanged to LoginStatusNotifier in onUserLogin.
     */
    public int requestCode;

    @Override
    public String getPageName() {
        return "BindPhoneFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.H0;
    }


    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);

        // getArguments() must be non-null here, so this fragment has to be created with an
        // arguments bundle.
        loginBean = getArguments().getParcelable("data");
        inviteCode = getArguments().getString("invite_code");
        requestCode = getArguments().getInt("request_code");

        if (loginBean == null) {
            ToastUtil.getInstance().showMessage("获取授权信息失败！");
            activity.finish();
            return;
        }
        // 初始化验证码按钮状态
        presenter.bindCodeButton(sendCodeButton);
        // 设置输入框颜色重置监听
        ViewHelper.getInstance().addColorResetWatcher(phoneInput, getResources().getColor(R.color.Y0));
        ViewHelper.getInstance().addColorResetWatcher(codeInput, getResources().getColor(R.color.Y0));
        // 设置可点击协议文本
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(buildServiceSpan());
    }


    @ViewClick(R.id.Ax)
    public void onSendCodeClick(View view) {
        // 1. 校验手机号
        String phoneNumber = phoneInput.getPhoneNumber();
        if (!FormValidator.getInstance().checkPhone(phoneInput, phoneNumber)) {
            return;
        }

        // 焦点跳转并发送验证码
        codeInput.requestFocus();
        // The second argument is 2 here, where LoginFragment passes 1 for its own send-code flow.
        presenter.startRegisterFlow(phoneNumber, 2);
    }

    @ViewClick(R.id.zu)
    public void onConfirmBindClick() {
        String phoneNumber = phoneInput.getPhoneNumber();
        String verifyCode = codeInput.getText().toString().trim();


        // 1. 校验手机号
        if (!FormValidator.getInstance().checkPhone(phoneInput, phoneNumber)) {
            return;
        }
        if (!FormValidator.getInstance().checkVerifyCode(codeInput)){
            return;
        }

        // 2. 调用Presenter进行绑定
        presenter.loginWithCredentials(phoneNumber,verifyCode, loginBean.platform,loginBean.openId,inviteCode);
    }

    /**
     * Marks everything from index 6 to the end of R.string.ad as one link that opens the service
     * agreement page, drawn in color and without an underline. The string must be at least 6
     * characters long, or setSpan throws IndexOutOfBoundsException.
     */
    private SpannableString buildServiceSpan() {
        SpannableString spannableString = new SpannableString(getString(R.string.ad));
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
        }, 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2992FF")), 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public boolean isEmptyView() {
        // 强制同步用户登录状态
        UserManager.getInstance().dispatchAction(
                UserManager.getInstance().isLoggedIn() ? 1 : 0
        );
        return super.isEmptyView();
    }

    @Override
    public void onLoginSuccess(String token, String openId, String unionId) {

    }

    @Override
    public void onUserLogin(UserLoginBean data) {
        // 标记页面结果
        LoginStatusNotifier.getInstance().onValue(requestCode);
        // 关闭Activity，返回上一页面
        activity.finish();
    }

    @Override
    public void onLoginResponse(EntityResponseBean responseBean) {}

    @Override
    public void onLoginCancel() {}

    @Override
    public void onLoginError() {}



    @Override
    public void handleBackPressed() {
        // 同步登录状态并关闭页面
        isEmptyView();
        super.handleBackPressed();
    }
}
