/*
 * Click listener for a plug-in row's button that opens the bound AssistPlugItemBean through
 * GameNavigator, using the row's context, once ViewClickAspect allows the click. It follows the
 * same flow as the home entry listener. onClick wraps the call in an AspectJ join point built from
 * the static part created at class load. aroundOnClick checks isClickAllowed against this
 * listener's string form, and invokeOnClick performs the navigation.
 */
package com.zenneto.app.widget.game.down;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PlugButtonClickListener implements View.OnClickListener {

    static {
        // Runs once when the class loads, so clickJoinPoint exists before the first click.
        initJoinPoints();
    }

    public final GameDownloadHorizontalItemLayout layout;
    public final AssistPlugItemBean bean;

    public PlugButtonClickListener(GameDownloadHorizontalItemLayout layout, AssistPlugItemBean bean) {
        this.layout = layout;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundOnClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void aroundOnClick(PlugButtonClickListener listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean rtn = ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString());
        if (rtn) {
            try {
                // Any exception from the navigation is printed and swallowed rather than
                // propagated.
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

    public static final  void invokeOnClick(PlugButtonClickListener listener, View view, JoinPoint joinPoint) {
        // Uses the context of the row that created this listener, not of the clicked view.
        GameNavigator.openAssistPlug(listener.layout.getContext(), listener.bean);
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameDownloadHorizontalItemLayout.java", PlugButtonClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.game.down.GameDownloadHorizontalItemLayout$try", "android.view.View", "v", "", "void"), 189);
    }
}
