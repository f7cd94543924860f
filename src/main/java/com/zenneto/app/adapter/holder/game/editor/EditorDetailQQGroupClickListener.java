/*
 * Handles taps on the group row of an editor detail page. Each tap wraps the call in an AspectJ
 * join point made from the class-level static part. ViewClickAspect then decides, by the target's
 * string, whether the click is allowed. If it is, joinQqGroup gives the group key to AppUtils to
 * open a QR scan. The holder is used only for its Context.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.text.TextUtils;
import android.view.View;

import app.common.service.ui.AppUtils;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.bean.settings.QqGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditorDetailQQGroupClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;

    public final EditorDetailQQGroupHolder holder;
    /**
     * This is a raw EditorItemTypeBean, so its payload t must be cast to QqGroup wherever it is
     * read.
     */
    public final EditorItemTypeBean bean;

    static { initJoinPoints(); }

    public EditorDetailQQGroupClickListener(EditorDetailQQGroupHolder holder, EditorItemTypeBean bean) {
        super();
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundOnClick(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static void initJoinPoints(){
        Factory factory = new Factory("EditorDetailQQGroupHolder.java", EditorDetailQQGroupClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.editor.EditorDetailQQGroupHolder$new", "android.view.View", "v", "", "void"), 40);
    }

    // 仅在点击切面放行时执行点击逻辑
    public static final void aroundOnClick(EditorDetailQQGroupClickListener clickListener, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // A refused click does nothing. An Exception from the scan call is printed and not
        // rethrown.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                joinQqGroup(clickListener, v, proceedingJoinPoint);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    public static final void joinQqGroup(EditorDetailQQGroupClickListener clickListener, View v, JoinPoint joinPoint) {
        // Returns early when there is no group or its key is null or empty, so an unconfigured row
        // can be tapped but does nothing.
        if (clickListener.bean.t == null || TextUtils.isEmpty(((QqGroup)clickListener.bean.t).key)) {
            // 未配置群
            return;
        }

        AppUtils.getInstance().openQqQrScan(clickListener.holder.getContext(), ((QqGroup)clickListener.bean.t).key);
    }

}
