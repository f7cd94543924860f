/*
 * Handles a tap on a game screenshot by turning the adapter's whole picture list into viewer items
 * and opening the picture viewer at the tapped index. onClick builds an AspectJ join point from
 * the static part that the static block prepares once. aroundOnClick then asks
 * ViewClickAspect.isClickAllowed with the target's string form, runs handleClick only when that
 * returns true, and prints any exception instead of throwing it.
 */
package com.zenneto.app.adapter.pager;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.GamePictureBean;
import com.zenneto.app.bean.settings.PictureViewItemBean;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailPictureClickListener implements View.OnClickListener {
    /**
     * initFactory sets this in the static block before any instance exists, and onClick passes it
     * to Factory.makeJP on every tap.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public final GameDetailPictureAdapter adapter;
    public final int position;

    static {
        initFactory();
    }

    public GameDetailPictureClickListener(GameDetailPictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Clicks pass through ViewClickAspect before being handled
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // The same join point goes in as both the plain and the proceeding argument; only the
        // proceeding one is read, for its target.
        aroundOnClick(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void handleClick(GameDetailPictureClickListener click, View v, JoinPoint joinPoint) {
        List<PictureViewItemBean> pictures = new ArrayList<PictureViewItemBean>();
        for (Object object : GameDetailPictureAdapter.getPictures(click.adapter)) {
            GamePictureBean picture = (GamePictureBean) object;
            PictureViewItemBean item = new PictureViewItemBean();
            item.vertical = false;
            // Square and portrait shots count as vertical: 720 by 1280 gives true, 1280 by 720
            // gives false, and 500 by 500 gives true.
            if (picture.width <= picture.height) {
                item.vertical = true;
            }
            item.icon = picture.src;
            pictures.add(item);
        }
        // The stored index matches the list built above, because the list keeps the adapter's
        // order.
        GameNavigator.openPictureView(v.getContext(), pictures, click.position, true);
    }

    public static void initFactory() {
        Factory factory = new Factory("GameDetailPictureAdapter.java", GameDetailPictureClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.pager.GameDetailPictureAdapter$new", "android.view.View", "v", "", "void"), 78);
    }

    public static final void aroundOnClick(GameDetailPictureClickListener click, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                handleClick(click, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
