/*
 * Forwards the clicked view to the fragment's onCancelClick, provided
 * ViewClickAspect.isClickAllowed approves the click. onClick creates a join point from the static
 * clickPoint, with the listener as target and the view as argument. wrapWithAspect checks it, and
 * performClick makes the call.
 */
package app.settings.binding;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.settings.DownByWifiFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DownByWifiCancelClickListener implements View.OnClickListener {

    public DownByWifiCancelClickListener(DownByWifiFragmentBinder binder, DownByWifiFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Initialized by the static block on class load. Every click shares it and adds only the
     * listener and view.
     */
    public static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }
    public static void initJoinPoints() {
        Factory factory = new Factory("DownByWifiFragment_BindViewProcess.java", DownByWifiCancelClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "break.static.else.class.super.try$new", "android.view.View", "view", "", "void"), 18);
    }

    public static final void performClick(DownByWifiCancelClickListener listener, View v, JoinPoint joinPoint) {
        // Unlike a no-argument handler, the clicked view is passed through to the fragment.
        listener.fragment.onCancelClick(v);
    }

    // Runs the click only when the aspect lets it through for this target
    public static final void wrapWithAspect(DownByWifiCancelClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect aspect,
            ProceedingJoinPoint pjp) {
        // The string checked is the listener's own toString, taken from the join point target.
        // Since toString is not overridden, it is Object's form and unique per instance.
        if (ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
            // Exceptions from onCancelClick are printed and swallowed, so nothing propagates to
            // the view; Errors still escape.
            try {
                performClick(listener, v, pjp);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final DownByWifiFragment fragment;

    public final DownByWifiFragmentBinder binder;

    @Override
    public void onClick(View view) {
        JoinPoint click = Factory.makeJP(clickPoint, this, this, view);
        // Casting assumes the join point from Factory.makeJP also implements ProceedingJoinPoint;
        // otherwise this throws ClassCastException.
        wrapWithAspect(this, view, click, ViewClickAspect.getInstance(), (ProceedingJoinPoint)click);
    }
}
