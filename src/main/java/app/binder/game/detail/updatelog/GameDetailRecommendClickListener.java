/*
 * Forwards taps on the related-recommendations title to the holder's openGameDetail. onClick wraps
 * the tap in an AspectJ join point built from the class-level static part, with this listener as
 * this and target and the view as its argument. onClickAdvice lets ViewClickAspect.isClickAllowed
 * decide from the target's string form and only then calls onClickBody. An exception from the body
 * is caught and printed.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoRecommendHolder;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 游戏详情-相关推荐
 */

public class GameDetailRecommendClickListener implements View.OnClickListener {

    /**
     * Assigned once by the static initializer before any instance exists; onClick reads it on each
     * tap.
     */
    public static JoinPoint.StaticPart staticPart;

    public final GameDetailRecommendBinder binder;
    public final GameDetailInfoRecommendHolder holder;

    static {
        initStaticPart();
    }

    public GameDetailRecommendClickListener(GameDetailRecommendBinder binder, GameDetailInfoRecommendHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    // Runs the click body only when the aspect allows the click
    public static final void onClickAdvice(GameDetailRecommendClickListener listener, View v, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString()))
            try {
                onClickBody(listener, v, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameDetailInfoRecommendHolder_BindViewProcess.java", GameDetailRecommendClickListener.class);
        // Describes a public onClick that takes one View and returns void; only this description
        // is shared, and a new join point is built for each tap.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.else.try.try.extends.final$new", "android.view.View", "view", "", "void"), 18);
    }

    public static final void onClickBody(GameDetailRecommendClickListener listener, View v, JoinPoint point) {
        listener.holder.openGameDetail();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(staticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
