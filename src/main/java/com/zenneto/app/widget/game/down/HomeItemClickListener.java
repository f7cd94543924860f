/*
 * Click listener for a home entry row that passes the bound HomeIndexAreaItem to the row's
 * ItemActionListener, but only when ViewClickAspect allows it. onClick builds an AspectJ join
 * point from the static part prepared at class load. aroundOnClick asks
 * ViewClickAspect.isClickAllowed using the target's string form, and only then does invokeOnClick
 * call onItemClick.
 */
package com.zenneto.app.widget.game.down;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.home.HomeIndexAreaItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeItemClickListener implements View.OnClickListener {

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any onClick.
        initJoinPoints();
    }

    public final GameDownloadHorizontalItemLayout layout;
    public final GameDownloadHorizontalItemLayout.ItemActionListener itemListener;
    public final HomeIndexAreaItem item;

    public HomeItemClickListener(GameDownloadHorizontalItemLayout layout, GameDownloadHorizontalItemLayout.ItemActionListener itemListener, HomeIndexAreaItem item) {
        this.layout = layout;
        this.itemListener = itemListener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        // makeJP is given this listener as its target, so the allow check in aroundOnClick works
        // on this listener's toString() value.
        aroundOnClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void aroundOnClick(HomeItemClickListener listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean rtn = ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString());
        if (rtn) {
            try {
                // An exception thrown by the item listener is printed and swallowed, so a failing
                // handler does not propagate out of the click.
                invokeOnClick(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ================================== 以下是aop代码 ==================================
     */

    public static JoinPoint.StaticPart clickJoinPoint;

    public static final  void invokeOnClick(HomeItemClickListener listener, View view, JoinPoint joinPoint) {
        listener.itemListener.onItemClick(listener.item);
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameDownloadHorizontalItemLayout.java", HomeItemClickListener.class);
        // Describes a method-execution join point for onClick with one View parameter and a void
        // return.
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.game.down.GameDownloadHorizontalItemLayout$new", "android.view.View", "v", "", "void"), 144);
    }
}
