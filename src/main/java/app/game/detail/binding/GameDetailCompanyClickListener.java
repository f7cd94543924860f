/*
 * Sends taps on the game detail company view through ViewClickAspect and then asks the fragment to
 * show its download button. onClick builds a join point from the static part made at class load,
 * and onClick_aroundBody3 lets the aspect gate the tap on this listener's target string before
 * invokeClick runs.
 */
package app.game.detail.binding;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailCompanyClickListener implements View.OnClickListener{

    public final GameDetailViewBinder binder;
    public final GameDetailPagerFragment fragment;

    public GameDetailCompanyClickListener(GameDetailViewBinder binder, GameDetailPagerFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // Factory.makeJP returns an object that is also a ProceedingJoinPoint, so this cast holds.
        // The target inside it is this listener, whose default toString is the key the aspect
        // checks.
        onClick_aroundBody3(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }

    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Class initialisation fills clickJoinPoint once, before the first onClick can read it.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameDetailPagerFragment_BindViewProcess.java", GameDetailCompanyClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.class.this.else.case$new", "android.view.View", "view", "", "void"), 45);
    }

    public static final void invokeClick(GameDetailCompanyClickListener binding, View view, JoinPoint joinPoint) {
        // The view argument is not passed on, so any tap that gets through has the same effect.
        binding.fragment.showDownloadButton();
    }

    // Runs the click only when the aspect lets this target through.
    public static final void onClick_aroundBody3(GameDetailCompanyClickListener binding, View view, JoinPoint joinPoint, ViewClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                invokeClick(binding, view, proceedingJoinPoint);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
