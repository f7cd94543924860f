/*
 * Shows the user's profile rows and connects their clicks to the listener classes in this package.
 * onViewReady registers the fragment with UserInfoNotifier, which pairs with removeListener in
 * onDestroy. It also attaches one listener each to the avatar, nickname, phone, WeChat and QQ
 * rows; the account row gets none. Each onUserInfo call refills every row from the given
 * UserInfoBean, and the static accessors give those listeners and tasks the fragment's activity
 * and presenter.
 */
package com.zenneto.app.fragment.user;

import android.app.Activity;
import android.view.View;

import app.ui.account.ThirdPartyBindPage;
import app.common.service.ui.ImageLoader;
import app.qqlogin.UserInfoNotifier;
import app.common.service.ui.stats.UserInfoEvents;
import app.common.service.text.StyleSpan2;
import app.ui.view.misc.CombinedView;
import app.mvp.BasePresenter;

import com.zenneto.app.R;
import com.zenneto.app.bean.user.UserInfoBean;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.user.UserInfoItemView;

import ken.android.view.FindView;

/**
 * 用户信息
 */
public class UserInfoFragment extends TitleFragment<ThirdPartyBindPage> implements CombinedView {

    @FindView(R.id.avatar)
    public UserInfoItemView avatarItem;

    @FindView(R.id.nickName)
    public UserInfoItemView nickNameItem;

    @FindView(R.id.qq)
    public UserInfoItemView qqItem;

    @FindView(R.id.wechat)
    public UserInfoItemView weChatItem;

    @FindView(R.id.phone)
    public UserInfoItemView phoneItem;

    @FindView(R.id.account)
    public UserInfoItemView accountIdItem;

    // 供点击监听类访问 activity 与 presenter
    public static Activity activityForSync(UserInfoFragment fragment) {
        // Used by the avatar task as the activity that opens the picture selector.
        return fragment.activity;
    }

    /**
     * Used by the avatar task, which casts the result to ThirdPartyBindPage to read isCutMode.
     */
    public static BasePresenter presenterForSync(UserInfoFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Used by the avatar click listener to call requireLogin.
     */
    public static BasePresenter presenterForCheck(UserInfoFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Used by the nickname task as the activity that opens the edit page.
     */
    public static Activity activityForToast(UserInfoFragment fragment) {
        return fragment.activity;
    }

    /**
     * Used by the nickname click listener to call requireLogin.
     */
    public static BasePresenter presenterForBind(UserInfoFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Used by the WeChat row listener, which casts the result to ThirdPartyBindPage and calls
     * bindWx.
     */
    public static BasePresenter presenterForWeChat(UserInfoFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Used by the QQ row listener, which casts the result to ThirdPartyBindPage and calls bindQq.
     */
    public static BasePresenter presenterForQQ(UserInfoFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Used by the avatar task to read the limit message from resources.
     */
    public static Activity activityForResources(UserInfoFragment fragment) {
        return fragment.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public String getPageName() {
        return "UserInfoFragment";
    }

    @Override
    public void onViewReady(View v) {
        super.onViewReady(v);

        UserInfoNotifier.getInstance().addListener(this);

        // 显示用户信息统计
        UserInfoEvents.showUserInfo();

        // 修改头像
        avatarItem.setOnClickListener(new UserInfoFragment$new(this));

        // 昵称编辑
        nickNameItem.setOnClickListener(new UserInfoFragment$try(this));

        // 手机号
        phoneItem.setOnClickListener(new UserInfoFragment$case(this));

        // 微信绑定
        weChatItem.setOnClickListener(new UserInfoFragment$else(this));

        // QQ绑定
        qqItem.setOnClickListener(new UserInfoFragment$goto(this));
    }

    private CharSequence buildNickNameText(UserInfoBean infoBean) {
        CharSequence tipText;
        // While the nickname is under review, the suffix "（审核中）" is appended and only that suffix
        // is drawn in the text_in_check color. For example, "abc" becomes "abc（审核中）" with the
        // suffix colored. Otherwise the plain nickname is returned unchanged.
        if (infoBean.isNickNameInCheck()) {
            String nickName = infoBean.nickName;
            String tipString = "（审核中）";
            tipText = new StyleSpan2.StyleBuilder()
                    .setText(nickName + tipString)
                    .setHighlight(tipString)
                    .setColorRes(R.color.text_in_check)
                    .build();
        } else {
            tipText = infoBean.nickName;
        }
        return tipText;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserInfoNotifier.getInstance().removeListener(this);
    }

    @Override
    public void onUserInfo(UserInfoBean data) {
        // The avatar is loaded into the row's icon. The row's container is shown only while
        // isHeadIconInCheck is true.
        ImageLoader.loadUserAvatar(avatarItem.getIcon(), data.headIcon);

        // 如果用户的头像审核中
        avatarItem.setContainerVisible(data.isHeadIconInCheck());

        // 设置昵称
        nickNameItem.setValue(buildNickNameText(data));

        // 手机号
        phoneItem.setValue(data.phone);

        // 账号ID
        accountIdItem.setValue(String.valueOf(data.accountId));

        // 检测QQ、微信是否绑定
        boolean unbindQq = data.qqNickName == null;
        // A null nickname means that account is not bound. For example, a null qqNickName shows
        // "暂未绑定" and keeps the QQ row clickable, so its bind listener can run. A bound account
        // shows its nickname, and its row is made unclickable.
        boolean unbindWeChat = data.weChatNickName == null;

        weChatItem.setValue(unbindWeChat ? "暂未绑定" : data.weChatNickName);
        weChatItem.setClickable(unbindWeChat);

        qqItem.setValue(unbindQq ? "暂未绑定" : data.qqNickName);
        qqItem.setClickable(unbindQq);
    }
}
