/*
 * Routes a click on the recommendation list's more button through a click gate before calling the
 * fragment's onNextClick. onClick builds an AspectJ join point from a static part prepared once at
 * class load and passes it to aroundClick. aroundClick asks ViewClickAspect whether this listener
 * may click now and only then calls invokeClick. Exceptions thrown by the fragment handler are
 * printed rather than rethrown, so a failing click never reaches the view system.
 */
package app.ui.binder.search;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.game.search.GameSearchRecommendListFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSearchRecommendListClickListener implements View.OnClickListener {
    public final GameSearchRecommendListFragment fragment;
    public final GameSearchRecommendListBinder binder;

    public GameSearchRecommendListClickListener(GameSearchRecommendListBinder binder, GameSearchRecommendListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }

    /**
     * The field has no initializer, so the value set by the static block above survives. Adding
     * one would overwrite it, because static initializers run in textual order.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    public static void initJoinPoints() {
        Factory factory = new Factory("GameSearchRecommendListFragment_BindViewProcess.java", GameSearchRecommendListClickListener.class);
        //每一个方法就是一个JoinPoint
        clickJoinPoint = factory.makeSJP("method-execution",                        //第一个参数：表示什么时机进行植入
                //第二个参数：表示要进行植入的方法签名
                factory.makeMethodSig("1", "onClick", "break.static.else.class.this.catch.goto$new", "android.view.View", "view", "", "void"), 21);   //行号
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
    public static final void aroundClick(GameSearchRecommendListClickListener binder, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The join point's target is this listener, and its default toString (class name plus
        // hash) keys the check per listener instance.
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
    public static final void invokeClick(GameSearchRecommendListClickListener binder, View view, JoinPoint viewClickAspect) {
        binder.fragment.onNextClick();
    }
}
