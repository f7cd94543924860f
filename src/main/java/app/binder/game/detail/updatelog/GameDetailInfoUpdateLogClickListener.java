/*
 * Handles clicks on the update-log row by passing each click through ViewClickAspect before
 * calling the holder's onGameClick. A join point is built per click from a static part that is
 * prepared once when the class loads. The aspect is asked whether that target may pass, and only
 * then does the body run; exceptions from the body are printed, not rethrown.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoUpdateLogHolder;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailInfoUpdateLogClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer, so it is filled before any onClick builds a join point from
     * it.
     */
    public static JoinPoint.StaticPart onClickStaticPart;
    public final GameDetailInfoUpdateLogBinder binder;
    public final GameDetailInfoUpdateLogHolder holder;

    static {
        // Runs once at class load; calling initStaticPart again replaces the shared static part
        // for every instance.
        initStaticPart();
    }

    public GameDetailInfoUpdateLogClickListener(GameDetailInfoUpdateLogBinder binder, GameDetailInfoUpdateLogHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    // Runs the click handler only when ViewClickAspect lets the target through.
    public static final void onClickAspect(GameDetailInfoUpdateLogClickListener listener, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The target is this listener, and it keeps Object's toString, so the check key is its
        // class name plus identity hash.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                // Only Exception is caught, so an Error thrown by the handler still reaches the
                // view.
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameDetailInfoUpdateLogHolder_BindViewProcess.java", GameDetailInfoUpdateLogClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.else.try.try.extends.while$new",
                        "android.view.View", "view", "", "void"), 25);
    }

    public static final void onClickBody(GameDetailInfoUpdateLogClickListener listener, View view, JoinPoint joinPoint) {
        listener.holder.onGameClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // The same join point goes in both as JoinPoint and as ProceedingJoinPoint.
        onClickAspect(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
