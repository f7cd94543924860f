/*
 * Forwards clicks on the user tab to the fragment's onManagerClick when ViewClickAspect.canClick
 * permits. onClick turns the click into an AspectJ join point from clickStaticPart, and
 * onClickAdvice performs the check before invoke makes the call.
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
public class UserTabClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickStaticPart;

    public final MainFragment fragment;
    public final MainTabBinder binder;

    static {
        // Prepares clickStaticPart at class load, ahead of every onClick.
        initStaticPart();
    }

    public UserTabClickListener(MainTabBinder binder, MainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    // 通过ViewClickAspect的检查后才执行点击
    public static final void onClickAdvice(UserTabClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // canClick is keyed by this listener's toString, which this class leaves as Object's, so
        // each instance is judged separately; refused clicks vanish silently.
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                invoke(listener, view, proceedingPoint);
            } catch (Exception e) {
                // An Exception from onManagerClick is printed and stops here.
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("MainFragment_BindViewProcess.java", UserTabClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.case$try", "android.view.View", "view",
                "", "void"), 32);
    }

    @Override
    public void onClick(View v) {
        // The listener is both this and target of the join point; the view is the one argument.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    public static final void invoke(UserTabClickListener listener, View v, JoinPoint point) {
        listener.fragment.onManagerClick(v);
    }
}
