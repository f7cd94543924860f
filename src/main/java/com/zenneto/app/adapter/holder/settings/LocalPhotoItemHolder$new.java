/*
 * Click listener for a LocalPhotoItemHolder cell: the click becomes an AspectJ join point and
 * ViewClickAspect.isClickAllowed gates it. An allowed click asks the holder's LocalPhotoView
 * handler to update this photo, passing the cell's own icon view. clickPoint is built once in the
 * static initializer.
 */
package com.zenneto.app.adapter.holder.settings;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.settings.LocalPhotoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LocalPhotoItemHolder$new implements View.OnClickListener {

    /**
     * Bind-time position and bean, kept unchanged for the life of this listener.
     */
    public final int position;
    public final LocalPhotoBean bean;
    public final LocalPhotoItemHolder holder;

    public LocalPhotoItemHolder$new(LocalPhotoItemHolder holder, int position, LocalPhotoBean bean) {
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The listener itself is both this and target, so the gate keys on this instance's
        // toString.
        JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
        aroundOnClick(this, v, point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    public static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("LocalPhotoItemHolder.java", LocalPhotoItemHolder$new.class);
        clickPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.settings.LocalPhotoItemHolder$new", "android.view.View", "v", "", "void"), 56);
    }

    public static final void aroundOnClick(final LocalPhotoItemHolder$new localPhotoItemHolder$new, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if(ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                doClick(localPhotoItemHolder$new, view, proceedingJoinPoint);
            } catch(Exception e) {
                // Any Exception, including a NullPointerException when itemHandler is unset, is
                // printed and swallowed here.
                e.printStackTrace();
            }
        }
    }

    public static final void doClick(LocalPhotoItemHolder$new localPhotoItemHolder$new, View v, JoinPoint joinPoint) {
        LocalPhotoItemHolder holder = localPhotoItemHolder$new.holder;
        // Unlike the camera listener, this one passes the holder's PictureLocalIcon, read from the
        // holder when the click runs.
        holder.itemHandler.updatePhotoIcon(localPhotoItemHolder$new.position, localPhotoItemHolder$new.bean, holder.pictureIcon);
    }

}
