/*
 * Routes clicks on the bottom tip through ViewClickAspect: onClick builds a join point from the
 * shared static part, onClickAroundAdvice asks the aspect whether the target may click, and only
 * then does onClickBody call the holder's onBottomClick, which takes no view.
 */
package app.ui.speed;

import android.view.View;

import com.zenneto.app.adapter.game.GameSpeedRecommendAdapter;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SpeedBottomClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickStaticPart;
    public final SpeedBottomBinder binder;
    public final GameSpeedRecommendAdapter.GameSpeedRecommendBottomHolder holder;

    static {
        // Runs when the class loads, so clickStaticPart is set before any onClick reads it.
        initStaticParts();
    }

    public SpeedBottomClickListener(SpeedBottomBinder binder,
                                    GameSpeedRecommendAdapter.GameSpeedRecommendBottomHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    // Runs the click body only when the aspect lets this target's click through
    public static final void onClickAroundAdvice(SpeedBottomClickListener listener, View v, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The target is this listener, so the key is its default Object toString; if canClick is
        // false the click is silently dropped.
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                // Exceptions from the holder are printed and swallowed, so onClick returns
                // normally.
                onClickBody(listener, v, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticParts() {
        Factory factory;
        clickStaticPart = (factory = new Factory("GameSpeedRecommendBottomHolder_BindViewProcess.java", SpeedBottomClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.else.new.case$new", "android.view.View",
                "view", "", "void"), 18);
    }

    public static final void onClickBody(SpeedBottomClickListener listener, View v, JoinPoint point) {
        listener.holder.onBottomClick();
    }

    @Override
    public void onClick(View v) {
        // A fresh join point per click, with this listener as both this and target and the clicked
        // view as its argument.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
