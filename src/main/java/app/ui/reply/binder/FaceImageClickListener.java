/*
 * Calls the face fragment's onBackClick when the image control in the face panel is tapped.
 * onClick creates a join point from the static part built at class load and passes it to
 * aroundClick. aroundClick asks the click aspect for permission first and calls invokeClick only
 * if it is granted. Exceptions are caught and printed so that they stay inside this handler.
 */
package app.ui.reply.binder;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.reply.FacePagerFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FaceImageClickListener implements View.OnClickListener {

    public final FacePagerFragment fragment;
    public final FacePagerBinder binder;

    public FaceImageClickListener(FacePagerBinder binder, FacePagerFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Assigned in the static initializer, so it is never null by the time a click arrives.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("FacePagerFragment_BindViewProcess.java", FaceImageClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.class.final.new$try", "android.view.View", "view", "", "void"), 26);
    }

    public static final void invokeClick(FaceImageClickListener listener, View view, JoinPoint call) {
        listener.fragment.onBackClick();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect allows it for this target.
    public static final void aroundClick(FaceImageClickListener listener, View view, JoinPoint call, ViewClickAspect click, ProceedingJoinPoint point) {
        // The target string comes from this listener's inherited toString, which differs per
        // instance because of the identity hash.
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                invokeClick(listener, view, point);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
