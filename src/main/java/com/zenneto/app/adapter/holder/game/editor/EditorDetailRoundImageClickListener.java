/*
 * Opens a picture viewer when the large image of an editor topic is tapped. The tap is wrapped in
 * an AspectJ join point built from the static part made when the class loads. ViewClickAspect
 * decides, by the target's string, whether to go on. If so, showPictureViewer builds a one-picture
 * list from the stored content bean and passes it to GameNavigator.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.recommend.AppTopicItemContentBean;
import com.zenneto.app.bean.settings.PictureViewItemBean;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditorDetailRoundImageClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;

    public final EditorDetailRoundImageHolder holder;
    /**
     * Captured at bind time, so the viewer shows the picture of the item that was bound when this
     * listener was created.
     */
    public final AppTopicItemContentBean content;

    static { initJoinPoints(); }

    public EditorDetailRoundImageClickListener(EditorDetailRoundImageHolder holder, AppTopicItemContentBean content) {
        super();
        this.holder = holder;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundOnClick(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static void initJoinPoints(){
        Factory factory = new Factory("EditorDetailRoundImageHolder.java", EditorDetailRoundImageClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.editor.EditorDetailRoundImageHolder$new", "android.view.View", "v", "", "void"), 46);
    }

    // 仅在点击切面放行时执行点击逻辑
    public static final void aroundOnClick(EditorDetailRoundImageClickListener clickListener, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // A refused click is dropped. An Exception raised while opening the viewer is printed and
        // swallowed.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                showPictureViewer(clickListener, v, proceedingJoinPoint);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    public static final void showPictureViewer(EditorDetailRoundImageClickListener clickListener, View v, JoinPoint joinPoint) {
        List<PictureViewItemBean> itemList = new ArrayList<>();
        PictureViewItemBean item = new PictureViewItemBean();
        // Orientation comes from the stored size: 1080x1920 gives vertical true and 1920x1080
        // gives false. A square image counts as vertical because the test is <=.
        item.vertical = clickListener.content.width <= clickListener.content.height;
        item.icon = clickListener.content.imgUrl;
        itemList.add(item);

        //打开图片查看器
        GameNavigator.openPictureView(v.getContext(), itemList, 0, true);
    }

}
