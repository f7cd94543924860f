/*
 * Handles taps on the link row of an editor detail page. Each tap builds an AspectJ join point
 * from the static part made when the class loads. aroundOnClick then asks ViewClickAspect, by the
 * target's string, whether the click is allowed. Only then does openLink run: it sends the stored
 * link to SchemeRouter with an inner or outer scheme type, chosen by the bean's isInnerLink flag.
 * The holder only supplies the Context.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import app.format.SchemeRouter;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.recommend.EditorItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditorDetailLinkClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;

    public final EditorDetailLinkHolder holder;
    public final EditorItemBean bean;
    public final String link;

    static { initJoinPoints(); }

    public EditorDetailLinkClickListener(EditorDetailLinkHolder holder, EditorItemBean bean, String link) {
        super();
        this.holder = holder;
        this.bean = bean;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundOnClick(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static void initJoinPoints(){
        Factory factory = new Factory("EditorDetailLinkHolder.java", EditorDetailLinkClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.editor.EditorDetailLinkHolder$new", "android.view.View", "v", "", "void"), 52);
    }

    // 仅在点击切面放行时执行点击逻辑
    public static final void aroundOnClick(EditorDetailLinkClickListener clickListener, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // A refused click runs nothing. An Exception thrown while routing the link is printed and
        // does not propagate.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                openLink(clickListener, v, proceedingJoinPoint);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    public static final void openLink(EditorDetailLinkClickListener clickListener, View v, JoinPoint joinPoint) {
        // The title passed here is appTopicItem.linkTitle as stored, not the row's displayed text.
        // The row falls back to the link when the title is empty, but this call does not.
        if (clickListener.bean.isInnerLink) {
            // 内链
            SchemeRouter.handleScheme(clickListener.holder.getContext(), "inner_link",
                    clickListener.link, clickListener.bean.appTopicItem.linkTitle, "", clickListener.link);

            return;
        }

        // 外链
        SchemeRouter.handleScheme(clickListener.holder.getContext(), "outer_link",
                clickListener.link, clickListener.bean.appTopicItem.linkTitle, "", clickListener.link);

    }

}
