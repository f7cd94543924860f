/*
 * Click listener for the real-name submit button. Each click builds a join point from the static
 * part prepared when the class loads. It then passes through aroundClick, which asks
 * ViewClickAspect whether the click is allowed before calling submitAuthentication. That step
 * validates the fragment's name and ID inputs, hands the trimmed values to the host's presenter
 * and hides the keyboard.
 */
package com.zenneto.app.fragment.manager;

import android.view.View;

import app.util.InputMethodHelper;
import app.common.service.report.page.RealNameAuthActivity;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AuthenticationFragment$new implements View.OnClickListener {

    /**
     * Set once in the static initializer, so it is ready before any onClick builds a join point
     * from it.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final AuthenticationFragment fragment;

    static {
        initJoinPoints();
    }

    public AuthenticationFragment$new(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stops at the first failed check, so the ID field is checked only after the name passes.
     * Because hiding the keyboard comes last, the keyboard stays open when either check fails.
     */
    public static final void submitAuthentication(AuthenticationFragment$new authFragment$new, View view, JoinPoint joinPoint) {
        if (!authFragment$new.fragment.nameInput.checkName()) {
            return;
        }
        if (!authFragment$new.fragment.idNumberInput.checkInput()) {
            return;
        }
        String realName = authFragment$new.fragment.nameInput.getText().toString().trim();
        String idNumber = authFragment$new.fragment.idNumberInput.getText().toString().trim();
        ((RealNameAuthActivity) AuthenticationFragment.getPresenter(authFragment$new.fragment)).submitRealName(realName, idNumber);

        InputMethodHelper.getInstance().hideKeyboard(AuthenticationFragment.getHostActivity(authFragment$new.fragment));
    }

    /**
     * A click rejected by isClickAllowed is dropped without feedback. Any exception thrown by the
     * submit is printed and swallowed, so a failing submit does not crash the page.
     */
    public static final void aroundClick(AuthenticationFragment$new authFragment$new, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                submitAuthentication(authFragment$new, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The signature describes onClick on this class with a single View parameter, which matches
     * the join point that onClick creates.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("AuthenticationFragment.java", AuthenticationFragment$new.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.fragment.manager.AuthenticationFragment$new", "android.view.View", "v", "",
                "void"), 79);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

}
