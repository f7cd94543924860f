/*
 * Routes clicks on the new tab through ViewClickAspect: onClick makes a join point from the shared
 * static part, onClickAroundAdvice lets the aspect decide from the target whether the click may
 * pass, and only then does onClickBody hand the view to the holder's onNewestClick.
 */
package app.ui.speed;

import android.view.View;

import com.zenneto.app.adapter.game.GameSpeedRecommendAdapter;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CategoryNewClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickStaticPart;
    public final SpeedCategoryBinder binder;
    public final GameSpeedRecommendAdapter.GameSpeedRecommendCategoryHolder holder;

    static {
        // Runs when the class loads, so clickStaticPart exists before the first onClick uses it.
        initStaticParts();
    }

    public CategoryNewClickListener(SpeedCategoryBinder binder,
                                    GameSpeedRecommendAdapter.GameSpeedRecommendCategoryHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    // Runs the click body only when the aspect lets this target's click through
    public static final void onClickAroundAdvice(CategoryNewClickListener listener, View v, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The target is this listener, so the key is its default Object toString, class name plus
        // hash code; a false answer drops the click.
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                // Any Exception from the holder is printed and not rethrown, so the click handler
                // returns normally.
                onClickBody(listener, v, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticParts() {
        Factory factory;
        clickStaticPart = (factory = new Factory("GameSpeedRecommendCategoryHolder_BindViewProcess.java", CategoryNewClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.else.new.else$new", "android.view.View",
                "view", "", "void"), 19);
    }

    public static final void onClickBody(CategoryNewClickListener listener, View v, JoinPoint point) {
        listener.holder.onNewestClick(v);
    }

    @Override
    public void onClick(View v) {
        // Each click gets its own join point, with this listener as this and target and the view
        // as its single argument.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
