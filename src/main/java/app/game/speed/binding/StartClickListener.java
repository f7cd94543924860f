/*
 * Handles clicks on the view that GameSpeedDetailBinder finds by the start button id and forwards
 * them to the fragment's onStopButtonClick when ViewClickAspect allows. A static block builds one
 * static join point when the class loads. onClick wraps it with this listener and the view,
 * aroundClick checks the target with the aspect, and invokeClick calls the fragment.
 */
package app.game.speed.binding;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.game.speed.GameSpeedDetailFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that {@link GameSpeedDetailBinder} sets on the start button.
 */
public class StartClickListener implements View.OnClickListener {

    public final GameSpeedDetailBinder binder;
    /**
     * Must be non-null, because invokeClick dereferences it on every allowed click.
     */
    public final GameSpeedDetailFragment fragment;

    public StartClickListener(GameSpeedDetailBinder binder, GameSpeedDetailFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Builds the join point and runs the click through {@link ViewClickAspect}.
     *
     * @param view the clicked view
     */
    @Override
    public void onClick(View view) {
        // The target is this listener, so the key the aspect checks is its default toString: the
        // class name plus the identity hash, which is different for each instance.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundClick(this, view, joinPoint,
                ViewClickAspect.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }

    // AspectJ static join point describing onClick
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Class initialization sets clickJoinPoint before any instance can receive a click.
        createJoinPoints();
    }

    public static void createJoinPoints() {
        Factory factory = new Factory("GameSpeedDetailFragment_BindViewProcess.java",
                StartClickListener.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick",
                        "break.static.else.class.this.class.import$try",
                        "android.view.View", "view", "", "void"),
                78);
    }

    public static final void invokeClick(StartClickListener _this, View v, JoinPoint joinPoint) {
        // Reached only through aroundClick, after the aspect check has passed.
        _this.fragment.onStopButtonClick(v);
    }

    // Runs the click only when the aspect allows it for this target
    public static final void aroundClick(StartClickListener _this, View v, JoinPoint joinPoint,
                                         ViewClickAspect aspectInstance,
                                         ProceedingJoinPoint aroundJoinPoint) {
        // When the aspect answers false, the click is dropped with no feedback.
        if (ViewClickAspect.isClickAllowed(aroundJoinPoint.getTarget().toString())) {
            try {
                invokeClick(_this, v, aroundJoinPoint);
            } catch (Exception e) {
                // Exceptions from the fragment handler are printed and not rethrown, while Errors
                // still propagate.
                e.printStackTrace();
            }
        }
    }
}
