/*
 * Triggers the archive fragment's saveAndRestart when its main button is tapped and
 * ViewClickAspect lets the tap through. onClick creates a join point from the static part set up
 * at class initialization. onClickGuarded checks and guards that join point, and dispatchClick
 * calls the fragment without the view.
 */
package app.ui.main.binder;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.manager.GameArchiveFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameArchiveButtonClickListener implements View.OnClickListener {

    /**
     * Filled in once by the static initializer and reused for every tap on any instance.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;

    public final GameArchiveFragmentBinder binder;
    public final GameArchiveFragment fragment;

    static {
        initJoinPoints();
    }

    public GameArchiveButtonClickListener(GameArchiveFragmentBinder binder,
                                          GameArchiveFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public static final void onClickGuarded(GameArchiveButtonClickListener listener, View view,
                                            JoinPoint joinPoint, ViewClickAspect singleClickAspect,
                                            ProceedingJoinPoint proceedingJoinPoint) {
        // The key string is this listener's default toString; when the aspect returns false,
        // saveAndRestart is not called.
        if (!ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            return;
        }
        try {
            // Exceptions from saveAndRestart are printed and dropped rather than passed back to
            // the view.
            dispatchClick(listener, view, proceedingJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Join point metadata describing the woven onClick method
    public static void initJoinPoints() {
        Factory factory = new Factory("GameArchiveFragment_BindViewProcess.java", GameArchiveButtonClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.const.goto$try", "android.view.View",
                        "view", "", "void"), 34);
    }

    public static final void dispatchClick(GameArchiveButtonClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.saveAndRestart();
    }

    @Override
    public void onClick(View view) {
        // Runs the click through ViewClickAspect's around advice
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        // The cast is valid because the join point from Factory.makeJP is also a
        // ProceedingJoinPoint.
        onClickGuarded(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

}
