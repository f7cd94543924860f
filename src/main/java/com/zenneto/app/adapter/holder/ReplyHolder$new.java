/*
 * Click listener for one comment picture that opens the picture viewer over the comment's whole
 * picture list, starting at the tapped picture. onClick wraps the event in an AspectJ join point
 * and passes it to onClick_aroundBody0. That method runs the body in onClick_aroundBody1 only when
 * ViewClickAspect.isClickAllowed accepts the listener's string form, and it prints and swallows
 * any exception. initJoinPoints builds the static join point part once, when the class loads.
 */
package com.zenneto.app.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import app.common.service.ui.nav.GameNavigator;
import app.util.ViewUtils;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.settings.PictureViewItemBean;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReplyHolder$new implements View.OnClickListener {
    public final ViewGroup group;
    public final List list;
    public final PictureViewItemBean bean;

    public ReplyHolder$new(ViewGroup viewGroup, List list, PictureViewItemBean pictureViewItemBean) {
        this.group = viewGroup;
        this.list = list;
        this.bean = pictureViewItemBean;
    }


    /**
     * The target checked here is this listener, since onClick passes it as both this and target to
     * Factory.makeJP.
     */
    public static final void onClick_aroundBody0(ReplyHolder$new listener,
                                                 View view,
                                                 JoinPoint joinPoint,
                                                 ViewClickAspect viewClickAspect,
                                                 ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody1(listener, view,proceedingJoinPoint);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 业务实现方法
     */
    public static final void onClick_aroundBody1(ReplyHolder$new listener,
                                                 View v,
                                                 JoinPoint joinPoint) {
        // bean.position is the index that ReplyHolder.bindPictures stored, so the viewer opens at
        // the tapped picture.
        GameNavigator.openPictureView(ViewUtils.getContext((listener.group.getContext())), listener.list, listener.bean.position, false);
    }

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("ReplyHolder.java", ReplyHolder$new.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.ReplyHolder$new", "android.view.View", "v", "", "void"), 78);
    }

    /**
     * This field has no initializer, so the value set by the static block is kept; adding one
     * would reset it, because static initializers run in textual order.
     */
    public static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        onClick_aroundBody0(this,v,point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }
}
