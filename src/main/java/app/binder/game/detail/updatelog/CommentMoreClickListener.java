/*
 * Handles taps on the comment section's "more" view by calling onCloseClick on the comment holder.
 * Each tap builds an AspectJ join point from the static part prepared at class load and passes it
 * to onClickAdvice. That method asks ViewClickAspect.isClickAllowed whether the click may run and
 * only then calls onClickBody. Any exception from the body is printed and swallowed.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoCommentHolder;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 游戏详情-用户评论-更多
 */

public class CommentMoreClickListener implements View.OnClickListener {

    /**
     * Set once by the static initializer, before any instance exists; onClick reads it on every
     * tap.
     */
    public static JoinPoint.StaticPart staticPart;

    public final GameDetailCommentBinder binder;
    public final GameDetailInfoCommentHolder holder;

    static {
        initStaticPart();
    }

    public CommentMoreClickListener(GameDetailCommentBinder binder, GameDetailInfoCommentHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    // Runs the click body only when the aspect allows the click
    public static final void onClickAdvice(CommentMoreClickListener listener, View v, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The target is this listener, and its toString comes from Object (class name plus hash),
        // so each listener instance gets its own key.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString()))
            try {
                onClickBody(listener, v, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameDetailInfoCommentHolder_BindViewProcess.java", CommentMoreClickListener.class);
        // Describes the execution of a public void onClick(View); each join point built in onClick
        // carries this description.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.else.try.try.extends.try$try", "android.view.View", "view", "", "void"), 26);
    }

    public static final void onClickBody(CommentMoreClickListener listener, View v, JoinPoint point) {
        listener.holder.onCloseClick();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(staticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
