/*
 * Gates taps on the feedback submit button through ViewClickAspect before asking the fragment to
 * submit its feedback. onClick creates a join point from the static part that the class sets up on
 * load. onClick_aroundBody3 then lets the aspect accept or drop the tap by this listener's target
 * string before invokeClick runs.
 */
package app.game.feedback.binding;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.game.feedback.GameRunFeedbackFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameRunFeedbackSubmitClickListener implements View.OnClickListener{

    public final GameRunFeedbackViewBinder binder;
    /**
     * Set once, so every allowed tap submits through the same fragment.
     */
    public final GameRunFeedbackFragment fragment;

    public GameRunFeedbackSubmitClickListener(GameRunFeedbackViewBinder binder, GameRunFeedbackFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The listener stands as both this and target, so the aspect compares this instance's
        // default toString, which includes its identity hash.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClick_aroundBody3(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }

    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Class load sets clickJoinPoint once, before any onClick reads it.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameRunFeedbackFragment_BindViewProcess.java", GameRunFeedbackSubmitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.class.this.goto.new$try", "android.view.View", "view", "", "void"), 42);
    }

    public static final void invokeClick(GameRunFeedbackSubmitClickListener binding, View view, JoinPoint joinPoint) {
        binding.fragment.submitFeedback();
    }

    // Runs the click only when the aspect lets this target through.
    public static final void onClick_aroundBody3(GameRunFeedbackSubmitClickListener binding, View view, JoinPoint joinPoint, ViewClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                invokeClick(binding, view, proceedingJoinPoint);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
