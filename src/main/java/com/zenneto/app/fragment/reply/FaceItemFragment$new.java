/*
 * Click listener for one emoji image that holds the owning FaceItemFragment and the FaceItemBean
 * it stands for. On each click it builds an AspectJ join point from a static part that is created
 * when the class loads. aroundClick lets the click through only when
 * ViewClickAspect.isClickAllowed accepts the target's string form. invokeClick then passes the
 * bean to the fragment's FaceSelectCallback if one is set, and any exception on the way is printed
 * and swallowed.
 */
package com.zenneto.app.fragment.reply;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.settings.FaceItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 表情点击监听，经ViewClickAspect过滤后回调选中的表情
 */
public class FaceItemFragment$new implements View.OnClickListener {

    public final FaceItemFragment fragment;
    public final FaceItemBean bean;

    public FaceItemFragment$new(FaceItemFragment fragment, FaceItemBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    /**
     * Created once by the static initializer and shared by all instances; onClick relies on it
     * already being set.
     */
    public static JoinPoint.StaticPart clickJoinPoint;


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, joinPoint, ViewClickAspect.getInstance(), ((ProceedingJoinPoint) joinPoint));
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("FaceItemFragment.java",
                FaceItemFragment$new.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.fragment.reply.FaceItemFragment$new", "android.view.View", "v",
                "", "void"), 52);

    }

    static {
        initJoinPoints();
    }

    public static final void aroundClick(FaceItemFragment$new listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint){
        // The target is this listener, so the check is keyed on its toString value; a refused
        // click does nothing.
        if(ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())){
            try {
                invokeClick(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void invokeClick(FaceItemFragment$new listener, View view, JoinPoint joinPoint){
        // The listener is read from the fragment at click time, so a callback set after the images
        // were built still receives the pick.
        if (FaceItemFragment.getListener(listener.fragment) != null) {
            FaceItemFragment.getListener(listener.fragment).onFaceSelected(listener.bean);
        }
    }
}
