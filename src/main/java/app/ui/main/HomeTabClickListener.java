/*
 * Gated handler for the home tab: onClick builds an AspectJ join point from clickStaticPart and
 * passes it to onClickAdvice, which consults ViewClickAspect.canClick and, on approval, runs
 * invoke to call the fragment's onHomeClick.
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
public class HomeTabClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickStaticPart;

    public final MainFragment fragment;
    public final MainTabBinder binder;

    static {
        // Sets clickStaticPart when the class loads, so it is ready before the first click.
        initStaticPart();
    }

    public HomeTabClickListener(MainTabBinder binder, MainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    // 通过ViewClickAspect的检查后才执行点击
    public static final void onClickAdvice(HomeTabClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // canClick receives this listener's toString, not overridden by this class, so each
        // instance is checked on its own; denied clicks are dropped.
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                invoke(listener, view, proceedingPoint);
            } catch (Exception e) {
                // Exceptions raised by onHomeClick are printed rather than rethrown.
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("MainFragment_BindViewProcess.java", HomeTabClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.case$new", "android.view.View", "view",
                "", "void"), 25);
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as this and target and the tab view as argument.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    public static final void invoke(HomeTabClickListener listener, View v, JoinPoint point) {
        listener.fragment.onHomeClick(v);
    }
}
