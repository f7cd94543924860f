/*
 * Click listener for the phone row; it only shows a fixed tip toast. onClick builds a join point
 * from the static part prepared when the class loads and passes it to onClickAround. onClickAround
 * runs onClickBody only if ViewClickAspect.isClickAllowed accepts the string form of the click
 * target. An Exception thrown by the body is caught and its stack trace printed instead of
 * reaching the caller.
 */
package com.zenneto.app.fragment.user;

import android.view.View;

import app.util.ToastUtil;

import com.zenneto.app.R;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserInfoFragment$case implements View.OnClickListener{
    /**
     * The fragment is used only to read the tip string from its resources.
     */
    public final UserInfoFragment fragment;

    public UserInfoFragment$case(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static final void onClickBody(final UserInfoFragment$case listener, final View v, final JoinPoint joinPoint) {
        // 显示弹窗提示
        ToastUtil.getInstance().showMessage(listener.fragment.getResources().getString(R.string.user_phone_click_tips));
    }

    // 点击切面：仅在允许点击时执行
    public static final void onClickAround(UserInfoFragment$case inner, View view, JoinPoint joinPoint,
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
        Factory factory = new Factory("UserInfoFragment.java", UserInfoFragment$case.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.user.UserInfoFragment$case", "android.view.View", "v", "", "void"), 110);
    }

    static {
        // The static block fills ajc$tjp_0 before any instance exists, so onClick never builds a
        // join point from an unset static part.
        createJoinPoints();
    }
}
