/*
 * Click listener for the WeChat row: it shows a waiting toast, then casts the fragment's presenter
 * to ThirdPartyBindPage and calls bindWx. onClick wraps each click in a join point built from a
 * static part set up when the class loads. onClickAround runs the body only when
 * ViewClickAspect.isClickAllowed accepts the target's string form. An Exception from the body,
 * including a failed cast, is caught and its stack trace printed.
 */
package com.zenneto.app.fragment.user;

import android.view.View;

import app.ui.account.ThirdPartyBindPage;
import app.util.ToastUtil;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserInfoFragment$else implements View.OnClickListener{
    public final UserInfoFragment fragment;

    public UserInfoFragment$else(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The toast is shown before the cast and the bindWx call, so it still appears if either of
     * them throws.
     */
    public static final void onClickBody(final UserInfoFragment$else listener, final View v, final JoinPoint joinPoint) {
        // 显示弹窗提示
        ToastUtil.getInstance().show2("正在跳转微信授权页面，请稍候...");
        ((ThirdPartyBindPage) UserInfoFragment.presenterForWeChat(listener.fragment)).bindWx();
    }

    // 点击切面：仅在允许点击时执行
    public static final void onClickAround(UserInfoFragment$else inner, View view, JoinPoint joinPoint,
            ViewClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClickBody(inner, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClickAround(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static JoinPoint.StaticPart ajc$tjp_0;

    public static void createJoinPoints() {
        Factory factory = new Factory("UserInfoFragment.java", UserInfoFragment$else.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.user.UserInfoFragment$else", "android.view.View", "v", "", "void"), 116);
    }

    static {
        createJoinPoints();
    }
}
