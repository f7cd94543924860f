/*
 * Handles a click on the invite code dialog's confirm control. onClick builds a join point from
 * the static part, this listener and the clicked view, and onClickAdvice asks ViewClickAspect
 * whether the click may proceed. Only an allowed click reaches invokeDismissCallback, which calls
 * the dialog's onConfirmClick. Any exception thrown there is printed and not rethrown, so the
 * click simply has no effect.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the invitation confirm button; each click is routed through {@link ViewClickAspect}.
 */
public class InviteCodeClickListener implements View.OnClickListener {

    public final InviteCodeViewHolder holder;
    public final InviteCodeDialog dialog;

    public InviteCodeClickListener(InviteCodeViewHolder holder, InviteCodeDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onClickAdvice(InviteCodeClickListener host, View v, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // The join point's target is this listener, so each listener instance is checked under its
        // own string form.
        String id = pjp.getTarget().toString();
        boolean result = ViewClickAspect.isClickAllowed(id);
        if (result) {
            try {
                invokeDismissCallback(host, v, pjp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Invoked once from the static block, so the static part exists before any listener instance
     * handles a click.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("DlgInputInviteCode_BindViewProcess.java", InviteCodeClickListener.class);
        clickJoinPoint = factory.makeSJP(
                JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                        "break.static.else.this.a$new", "android.view.View", "view", "", "void"), 25);
    }

    static {
        initJoinPoints();
    }

    /**
     * The confirm action is left entirely to the dialog; despite this method's name, whether the
     * dialog is dismissed depends on onConfirmClick.
     */
    public static final void invokeDismissCallback(InviteCodeClickListener host,
            View v, JoinPoint joinPoint) {
        host.dialog.onConfirmClick();
    }
}
