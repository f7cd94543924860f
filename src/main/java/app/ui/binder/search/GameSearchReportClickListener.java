/*
 * Sends a click on the report form's button through ViewClickAspect before calling the fragment's
 * onSubmitClick. A static join-point part is built once when the class loads. Each onClick wraps
 * it with this listener and the clicked view, then calls aroundClick. aroundClick calls
 * invokeClick only when the gate allows this listener's key. Any Exception from the handler is
 * caught and its stack trace printed, so the click callback returns normally.
 */
package app.ui.binder.search;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.game.search.GameSearchReportFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSearchReportClickListener implements View.OnClickListener {
    public final GameSearchReportFragment fragment;
    public final GameSearchReportBinder binder;

    public GameSearchReportClickListener(GameSearchReportBinder binder, GameSearchReportFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }

    /**
     * The value comes from the static block above; giving this field an initializer would replace
     * it, since static initialization runs top to bottom.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    public static void initJoinPoints() {
        Factory factory = new Factory("GameSearchReportFragment_BindViewProcess.java", GameSearchReportClickListener.class);
        //每一个方法就是一个JoinPoint
        clickJoinPoint = factory.makeSJP("method-execution",                        //第一个参数：表示什么时机进行植入
                //第二个参数：表示要进行植入的方法签名
                factory.makeMethodSig("1", "onClick", "break.static.else.class.this.catch.this$new", "android.view.View", "view", "", "void"), 23);   //行号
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
    public static final void aroundClick(GameSearchReportClickListener binder, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key passed to the gate is the string form of the join point's target, which is this
        // listener, so separate listener instances are judged separately.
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
    public static final void invokeClick(GameSearchReportClickListener binder, View view, JoinPoint viewClickAspect) {
        binder.fragment.onSubmitClick();
    }
}
