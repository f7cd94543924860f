/*
 * Submits the comment from the fragment when the send control is tapped. onClick builds a join
 * point from the static part created at class load and hands it to aroundClick. aroundClick gates
 * the call through the click aspect and then runs invokeClick, reporting any thrown Exception only
 * through printStackTrace.
 */
package app.ui.comment.binder;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.comment.CommentBaseFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SubmitClickListener implements View.OnClickListener {

    public final CommentBaseFragment fragment;
    public final CommentReplyBinder binder;

    public SubmitClickListener(CommentReplyBinder binder, CommentBaseFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Created by the static block, so it is always set before any listener can receive a click.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("CommentBaseFragment_BindViewProcess.java", SubmitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.class.goto.new$case", "android.view.View", "view", "", "void"), 32);
    }

    public static final void invokeClick(SubmitClickListener listener, View view, JoinPoint call) {
        listener.fragment.submitComment();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect allows it for this target.
    public static final void aroundClick(SubmitClickListener listener, View view, JoinPoint call, ViewClickAspect click, ProceedingJoinPoint point) {
        // When the aspect refuses, the tap is simply dropped: submitComment is not called and
        // nothing is retried later.
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                invokeClick(listener, view, point);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
