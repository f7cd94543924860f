/*
 * Forwards clicks on the speed tab to the fragment's onSpeedClick once ViewClickAspect.canClick
 * allows them. Each onClick makes an AspectJ join point from clickStaticPart and hands it, with
 * the aspect singleton, to onClickAdvice, which then runs invoke.
 */
package app.ui.main;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.MainFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首页控件点击事件监听器
 */
public class SpeedTabClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickStaticPart;

    public final MainFragment fragment;
    public final MainTabBinder binder;

    static {
        // Runs at class load, so clickStaticPart exists before any speed-tab click.
        initStaticPart();
    }

    public SpeedTabClickListener(MainTabBinder binder, MainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    // 通过ViewClickAspect的检查后才执行点击
    public static final void onClickAdvice(SpeedTabClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The key is this instance's default toString, so the click check is kept per listener; a
        // false answer ends the click with no effect.
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                invoke(listener, view, proceedingPoint);
            } catch (Exception e) {
                // Exceptions from onSpeedClick are printed and not passed on.
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("MainFragment_BindViewProcess.java", SpeedTabClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.case$case", "android.view.View", "view",
                "", "void"), 39);
    }

    @Override
    public void onClick(View v) {
        // Records this listener as both this and target, with the tab view as argument.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    public static final void invoke(SpeedTabClickListener listener, View v, JoinPoint point) {
        listener.fragment.onSpeedClick(v);
    }
}
