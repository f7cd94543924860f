/*
 * Passes a click on the submit-game view through ViewClickAspect and, if allowed, calls the search
 * fragment's onSearchClick. The class prepares one static join-point part at load time. onClick
 * combines that part with this listener and the view into a join point, which aroundClick uses to
 * query the gate. A handler exception is printed and swallowed, not propagated to the caller.
 */
package app.ui.binder.search;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.game.search.GameSearchFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSearchSubmitClickListener implements View.OnClickListener {
    public final GameSearchFragment fragment;
    public final GameSearchSubmitBinder binder;

    public GameSearchSubmitClickListener(GameSearchSubmitBinder binder, GameSearchFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }

    /**
     * Set by initJoinPoints from the static block above. The field is declared without an
     * initializer, so that value is not overwritten during static initialization.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    public static void initJoinPoints() {
        Factory factory = new Factory("GameSearchFragment_BindViewProcess.java", GameSearchSubmitClickListener.class);
        //每一个方法就是一个JoinPoint
        clickJoinPoint = factory.makeSJP("method-execution",                        //第一个参数：表示什么时机进行植入
                //第二个参数：表示要进行植入的方法签名
                factory.makeMethodSig("1", "onClick", "break.static.else.class.this.catch.new$new", "android.view.View", "view", "", "void"), 19);   //行号
    }

    @Override
    public void onClick(View v) {
        JoinPoint onClickJoinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        /** 需要把 onClickJoinPoint 参数要强转成 ProceedingJoinPoint */
        aroundClick(this, v, onClickJoinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) onClickJoinPoint);
    }

    /**
     * 仅在 ViewClickAspect 放行时执行点击
     */
    public static final void aroundClick(GameSearchSubmitClickListener binder, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The allow check uses the target's toString, here this listener's default class-plus-hash
        // string, so each instance has its own key.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                //invoke Listener onClick Method
                invokeClick(binder, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 实际的点击处理
     */
    public static final void invokeClick(GameSearchSubmitClickListener binder, View view, JoinPoint viewClickAspect) {
        binder.fragment.onSearchClick();
    }
}
