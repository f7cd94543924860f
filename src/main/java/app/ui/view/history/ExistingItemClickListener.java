/*
 * Click handler that setTags attaches when it reuses a child view already in
 * GameSearchHistoryLayout, holding that child's index and the keyword it shows. Each click becomes
 * an AspectJ join point; aroundClick forwards it to the ItemClickListener through invokeClick only
 * if ViewClickAspect.isClickAllowed accepts the target's toString, which here is this listener.
 */
package app.ui.view.history;

import android.view.View;

import app.common.view.adapter.ItemClickListener;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExistingItemClickListener implements View.OnClickListener {
    public final GameSearchHistoryLayout layout;
    public final ItemClickListener<String> listener;
    public final int pos;
    public final String item;

    /**
     * A fresh instance is made on each setTags call and replaces the child's earlier listener, so
     * position and item follow the latest tag list.
     */
    public ExistingItemClickListener(GameSearchHistoryLayout layout, ItemClickListener<String> listener, int position, String item) {
        this.layout = layout;
        this.listener = listener;
        this.pos = position;
        this.item = item;
    }

    // 原始的点击逻辑
    public static final void invokeClick(ExistingItemClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.listener.onItemClick(
                view,
                clickListener.pos,
                clickListener.item
        );
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
        // The join point is cast to ProceedingJoinPoint; aroundClick uses it only for getTarget.
        aroundClick(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Set in the static block, so it exists before any instance can be clicked.
     */
    public static JoinPoint.StaticPart clickPoint;
    static {
        initJoinPoint();
    }

    // 点击切面：检查通过后才执行原始的点击逻辑
    public static final void aroundClick(ExistingItemClickListener clickListener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Clicks refused by the aspect do nothing; a listener exception is printed and swallowed.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                invokeClick(clickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("GameSearchHistoryContentLayout.java", ExistingItemClickListener.class);
        clickPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "break.static.else.return.try.goto.new$new",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                43
        );
    }
}
