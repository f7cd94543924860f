/*
 * Handles a click on the assist-tools section title by asking the holder's ItemSelectCallback to
 * select the online tab for that section. onClick wraps the click in an AspectJ join point built
 * from the static part prepared when the class loads. aroundClick asks ViewClickAspect whether the
 * click may pass, and only then runs clickBody. clickBody reads the handler through
 * RecommendAssistToolsHolder.getHandler at click time, so whichever handler the holder has at that
 * moment is the one used.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.home.HomeNewRecommendBean;
import com.zenneto.app.fragment.main.home.HomePagerFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AssistToolsClickListener implements View.OnClickListener {
    /**
     * One static part describing the intercepted onClick execution, set by initJoinPoint when the
     * class loads and reused for every click on every instance.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public final RecommendAssistToolsHolder holder;
    public final HomeNewRecommendBean item;

    static {
        // This has to run before any onClick, because onClick hands clickJoinPoint to
        // Factory.makeJP.
        initJoinPoint();
    }

    public AssistToolsClickListener(RecommendAssistToolsHolder holder, HomeNewRecommendBean bean) {
        this.holder = holder;
        this.item = bean;
    }

    // Runs the click body only when ViewClickAspect lets the click through.
    public static final void aroundClick(AssistToolsClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The key checked is the string form of the join point's target, which onClick sets to
        // this listener. Any exception from clickBody is printed and dropped, so it never reaches
        // the view's click dispatch.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                clickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("RecommendAssistToolsHolder.java", AssistToolsClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zenneto.app.adapter.holder.game.home.recommend.RecommendAssistToolsHolder$new",
                        "android.view.View", "v", "", "void"), 63);
    }

    public static final void clickBody(AssistToolsClickListener listener, View view, JoinPoint point) {
        // A holder with no handler set ignores the click.
        if (RecommendAssistToolsHolder.getHandler(listener.holder) != null) {
            RecommendAssistToolsHolder.getHandler(listener.holder)
                    .onItemSelected(HomePagerFragment.TAB_ONLINE, listener.item.foreignId);
        }
    }

    @Override
    public void onClick(View v) {
        // Target and this are both the listener, and the clicked view is the only argument.
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
