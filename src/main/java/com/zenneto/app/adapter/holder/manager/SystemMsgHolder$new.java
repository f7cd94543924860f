/*
 * Handles a click on a system-message row: the click becomes an AspectJ join point,
 * ViewClickAspect.isClickAllowed decides whether it goes through, and an allowed click makes the
 * holder broadcast the push payload of the message captured at bind time. The static clickPoint
 * descriptor is filled by the class's static initializer, so it exists before any onClick runs.
 */
package com.zenneto.app.adapter.holder.manager;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.common.SystemMsgBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SystemMsgHolder$new implements View.OnClickListener {

    /**
     * Fixed at construction, so the click always uses the message this listener was created with.
     */
    public final SystemMsgBean bean;
    public final SystemMsgHolder holder;

    public SystemMsgHolder$new(SystemMsgHolder holder, SystemMsgBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both this and target, so the permission check below keys on
        // this listener's toString.
        JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
        aroundOnClick(this, v, point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    public static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SystemMsgHolder.java", SystemMsgHolder$new.class);
        clickPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.manager.SystemMsgHolder$new", "android.view.View", "v", "", "void"), 69);
    }

    public static final void aroundOnClick(final SystemMsgHolder$new systemMsgHolder$new, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if(ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                doClick(systemMsgHolder$new, view, proceedingJoinPoint);
            } catch(Exception e) {
                // Any Exception from the broadcast is printed and swallowed here, so it does not
                // propagate to the caller of onClick.
                e.printStackTrace();
            }
        }
    }

    public static final void doClick(SystemMsgHolder$new systemMsgHolder$new, View v, JoinPoint joinPoint) {
        systemMsgHolder$new.holder.sendPushBroadcast(systemMsgHolder$new.bean.msgBean);
    }

}
