/*
 * Routes clicks to the fragment's onThirdButtonClick, gated by ViewClickAspect.isClickAllowed.
 * Each onClick builds a dynamic join point from the static clickPoint, with this listener as both
 * this and target. wrapWithAspect checks it, and performClick calls the fragment.
 */
package app.settings.binding;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.settings.ApkManagerFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ApkManagerShareClickListener implements View.OnClickListener {

    public ApkManagerShareClickListener(ApkManagerFragmentBinder binder, ApkManagerFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Filled in by the static initializer when the class loads. Instances only read it, and each
     * click combines it with the current listener and view.
     */
    public static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }
    public static void initJoinPoints() {
        Factory factory = new Factory("ApkManagerFragment_BindViewProcess.java", ApkManagerShareClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "break.static.else.class.super.new$try", "android.view.View", "view", "", "void"), 25);
    }

    public static final void performClick(ApkManagerShareClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.onThirdButtonClick();
    }

    // Runs the click only when the aspect lets it through for this target
    public static final void wrapWithAspect(ApkManagerShareClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect aspect,
            ProceedingJoinPoint pjp) {
        // The listener itself is the target, and toString is not overridden here. Each instance is
        // therefore checked under its own Object-style string, not a shared class-wide key.
        if (ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
            // Any Exception thrown by onThirdButtonClick is printed and ignored, so the click
            // dispatch keeps running; Errors pass through.
            try {
                performClick(listener, v, pjp);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final ApkManagerFragment fragment;

    public final ApkManagerFragmentBinder binder;

    @Override
    public void onClick(View view) {
        JoinPoint click = Factory.makeJP(clickPoint, this, this, view);
        // The cast holds only if Factory.makeJP hands back an object that is also a
        // ProceedingJoinPoint; otherwise ClassCastException is thrown here.
        wrapWithAspect(this, view, click, ViewClickAspect.getInstance(), (ProceedingJoinPoint)click);
    }
}
