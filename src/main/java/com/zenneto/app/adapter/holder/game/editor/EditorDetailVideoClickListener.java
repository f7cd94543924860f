/*
 * Reports taps on a video cover of an editor topic back to the holder's video player callback.
 * Each tap builds an AspectJ join point from the static part set when the class loads.
 * ViewClickAspect decides, by the target's string, whether to go on. If so, playVideo passes the
 * tapped view and the stored item to the holder's EditorItemListener.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.recommend.EditorItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditorDetailVideoClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;

    /**
     * The listener keeps the holder, not its player, so it reads whichever EditorItemListener is
     * set on the holder at click time.
     */
    public final EditorDetailVideoHolder holder;
    public final EditorItemBean bean;

    static { initJoinPoints(); }

    public EditorDetailVideoClickListener(EditorDetailVideoHolder holder, EditorItemBean bean) {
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
        Factory factory = new Factory("EditorDetailVideoHolder.java", EditorDetailVideoClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.editor.EditorDetailVideoHolder$new", "android.view.View", "v", "", "void"), 46);
    }

    // 仅在点击切面放行时执行点击逻辑
    public static final void aroundOnClick(EditorDetailVideoClickListener clickListener, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // A refused click does nothing. An Exception from the callback, including one from a
        // missing player, is printed and swallowed.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                playVideo(clickListener, v, proceedingJoinPoint);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    public static final void playVideo(EditorDetailVideoClickListener clickListener, View v, JoinPoint joinPoint) {
        // 视频回调
        EditorDetailVideoHolder.getVideoPlayer(clickListener.holder).onEditorItemClick(v, clickListener.bean);
    }

}
