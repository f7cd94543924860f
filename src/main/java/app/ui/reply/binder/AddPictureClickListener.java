/*
 * Forwards a tap on the reply layout's add-picture button to the fragment's onAddPictureClick.
 * Each click makes a join point from the static part set up when the class loads. aroundClick
 * passes that join point to the click aspect's check, and only an allowed click reaches
 * invokeClick. A thrown Exception is printed there rather than passed back to the view.
 */
package app.ui.reply.binder;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.reply.ReplyPictureFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddPictureClickListener implements View.OnClickListener {

    public final ReplyPictureFragment fragment;
    public final ReplyPictureBinder binder;

    public AddPictureClickListener(ReplyPictureBinder binder, ReplyPictureFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Initialized by the static block before any instance exists, and shared by all add-picture
     * listeners.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ReplyPictureFragment_BindViewProcess.java", AddPictureClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.class.final.try$new", "android.view.View", "view", "", "void"), 19);
    }

    public static final void invokeClick(AddPictureClickListener listener, View view, JoinPoint call) {
        listener.fragment.onAddPictureClick();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect allows it for this target.
    public static final void aroundClick(AddPictureClickListener listener, View view, JoinPoint call, ViewClickAspect click, ProceedingJoinPoint point) {
        // The key is this listener's default toString, the class name plus identity hash, so each
        // listener instance gets its own check.
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                invokeClick(listener, view, point);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
