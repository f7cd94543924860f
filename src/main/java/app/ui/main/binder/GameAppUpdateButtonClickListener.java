/*
 * Sends a tap on the update fragment's button to onSelectAllClick after ViewClickAspect allows it.
 * A static part made once when the class initializes feeds each onClick's join point.
 * onClickGuarded asks the aspect, then dispatchClick calls the fragment with the tapped view.
 */
package app.ui.main.binder;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.manager.GameAppUpdateFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameAppUpdateButtonClickListener implements View.OnClickListener {

    /**
     * Assigned only by initJoinPoints from the static block, so it is ready before the first tap.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;

    public final GameAppUpdateFragmentBinder binder;
    public final GameAppUpdateFragment fragment;

    static {
        initJoinPoints();
    }

    public GameAppUpdateButtonClickListener(GameAppUpdateFragmentBinder binder,
                                            GameAppUpdateFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public static final void onClickGuarded(GameAppUpdateButtonClickListener listener, View view,
                                            JoinPoint joinPoint, ViewClickAspect singleClickAspect,
                                            ProceedingJoinPoint proceedingJoinPoint) {
        // The target passed to makeJP is this listener, so the key is its default toString of
        // class name and identity hash; a false result ends the tap here.
        if (!ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            return;
        }
        try {
            // Failures inside onSelectAllClick are printed, not rethrown, which leaves the
            // button's click dispatch unaffected.
            dispatchClick(listener, view, proceedingJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Join point metadata describing the woven onClick method
    public static void initJoinPoints() {
        Factory factory = new Factory("GameAppUpdateFragment_BindViewProcess.java", GameAppUpdateButtonClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.const.else$new", "android.view.View",
                        "view", "", "void"), 19);
    }

    public static final void dispatchClick(GameAppUpdateButtonClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onSelectAllClick(view);
    }

    @Override
    public void onClick(View view) {
        // Runs the click through ViewClickAspect's around advice
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        // Factory.makeJP returns an object that also implements ProceedingJoinPoint, so this cast
        // holds.
        onClickGuarded(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

}
