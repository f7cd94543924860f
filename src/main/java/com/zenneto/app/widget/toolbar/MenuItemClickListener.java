/*
 * Forwards a click on one menu action view to the layout's stored OnMenuItemClickListener, passing
 * that view's MenuItem. onClick builds a join point from the static clickPointcut, with this
 * listener as both this and target, and hands it to the advice method. That method calls
 * onClick_aroundBody0 only when ViewClickAspect.isClickAllowed accepts the target's string, and it
 * prints and swallows any exception from the handler.
 */
package com.zenneto.app.widget.toolbar;

import android.view.MenuItem;
import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MenuItemClickListener implements View.OnClickListener {
    public final ActionBasicLayout layout;
    public final MenuItem item;

    public MenuItemClickListener(ActionBasicLayout layout, MenuItem item) {
        this.layout = layout;
        this.item = item;
    }

    public static final void onClick_aroundBody0(MenuItemClickListener listener, View v, JoinPoint jp) {
        listener.layout.menuItemClickListener.onMenuItemClick(listener.item);
    }

    public static final void onClick_aroundBody1$advice(MenuItemClickListener listener, View v, JoinPoint msj, ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // The target is this listener, whose toString is Object's default: the class name plus
        // this instance's hash code.
        if (ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
            try {
                onClick_aroundBody0(listener, v, pjp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static JoinPoint.StaticPart clickPointcut;

    static {
        initPointcut();
    }

    public static void initPointcut() {
        Factory factory = new Factory("ActionBasicLayout.java", MenuItemClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.toolbar.ActionBasicLayout$new", "android.view.View", "v", "", "void"), 207);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(clickPointcut, this, this, v);
        onClick_aroundBody1$advice(this, v, jp, ViewClickAspect.getInstance(), (ProceedingJoinPoint) jp);
    }
}
