/*
 * Click listener for the avatar row. Each allowed click logs a stats event, wraps the avatar work
 * in a UserInfoFragment$new$AvatarTask and offers it to the presenter's requireLogin. If
 * requireLogin returns true the body stops; otherwise the task runs right away. onClick builds a
 * join point from the static part set when the class loads. onClickAround runs the body only if
 * ViewClickAspect.isClickAllowed accepts the target's string form, catching and printing any
 * Exception.
 */
package com.zenneto.app.fragment.user;

import android.view.View;

import app.ui.account.ThirdPartyBindPage;
import app.common.service.ui.stats.UserInfoEvents;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserInfoFragment$new implements View.OnClickListener{
    public final UserInfoFragment fragment;

    public UserInfoFragment$new(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static final void onClickBody(final UserInfoFragment$new listener, final View v, final JoinPoint joinPoint) {
        // 统计埋点
        UserInfoEvents.changeAvatar();
        // 需要登录的任务
        Runnable task = new UserInfoFragment$new$AvatarTask(listener);
        // 如果未登录则先登录才能进行任务
        if (((ThirdPartyBindPage) UserInfoFragment.presenterForCheck(listener.fragment)).requireLogin(task)) {
            // On a true result the body leaves the task to requireLogin and does not run it here
            // itself.
            return;
        }
        // 执行任务
        task.run();
    }

    // 点击切面：仅在允许点击时执行
    public static final void onClickAround(UserInfoFragment$new inner, View view, JoinPoint joinPoint,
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
        Factory factory = new Factory("UserInfoFragment.java", UserInfoFragment$new.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.user.UserInfoFragment$new", "android.view.View", "v", "", "void"), 65);
    }

    static {
        createJoinPoints();
    }
}
