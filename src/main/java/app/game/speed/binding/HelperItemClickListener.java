/*
 * Opens one game helper item when its view is clicked, gated by ViewClickAspect. Each instance
 * pairs a GameSpeedListFragment with a single GameHelperItemBean, so every item needs its own
 * listener. onClick builds a join point from the shared static part, aroundClick checks the target
 * with the aspect, and invokeClick passes the fragment's activity and the item to GameNavigator.
 */
package app.game.speed.binding;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.fragment.game.speed.GameSpeedListFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that opens a game helper item from {@link GameSpeedListFragment}.
 */
public class HelperItemClickListener implements View.OnClickListener {

    public final GameSpeedListFragment fragment;
    /**
     * Set at construction, so every click on this listener opens this same item.
     */
    public final GameHelperItemBean helperItem;

    public HelperItemClickListener(GameSpeedListFragment fragment, GameHelperItemBean helperItem) {
        this.fragment = fragment;
        this.helperItem = helperItem;
    }

    /**
     * Builds the join point and runs the click through {@link ViewClickAspect}.
     *
     * @param v the clicked view
     */
    @Override
    public void onClick(View v) {
        // This listener is both the this-object and the target, so the aspect key is this
        // instance's default toString, which is different for each item's listener.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, joinPoint,
                ViewClickAspect.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }

    // AspectJ static join point describing onClick
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Sets clickJoinPoint when the class initializes, before any onClick can run.
        createJoinPoints();
    }

    public static void createJoinPoints() {
        Factory factory = new Factory("GameSpeedListFragment.java",
                HelperItemClickListener.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.this.class.public",
                        "android.view.View", "v", "", "void"),
                356);
    }

    public static final void invokeClick(HelperItemClickListener _this, View v, JoinPoint joinPoint) {
        // Gets the activity through GameSpeedListFragment.getActivityForTip at click time, not at
        // construction. Any Exception thrown inside is caught by aroundClick.
        GameNavigator.handleHelperItem(GameSpeedListFragment.getActivityForTip(_this.fragment), _this.helperItem);
    }

    // Runs the click only when the aspect allows it for this target
    public static final void aroundClick(HelperItemClickListener _this, View v, JoinPoint joinPoint,
                                         ViewClickAspect aspectInstance,
                                         ProceedingJoinPoint aroundJoinPoint) {
        // When the aspect answers false, the click is dropped with no feedback.
        if (ViewClickAspect.isClickAllowed(aroundJoinPoint.getTarget().toString())) {
            try {
                invokeClick(_this, v, aroundJoinPoint);
            } catch (Exception e) {
                // Exceptions are printed and swallowed, while Errors still propagate to the
                // caller.
                e.printStackTrace();
            }
        }
    }
}
