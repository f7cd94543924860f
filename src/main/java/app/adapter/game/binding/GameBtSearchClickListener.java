/*
 * Handles a click on a search result's action button by routing it through an AspectJ join point
 * and ViewClickAspect before calling holder.onActionClick. onClick builds a join point from the
 * static part clickPoint, which the static initializer creates once when the class is initialized.
 * aroundClick then asks ViewClickAspect whether the click may run, and if so performClick forwards
 * the clicked view to the holder.
 */
package app.adapter.game.binding;

import android.view.View;

import com.zenneto.app.adapter.holder.game.GameBtSearchItemHolder;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameBtSearchClickListener implements View.OnClickListener{
    public final GameBtSearchItemBinder binder;
    public final GameBtSearchItemHolder holder;

    public GameBtSearchClickListener(GameBtSearchItemBinder binder, GameBtSearchItemHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // The listener is both this and target of the join point, and the clicked view is its
        // single argument.
        JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
        aroundClick(this, v, point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    public static JoinPoint.StaticPart clickPoint;
    static {
        initJoinPoints();
    }
    public static void initJoinPoints() {
        Factory f = new Factory("GameBtSearchItemHolder_BindViewProcess.java", GameBtSearchClickListener.class);
        // Describes onClick as a method execution taking one android.view.View named view and
        // returning void; every listener instance shares this one StaticPart.
        clickPoint = f.makeSJP(JoinPoint.METHOD_EXECUTION, f.makeMethodSig("1", "onClick", "break.static.else.else.try.try.break$new", "android.view.View", "view", "", "void"), 21);
    }
    // Runs the click only when ViewClickAspect allows it for this target.
    public static final void aroundClick(GameBtSearchClickListener wrapper, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // getTarget() is this listener, whose inherited Object.toString gives class name plus hash
        // code, so the permission check is keyed to the listener instance.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                performClick(wrapper, view, proceedingJoinPoint);
            } catch (Exception e) {
                // Any Exception from the holder is printed and swallowed, so the view's click
                // dispatch never sees it; Errors still propagate.
                e.printStackTrace();
            }
        }
    }

    public static final void performClick(GameBtSearchClickListener wrapper, View view,JoinPoint joinPoint) {
        wrapper.holder.onActionClick(view);
    }
}
