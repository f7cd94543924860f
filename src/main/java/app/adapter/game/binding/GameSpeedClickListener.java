/*
 * Routes a click on a speed download list item through an AspectJ join point and ViewClickAspect,
 * and when the click is allowed calls the holder's onLocalGameClick. The join point's static part
 * is built once in the static initializer. Each click then makes a fresh join point, asks
 * ViewClickAspect about its target, and forwards to performClick inside a try block.
 */
package app.adapter.game.binding;

import android.view.View;

import com.zenneto.app.adapter.holder.game.GameSpeedDownloadListItemHolder;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSpeedClickListener implements View.OnClickListener{
    public final GameSpeedDownloadListItemBinder binder;
    public final GameSpeedDownloadListItemHolder holder;

    public GameSpeedClickListener(GameSpeedDownloadListItemBinder binder, GameSpeedDownloadListItemHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // A new join point is made on each click, with this listener as this and target and the
        // clicked view as argument; clickPoint is already set because the static initializer ran
        // when the class was initialized.
        JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
        aroundClick(this, v, point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    public static JoinPoint.StaticPart clickPoint;
    static {
        initJoinPoints();
    }
    public static void initJoinPoints() {
        Factory f = new Factory("GameSpeedDownloadListItemHolder_BindViewProcess.java", GameSpeedClickListener.class);
        // Records onClick as a method execution with one android.view.View parameter named view
        // and a void result.
        clickPoint = f.makeSJP(JoinPoint.METHOD_EXECUTION, f.makeMethodSig("1", "onClick", "break.static.else.else.try.try.native$new", "android.view.View", "view", "", "void"), 25);
    }
    // Runs the click only when ViewClickAspect allows it for this target.
    public static final void aroundClick(GameSpeedClickListener wrapper, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The target is this listener, so the key passed to isClickAllowed is its inherited
        // Object.toString, class name plus hash code.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                performClick(wrapper, view, proceedingJoinPoint);
            } catch (Exception e) {
                // Exceptions thrown by onLocalGameClick are printed and swallowed, so they never
                // reach the view's click dispatch.
                e.printStackTrace();
            }
        }
    }

    public static final void performClick(GameSpeedClickListener wrapper, View view,JoinPoint joinPoint) {
        wrapper.holder.onLocalGameClick();
    }
}
