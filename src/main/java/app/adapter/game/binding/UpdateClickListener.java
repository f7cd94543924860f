/*
 * Sends clicks on the speed list item's update view to the holder's info handler, gated by
 * ViewClickAspect. The static join-point part for onClick is created once during class loading, so
 * it exists before any click. Each onClick then makes a new join point with this listener as
 * target and the view as argument, and passes it to aroundClick.
 */
package app.adapter.game.binding;

import android.view.View;

import com.zenneto.app.adapter.holder.game.GameSpeedListItemHolder;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UpdateClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart;

    public final GameSpeedListItemBinder binder;
    public final GameSpeedListItemHolder holder;

    static {
        initStaticPart();
    }

    public UpdateClickListener(GameSpeedListItemBinder binder, GameSpeedListItemHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    // Woven around-advice: the click only runs when ViewClickAspect allows it for this target.
    public static final void aroundClick(UpdateClickListener target, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // When isClickAllowed returns false, the holder's info handler is skipped for this click
        // and nothing else happens.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                runUpdate(target, view, proceedingJoinPoint);
            } catch (Exception e) {
                // Only Exception subclasses are caught, so an Error thrown from onInfoClick still
                // propagates out of onClick.
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameSpeedListItemHolder_BindViewProcess.java", UpdateClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.else.try.try.return$new", "android.view.View",
                        "view", "", "void"), 35);
    }

    public static final void runUpdate(UpdateClickListener target, View view, JoinPoint joinPoint) {
        target.holder.onInfoClick();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
