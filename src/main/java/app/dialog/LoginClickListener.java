/*
 * Handles clicks on the login-guide button by passing each one through ViewClickAspect's gate
 * before closing the dialog. onClick builds a JoinPoint from the static part made once at class
 * load. aroundOnClick asks isClickAllowed with a tag taken from the listener and only then calls
 * invokeClick, which calls dialog.onCloseClick().
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginClickListener implements View.OnClickListener{
    public final DlgLoginGuideBinder binder;
    public final LoginGuideDialog dialog;

    public LoginClickListener(DlgLoginGuideBinder binder,LoginGuideDialog dialog){
        this.binder=binder;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this,view);
        // The cast relies on the object from Factory.makeJP also being a ProceedingJoinPoint.
        aroundOnClick(this,view,jp, ViewClickAspect.getInstance(),(ProceedingJoinPoint) jp);
    }

    public static void initJoinPoints(){
        Factory factory = new Factory("DlgLoginGuide_BindViewProcess.java", LoginClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.g$new", "android.view.View", "view", "", "void"), 18);
    }
    /**
     * Assigned by the static block when the class loads, so it is set before any onClick runs.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }
    public static final void aroundOnClick(LoginClickListener listenerClass, View view, JoinPoint jp, ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // The target is this listener, which does not override toString, so the tag is its default
        // identity string, one per listener instance.
        String tag = pjp.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(tag)) {
            try {
                invokeClick(listenerClass, view,pjp);
            } catch (Exception e) {
                // Exceptions from closing are printed and swallowed, so they never leave the click
                // handler.
                e.printStackTrace();
            }
        }
    }

    public static final  void invokeClick(LoginClickListener listenerClass, View view, JoinPoint jp) {
        listenerClass.dialog.onCloseClick();
    }
}
