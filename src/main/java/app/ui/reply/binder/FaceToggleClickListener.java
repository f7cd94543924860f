/*
 * Calls the face fragment's onFaceToggleClick when the face control is tapped. Each click builds a
 * join point from a static part prepared once at class load. aroundClick then lets the click
 * aspect decide whether this listener may act, and only an approved click runs invokeClick. Any
 * Exception is printed rather than thrown back to the view.
 */
package app.ui.reply.binder;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.reply.FacePagerFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FaceToggleClickListener implements View.OnClickListener {

    public final FacePagerFragment fragment;
    public final FacePagerBinder binder;

    public FaceToggleClickListener(FacePagerBinder binder, FacePagerFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Set by the static block at class load and shared across instances, so onClick can rely on
     * it.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("FacePagerFragment_BindViewProcess.java", FaceToggleClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.class.final.new$new", "android.view.View", "view", "", "void"), 19);
    }

    public static final void invokeClick(FaceToggleClickListener listener, View view, JoinPoint call) {
        listener.fragment.onFaceToggleClick();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect allows it for this target.
    public static final void aroundClick(FaceToggleClickListener listener, View view, JoinPoint call, ViewClickAspect click, ProceedingJoinPoint point) {
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                invokeClick(listener, view, point);
            } catch (Exception e) {
                // Swallowing the Exception keeps a failing toggle from breaking click dispatch;
                // the fragment gets no signal that it failed.
                e.printStackTrace();
            }
        }
    }
}
