/*
 * Handles taps on the qq share button: each click passes through ViewClickAspect, and only then is
 * the holder's onFirstShareClick called. A static part is built once when the class loads, and
 * every click wraps it, this listener and the view into a new join point. If the aspect refuses,
 * nothing happens; if the body throws an Exception, it is printed and dropped.
 */
package app.binder.game.editor;

import android.view.View;

import com.zenneto.app.adapter.holder.game.editor.EditorDetailShareHolder;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditorDetailShareQqClickListener implements View.OnClickListener {
    /**
     * Assigned in the static block, so it is set before the first onClick.
     */
    public static JoinPoint.StaticPart onClickStaticPart;
    public final EditorDetailShareBinder binder;
    public final EditorDetailShareHolder holder;

    static {
        initStaticPart();
    }

    public EditorDetailShareQqClickListener(EditorDetailShareBinder binder, EditorDetailShareHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    // Runs the click handler only when ViewClickAspect lets the target through.
    public static final void onClickAspect(EditorDetailShareQqClickListener listener, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The check key is the target's toString; the target is this listener, which keeps
        // Object's class-name-and-hash form.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                // Only Exception is caught, so Errors from the share call still propagate.
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("EditorDetailShareHolder_BindViewProcess.java", EditorDetailShareQqClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.else.try.try.finally.super$new",
                        "android.view.View", "view", "", "void"), 18);
    }

    public static final void onClickBody(EditorDetailShareQqClickListener listener, View view, JoinPoint joinPoint) {
        // The view and join point arguments are not used here; only the holder's first share
        // method runs.
        listener.holder.onFirstShareClick();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAspect(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
