/*
 * Forwards taps on the developer section title to the holder's onMoreClick. Each tap builds an
 * AspectJ join point with this listener as both this and target and the view as its argument,
 * using the static part set when the class loads. onClickAdvice passes the target's string form to
 * ViewClickAspect.isClickAllowed and runs onClickBody only if it returns true. An exception thrown
 * by the body is printed and swallowed.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoPublisherHolder;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 游戏详情-开发商
 */

public class GameDetailPublisherClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart staticPart;

    public final GameDetailPublisherBinder binder;
    public final GameDetailInfoPublisherHolder holder;

    static {
        initStaticPart();
    }

    public GameDetailPublisherClickListener(GameDetailPublisherBinder binder, GameDetailInfoPublisherHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    // Runs the click body only when the aspect allows the click
    public static final void onClickAdvice(GameDetailPublisherClickListener listener, View v, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The target is this listener, whose toString comes from Object, so the key is per
        // instance.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString()))
            try {
                onClickBody(listener, v, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameDetailInfoPublisherHolder_BindViewProcess.java", GameDetailPublisherClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.else.try.try.extends.const$new", "android.view.View", "view", "", "void"), 18);
    }

    public static final void onClickBody(GameDetailPublisherClickListener listener, View v, JoinPoint point) {
        listener.holder.onMoreClick();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(staticPart, this, this, v);
        // The cast works because the join point from Factory.makeJP also implements
        // ProceedingJoinPoint.
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
