/*
 * Gates taps on the feedback screen's game row through ViewClickAspect, then lets the fragment
 * pick a game. onClick packs the tap into a join point using the static part created when the
 * class loads. onClick_aroundBody3 checks whether the aspect allows this listener's target string
 * and only then calls invokeClick.
 */
package app.game.feedback.binding;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.game.feedback.GameRunFeedbackFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameRunFeedbackGameLayoutClickListener implements View.OnClickListener{

    public final GameRunFeedbackViewBinder binder;
    /**
     * Fixed at construction, so each tap drives selectGame on the fragment this listener was made
     * for.
     */
    public final GameRunFeedbackFragment fragment;

    public GameRunFeedbackGameLayoutClickListener(GameRunFeedbackViewBinder binder, GameRunFeedbackFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This listener is both this and target, so the aspect's key is its default toString,
        // unique to the instance.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClick_aroundBody3(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }

    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Fills clickJoinPoint once on class load, ahead of any tap.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameRunFeedbackFragment_BindViewProcess.java", GameRunFeedbackGameLayoutClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.class.this.goto.new$new", "android.view.View", "view", "", "void"), 35);
    }

    public static final void invokeClick(GameRunFeedbackGameLayoutClickListener binding, View view, JoinPoint joinPoint) {
        binding.fragment.selectGame();
    }

    // Runs the click only when the aspect lets this target through.
    public static final void onClick_aroundBody3(GameRunFeedbackGameLayoutClickListener binding, View view, JoinPoint joinPoint, ViewClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                invokeClick(binding, view, proceedingJoinPoint);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
