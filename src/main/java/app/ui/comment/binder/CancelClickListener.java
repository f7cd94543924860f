/*
 * Closes the comment fragment's reply area when the cancel control is tapped. Each click wraps
 * itself in an AspectJ join point built from a static part prepared at class load. aroundClick
 * then asks the click aspect whether this target may fire before invokeClick runs, and it prints
 * any Exception instead of letting it escape.
 */
package app.ui.comment.binder;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.comment.CommentBaseFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CancelClickListener implements View.OnClickListener {

    public final CommentBaseFragment fragment;
    public final CommentReplyBinder binder;

    public CancelClickListener(CommentReplyBinder binder, CommentBaseFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Set once at class load, before any instance exists, so onClick never reads it as null.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("CommentBaseFragment_BindViewProcess.java", CancelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.class.goto.new$new", "android.view.View", "view", "", "void"), 18);
    }

    public static final void invokeClick(CancelClickListener listener, View view, JoinPoint call) {
        listener.fragment.closeReply();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect allows it for this target.
    public static final void aroundClick(CancelClickListener listener, View view, JoinPoint call, ViewClickAspect click, ProceedingJoinPoint point) {
        // The target is this listener. It has no toString of its own, so its key is the class name
        // plus the identity hash, and each instance is checked separately.
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                invokeClick(listener, view, point);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
