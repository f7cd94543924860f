/*
 * Handles the notice dialog's cancel button: runs the dialog's cancel callback if there is one,
 * then dismisses. Each click first becomes a JoinPoint built from the static part made at class
 * load. It only goes on to invokeCancel when ViewClickAspect.isClickAllowed accepts the tag taken
 * from this listener.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NoticeCancelListener implements View.OnClickListener{
    public final NoticeDialog dialog;

    public NoticeCancelListener(NoticeDialog dialog){
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this,v);
        // The cast relies on Factory.makeJP's result also being a ProceedingJoinPoint.
        aroundOnClick(this,v,jp, ViewClickAspect.getInstance(),(ProceedingJoinPoint) jp);
    }

    public static void initJoinPoints(){
        Factory factory = new Factory("DlgNotice.java", NoticeCancelListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.h$new", "android.view.View", "v", "", "void"), 216);
    }
    /**
     * Set by the static block on class load, before any click can use it.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }
    public static final void aroundOnClick(NoticeCancelListener listenerClass, View view, JoinPoint jp, ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // The tag is this listener's default toString, so each instance is gated under its own
        // tag.
        String tag = pjp.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(tag)) {
            try {
                invokeCancel(listenerClass, view,pjp);
            } catch (Exception e) {
                // An exception from the callback is printed here, and the dismiss after it never
                // runs.
                e.printStackTrace();
            }
        }
    }

    public static final  void invokeCancel(NoticeCancelListener listenerClass, View view, JoinPoint jp) {
        if (listenerClass.dialog.cancelCallback != null) {
            // The callback gets the clicked view and the dialog while the dialog is still showing.
            listenerClass.dialog.cancelCallback.onButtonClick(view, listenerClass.dialog);
        }
        listenerClass.dialog.dismiss();
    }
}
