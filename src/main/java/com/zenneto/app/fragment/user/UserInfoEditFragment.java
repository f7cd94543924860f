/*
 * Edits one piece of the user's profile, chosen by the presenter's edit flag: 2 for the nickname
 * and 3 for the phone number. The flag decides the toolbar menu, the navigation icon, what
 * onViewReady fills in and shows, and what the menu action validates. In nickname mode the stored
 * name is preloaded, and a valid, trimmed name is sent to presenter.updateNickName. In phone mode
 * a verification code can be requested for a valid number, and the phone and code fields get
 * color-reset watchers.
 */
package com.zenneto.app.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.account.EditUserInfoPage;
import app.qqlogin.UserManager;
import app.common.service.ui.stats.UserInfoEvents;
import app.format.FormValidator;
import app.ui.view.misc.StringView;
import app.util.ToastUtil;
import app.util.ViewHelper;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.input.PhoneInputView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * 用户信息编辑
 */
public class UserInfoEditFragment extends TitleFragment<EditUserInfoPage> implements StringView {

    @FindView(R.id.user_info_edit_nickname)
    public EditText nickNameEdit;

    @FindView(R.id.user_info_edit_title)
    public TextView titleView;

    @FindView(R.id.diver)
    public View hintView;

    @FindView(R.id.user_info_edit_nickname_tip)
    public View tipView;

    @FindView(R.id.user_info_edit_phone)
    public PhoneInputView phoneInput;

    @FindView(R.id.user_info_edit_code)
    public EditText secondEdit;

    /**
     * The code request is sent only after checkPhone accepts the number read from the phone input;
     * if the check fails, the method returns without calling the presenter.
     */
    @ViewClick(R.id.verifyLayout)
    public void onSendCodeClick(View v) {
        String phone = phoneInput.getPhoneNumber();

        if (!FormValidator.getInstance().checkPhone(phoneInput, phone)) {
            return;
        }

        presenter.startRegisterFlow(phone, 1);
    }

    @ViewClick(R.id.clearNickName)
    public void clearNickName(View v) {
        this.nickNameEdit.getText().clear();
    }

    @ViewClick(R.id.clearPhone)
    public void clearPhone(View v) {
        this.phoneInput.getText().clear();
    }

    @Override
    public void onMessage(String data) {
        ToastUtil.getInstance().showMessage(data);
    }

    @Override
    public void onWarning(String msg) {
        ToastUtil.getInstance().showMessage(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info_edit;
    }

    @Override
    public String getPageName() {
        return "UserInfoEditFragment";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getMenuRes() {
        int menuId;
        // Flag 2 uses the nickname menu and flag 3 uses the save menu. Every other flag falls back
        // to the parent's menu.
        switch (presenter.getEditFlag()) {
            // 昵称
            case 2: {
                menuId = R.menu.menu_user_info_edit_nickname;
                break;
            }
            // 手机号
            case 3: {
                menuId = R.menu.menu_user_info_edit_save;
                break;
            }
            default:
                menuId = super.getMenuRes();
        }

        return menuId;
    }

    @Override
    public int getNavigationIcon() {
        int menuId;
        // Only flag 3 gets the parent's navigation icon; any other flag returns 0. The bindPhone
        // stats event fires each time this method runs in phone mode, not once per page.
        switch (presenter.getEditFlag()) {
            case 3:  {
                // 统计埋点
                UserInfoEvents.bindPhone();
                menuId = super.getNavigationIcon();
                break;
            }
            default:
                menuId = 0;
        }

        return menuId;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true on every path, so the item counts as handled whatever the flag or the
        // validation result.
        switch (presenter.getEditFlag()) {
            case 2: {
                // checkNickName is given the edit field itself. Only when it passes is the trimmed
                // text sent, so "  abc " is sent as "abc".
                if (FormValidator.getInstance().checkNickName(this.nickNameEdit)) {
                    String nickName = this.nickNameEdit.getText().toString().trim();
                    presenter.updateNickName(nickName);
                }
                break;
            }
            case 3: {
                String phone = phoneInput.getPhoneNumber();
                String verifyCode = secondEdit.getText().toString();

                // The phone is checked before the code. If both are invalid, only the phone check
                // runs before the method returns.
                if (!FormValidator.getInstance().checkPhone(phoneInput, phone)) {
                    return true;
                }

                if (!FormValidator.getInstance().checkVerifyCode(this.secondEdit)) {
                    return true;
                }
                break;
            }
        }
        return true;
    }

    @Override
    public void onViewReady(View v) {
        super.onViewReady(v);

        switch (presenter.getEditFlag()) {
            case 2: {
                String nickName = UserManager.getInstance().getUserInfoBean().nickName;

                // A null or empty stored nickname is turned into "", so setText and setSelection
                // always get a real string. The cursor then goes to the end of the text, for
                // example position 3 for "abc".
                if (TextUtils.isEmpty(nickName)) {
                    nickName = "";
                }

                nickNameEdit.setText(nickName);
                nickNameEdit.setSelection(nickName.length());
                tipView.setVisibility(View.VISIBLE);

                actionToolbar.setTitle(R.string.user_info_edit_title);
                break;
            }
            case 3: {
                // 标题
                presenter.bindCodeButton(this.titleView);

                // 添加颜色重置
                ViewHelper.getInstance().addColorResetWatcher(phoneInput, getResources().getColor(R.color.text_hint));
                // The phone input and the code field each get their own watcher with the text_hint
                // color.
                ViewHelper.getInstance().addColorResetWatcher(secondEdit, getResources().getColor(R.color.text_hint));

                hintView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
