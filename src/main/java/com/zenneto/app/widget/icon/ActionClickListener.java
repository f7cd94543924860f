/*
 * Forwards a click on the action control of a PictureChoseIconView to its IconClickListener's
 * onPick, but only after ViewClickAspect approves it. A static join-point descriptor is built
 * once, when the class loads. Each onClick wraps this listener and the clicked view in a runtime
 * join point and passes it to the around advice. The advice asks ViewClickAspect.isClickAllowed
 * using the target's string form, and only then runs the body. Exceptions from the body are
 * printed and swallowed, so a failing pick handler never escapes the click.
 */
package com.zenneto.app.widget.icon;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ActionClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickJoinPoint;
    /**
     * The owning view, fixed at construction; its listener field is read again on every click, so
     * setListener can change the handler at any time.
     */
    public final PictureChoseIconView pictureView;

    static {
        initJoinPoint();
    }

    public ActionClickListener(PictureChoseIconView pictureView) {
        this.pictureView = pictureView;
    }

    // Runs the click body only if ViewClickAspect lets a click on this target through
    public static final void onClickAroundAdvice(ActionClickListener listener, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Both the this and target slots of the join point hold this listener, so the key the
        // aspect checks is this listener's toString.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("PictureChoseIconView.java", ActionClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.icon.PictureChoseIconView$try",
                "android.view.View", "view", "", "void"), 38);
    }

    public static final void onClickBody(ActionClickListener listener, View view, JoinPoint joinPoint) {
        // A null listener makes the click a no-op.
        if (PictureChoseIconView.getListener(listener.pictureView) != null) {
            PictureChoseIconView.getListener(listener.pictureView).onPick();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAroundAdvice(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
