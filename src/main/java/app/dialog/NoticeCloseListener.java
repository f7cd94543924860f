/*
 * Handles the notice dialog's close view by passing each click through ViewClickAspect's gate and
 * then calling dialog.onCloseClick(). onClick wraps the click in a JoinPoint from the static part
 * made at class load. aroundOnClick asks isClickAllowed with the listener's tag, and invokeClose
 * does the close.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NoticeCloseListener implements View.OnClickListener {
    public final NoticeCloseBinder binder;
    public final NoticeDialog dialog;

    public NoticeCloseListener(NoticeCloseBinder binder, NoticeDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {

        JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
        // The cast relies on Factory.makeJP's result also being a ProceedingJoinPoint.
        aroundOnClick(this, v, jp, ViewClickAspect.getInstance(), (ProceedingJoinPoint) jp);
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("DlgNotice_BindViewProcess.java", NoticeCloseListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.i$new", "android.view.View", "view", "", "void"), 18);
    }

    /**
     * Filled by the static block on class load, so onClick never sees it unset.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    public static final void aroundOnClick(NoticeCloseListener listenerClass, View view, JoinPoint jp, ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // The target is this listener, so the tag is its default identity string, separate for
        // each instance.
        String tag = pjp.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(tag)) {
            try {
                invokeClose(listenerClass, view, pjp);
            } catch (Exception e) {
                // An exception thrown while closing is printed and swallowed, so it does not leave
                // the click.
                e.printStackTrace();
            }
        }
    }

    public static final void invokeClose(NoticeCloseListener listenerClass, View view, JoinPoint jp) {
        listenerClass.dialog.onCloseClick();
    }
}
