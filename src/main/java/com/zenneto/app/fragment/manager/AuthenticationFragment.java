/*
 * Shows the real-name verification form and switches it between an editable state and a read-only
 * verified state. When the view is ready it binds the submit listener and decides whether the
 * options menu appears. If RealNameAuthUtils reports the public-limited flag, it also fills in the
 * masked stored credentials. The presenter reports results through showDialog and dismissDialog2,
 * which redraw the form through setAuthState, and the menu item opens the presenter's modify
 * dialog. The two static getters let the separate submit listener reach this fragment's activity
 * and presenter.
 */
package com.zenneto.app.fragment.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.mvp.BasePresenter;
import app.util.ToastUtil;
import app.format.RealNameAuthUtils;
import app.qqlogin.UserManager;
import app.common.service.report.page.RealNameAuthActivity;
import app.ui.list.DialogCallback;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.input.IdNumberInputView;
import com.zenneto.app.widget.input.NameInputView;
import com.zenneto.app.widget.toolbar.ActionBasicLayout;

import ken.android.view.FindView;

/**
 * 实名认证页面
 */
public class AuthenticationFragment extends TitleFragment<RealNameAuthActivity> implements DialogCallback {

    @FindView(R.id.t6)
    public NameInputView nameInput;
    @FindView(R.id.q6)
    public IdNumberInputView idNumberInput;

    @FindView(R.id.kG)
    public TextView submitButton;
    @FindView(R.id.RF)
    public TextView verifiedText;

    // 供点击监听类访问宿主 Activity
    public static Activity getHostActivity(AuthenticationFragment fragment) {
        return fragment.activity;
    }

    // 供点击监听类访问 presenter
    public static BasePresenter getPresenter(AuthenticationFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public int getMenuRes() {
        return R.menu.while__2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.G0;
    }

    @Override
    public CharSequence getTitleText() {
        return "实名认证";
    }

    /**
     * The menu appears only when the public-limited flag is set, ads are not allowed, and either
     * the anti-addiction-ad flag or the download-limit flag is on. For example, limited=true,
     * antiAddiction=false, downloadLimit=true and adsAllowed=false shows the menu, while any case
     * with adsAllowed=true hides it.
     */
    public void updateOptionsMenu() {
        boolean isShowPublicLimitedModule = RealNameAuthUtils.getInstance().isPublicLimited();
        boolean isAntiAddictionAdEnabled = RealNameAuthUtils.getInstance().isAntiAddictionAdEnabled();
        boolean isDownloadLimitAndFlag = RealNameAuthUtils.getInstance().isDownloadLimitAndFlag();
        boolean isAdsAllowed = RealNameAuthUtils.getInstance().isAdsAllowed();
        if (!isShowPublicLimitedModule) {
            setHasOptionsMenu(false);
        } else {
            if (isAntiAddictionAdEnabled && !isAdsAllowed) {
                setHasOptionsMenu(true);
            } else if (isDownloadLimitAndFlag && !isAdsAllowed) {
                setHasOptionsMenu(true);
            } else {
                setHasOptionsMenu(false);
            }
        }
    }

    /**
     * The verified state puts masked values into disabled inputs and swaps the submit button for
     * the verified label. The other state clears and enables the inputs and brings the button
     * back.
     */
    public void setAuthState(boolean isAuth, String name, String number) {
        if (isAuth) {
            nameInput.setText(RealNameAuthUtils.maskName(name));
            idNumberInput.setText(RealNameAuthUtils.maskIdNumber(number));

            nameInput.setEnabled(false);
            idNumberInput.setEnabled(false);
            submitButton.setVisibility(View.GONE);
            verifiedText.setVisibility(View.VISIBLE);
        } else {
            nameInput.setText("");
            idNumberInput.setText("");

            nameInput.setEnabled(true);
            idNumberInput.setEnabled(true);
            submitButton.setVisibility(View.VISIBLE);
            verifiedText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        actionToolbar = (ActionBasicLayout) findView(R.id.bF);
        setupToolbar();

        // A new listener is bound each time the view is ready; it holds this fragment so it can
        // reach the inputs and presenter.
        submitButton.setOnClickListener(new AuthenticationFragment$new(this));

        updateOptionsMenu();

        //获取用户信息，设置 已经认证状态
        if (RealNameAuthUtils.getInstance().isPublicLimited()) {
            setAuthState(true, UserManager.getInstance().getRealName(), UserManager.getInstance().getIdCard());
        }
    }

    @Override
    public void dismissDialog2() {
        // Hides the menu and resets the form to its empty, editable state.
        setHasOptionsMenu(false);
        setAuthState(false, "", "");
    }

    @Override
    public void showDialog(boolean show, String message) {
        // On success, getName and getIdNumber are read before setAuthState replaces the input text
        // with masked values. On failure the form stays editable, the presenter's message is shown
        // when it is non-empty, and the button text changes to ask for a resubmit.
        if (show) {
            ToastUtil.getInstance().show2("认证成功");
            updateOptionsMenu();
            setAuthState(true, nameInput.getName(), idNumberInput.getIdNumber());
        } else {
            ToastUtil.getInstance().show2(TextUtils.isEmpty(message) ? "认证失败" : message);
            submitButton.setText("重新提交");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the modify item is handled here; every item still goes to the superclass, whose
        // result is returned.
        switch (item.getItemId()) {
            case R.id.ry:
                presenter.showModifyDialog();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getPageName() {
        return "AuthenticationFragment";
    }
}
