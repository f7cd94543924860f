/*
 * Handles the notice dialog's confirm button: runs sureCallback if set, then dismisses. Each click
 * becomes a JoinPoint built from the static part made at class load, and it reaches invokeSure
 * only when ViewClickAspect.isClickAllowed accepts the tag taken from this listener.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NoticeSureListener implements View.OnClickListener {
    public final NoticeDialog dialog;

    public NoticeSureListener(NoticeDialog dialog){
        this.dialog=dialog;
    }


    @Override
    public void onClick(View v) {

        JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this,v);
        // The cast relies on Factory.makeJP's result also being a ProceedingJoinPoint.
        aroundOnClick(this,v,jp, ViewClickAspect.getInstance(),(ProceedingJoinPoint) jp);
    }

    public static void initJoinPoints(){
        Factory factory = new Factory("DlgNotice.java", NoticeSureListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.h$try", "android.view.View", "v", "", "void"), 233);
    }
    /**
     * The static block sets this on class load, before any onClick can read it.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }
    public static final void aroundOnClick(NoticeSureListener listenerClass, View view, JoinPoint jp, ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // The tag is the listener's default toString, so clicks are gated separately for each
        // instance.
        String tag = pjp.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(tag)) {
            try {
                invokeSure(listenerClass, view ,pjp);
            } catch (Exception e) {
                // If the callback throws, the exception is printed here and the dismiss after it
                // is skipped.
                e.printStackTrace();
            }
        }
    }
    public static final  void invokeSure(NoticeSureListener listenerClass, View view, JoinPoint jp) {
        if (listenerClass.dialog.sureCallback != null) {
            // The callback runs with the dialog still showing and receives the clicked view.
            listenerClass.dialog.sureCallback.onButtonClick(view, listenerClass.dialog);
        }
        listenerClass.dialog.dismiss();
    }
}
