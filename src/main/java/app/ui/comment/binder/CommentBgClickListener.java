/*
 * Closes the comment fragment's reply area when the background view behind it is tapped, the same
 * action the cancel control takes. A click creates a join point from the shared static part and
 * passes it to aroundClick. aroundClick consults the click aspect and calls invokeClick only when
 * the aspect agrees.
 */
package app.ui.comment.binder;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.comment.CommentBaseFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentBgClickListener implements View.OnClickListener {

    public final CommentBaseFragment fragment;
    public final CommentReplyBinder binder;

    public CommentBgClickListener(CommentReplyBinder binder, CommentBaseFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Filled in by the static initializer, so it is ready before the first onClick and is shared
     * by every instance.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("CommentBaseFragment_BindViewProcess.java", CommentBgClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.class.goto.new$try", "android.view.View", "view", "", "void"), 25);
    }

    public static final void invokeClick(CommentBgClickListener listener, View view, JoinPoint call) {
        listener.fragment.closeReply();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect allows it for this target.
    public static final void aroundClick(CommentBgClickListener listener, View view, JoinPoint call, ViewClickAspect click, ProceedingJoinPoint point) {
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                invokeClick(listener, view, point);
            } catch (Exception e) {
                // A failing closeReply is printed here and goes no further up the click dispatch;
                // an Error is not an Exception and would still propagate.
                e.printStackTrace();
            }
        }
    }
}
