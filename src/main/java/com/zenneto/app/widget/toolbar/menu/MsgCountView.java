/*
 * Message menu icon with a badge drawn over it. The badge helper is created on attach, sized after
 * each layout, drawn after the icon and detached when the view leaves the window.
 */
package com.zenneto.app.widget.toolbar.menu;

import android.content.Context;
import android.graphics.Canvas;

import app.ui.badge.PreferenceBadge;

/**
 *    desc   : 消息
 */
public class MsgCountView extends MenuIconView {

    public PreferenceBadge mHelper;

    public MsgCountView(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach builds a new badge. The detached one stays in the field until then, so draws
        // and layouts between detach and reattach still reach it.
        mHelper = new PreferenceBadge(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mHelper!=null){
            mHelper.draw(canvas);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mHelper!=null){
            mHelper.detach();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(mHelper!=null){
            mHelper.layoutBounds(getWidth(), getHeight());
        }
    }
}
