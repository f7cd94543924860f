/*
 * Routes taps on the report submit view through ViewClickAspect, then calls the fragment's submit
 * with the tapped view. onClick wraps the tap in a join point built from the static part prepared
 * at class load, and onClick_aroundBody3 asks the aspect whether this target may click before it
 * calls invokeClick.
 */
package app.game.detail.binding;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.game.detail.DetailReportFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DetailReportSubmitClickListener implements View.OnClickListener{

    public final DetailReportViewBinder binder;
    /**
     * Receiver of submit, fixed by the constructor, so every tap reaches the fragment this
     * listener was built for.
     */
    public final DetailReportFragment fragment;

    public DetailReportSubmitClickListener(DetailReportViewBinder binder, DetailReportFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both this and target, so the aspect checks this listener's
        // string form. Without a toString override, that is the class name plus the identity hash,
        // which differs per instance.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClick_aroundBody3(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }

    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any onClick can use it.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("DetailReportFragment_BindViewProcess.java", DetailReportSubmitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.class.this.else.try$new", "android.view.View", "view", "", "void"), 21);
    }

    public static final void invokeClick(DetailReportSubmitClickListener binding, View view, JoinPoint joinPoint) {
        binding.fragment.submit(view);
    }

    // Runs the click only when the aspect lets this target through.
    public static final void onClick_aroundBody3(DetailReportSubmitClickListener binding, View view, JoinPoint joinPoint, ViewClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                invokeClick(binding, view, proceedingJoinPoint);
            } catch(Exception e) {
                // Exceptions from submit are printed and dropped, so a failed submit does not
                // escape into click dispatch, though Errors still do.
                e.printStackTrace();
            }
        }
    }
}
