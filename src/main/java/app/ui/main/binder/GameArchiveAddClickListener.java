/*
 * Calls the archive fragment's addUrl when its add button is tapped, provided ViewClickAspect
 * allows the tap. Each tap's join point reuses a static part created once at class load.
 * onClickGuarded performs the check and catches errors, and dispatchClick ignores the view because
 * addUrl takes none.
 */
package app.ui.main.binder;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.manager.GameArchiveFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameArchiveAddClickListener implements View.OnClickListener {

    /**
     * Shared by all instances and set once from the static block before any onClick runs.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;

    public final GameArchiveFragmentBinder binder;
    public final GameArchiveFragment fragment;

    static {
        initJoinPoints();
    }

    public GameArchiveAddClickListener(GameArchiveFragmentBinder binder,
                                       GameArchiveFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public static final void onClickGuarded(GameArchiveAddClickListener listener, View view,
                                            JoinPoint joinPoint, ViewClickAspect singleClickAspect,
                                            ProceedingJoinPoint proceedingJoinPoint) {
        // Checks by this listener's default toString, class name plus identity hash, which differs
        // from that of the fragment's other button listener, so the two buttons are judged apart.
        if (!ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            return;
        }
        try {
            // If addUrl throws, the stack trace is printed and the tap simply ends.
            dispatchClick(listener, view, proceedingJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Join point metadata describing the woven onClick method
    public static void initJoinPoints() {
        Factory factory = new Factory("GameArchiveFragment_BindViewProcess.java", GameArchiveAddClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.const.goto$new", "android.view.View",
                        "view", "", "void"), 27);
    }

    public static final void dispatchClick(GameArchiveAddClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.addUrl();
    }

    @Override
    public void onClick(View view) {
        // Runs the click through ViewClickAspect's around advice
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        onClickGuarded(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

}
