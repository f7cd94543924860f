/*
 * Click listener for a LocalCameraHolder row: each click becomes an AspectJ join point and passes
 * through ViewClickAspect.isClickAllowed. An allowed click calls the holder's LocalPhotoView
 * handler with the bound position and bean. clickPoint is set once by the static initializer
 * before any click.
 */
package com.zenneto.app.adapter.holder.settings;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.settings.LocalPhotoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LocalCameraHolder$new implements View.OnClickListener {

    /**
     * Position and bean are the values from the bind that created this listener; they are not
     * re-read on click.
     */
    public final int position;
    public final LocalPhotoBean bean;
    public final LocalCameraHolder holder;

    public LocalCameraHolder$new(LocalCameraHolder holder, int position, LocalPhotoBean bean) {
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
        aroundOnClick(this, v, point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    public static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("LocalCameraHolder.java", LocalCameraHolder$new.class);
        clickPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.settings.LocalCameraHolder$new", "android.view.View", "v", "", "void"), 31);
    }

    public static final void aroundOnClick(final LocalCameraHolder$new localCameraHolder$new, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if(ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                doClick(localCameraHolder$new, view, proceedingJoinPoint);
            } catch(Exception e) {
                // A missing handler (setItemHandler never called) surfaces here as a
                // NullPointerException, which is printed and swallowed along with any other
                // Exception.
                e.printStackTrace();
            }
        }
    }

    public static final void doClick(LocalCameraHolder$new localCameraHolder$new, View v, JoinPoint joinPoint) {
        // Passes null for the icon argument, where the photo-item listener passes its
        // PictureLocalIcon.
        localCameraHolder$new.holder.itemHandler.updatePhotoIcon(localCameraHolder$new.position, localCameraHolder$new.bean, null);
    }

}
