/*
 * Draws a download badge over the menu icon. The badge helper is created with the view and sized
 * after each layout. It is drawn after the icon in onDraw, and is detached and dropped when the
 * view leaves the window.
 */
package com.zenneto.app.widget.toolbar.menu;

import android.content.Context;
import android.graphics.Canvas;

import app.ui.badge.DownloadBadge;

/**
 *   desc   : 菜单
 */
public class MenuDownCountView extends MenuIconView {

    public DownloadBadge mHelper = new DownloadBadge(this);

    public MenuDownCountView(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The field is nulled on detach, so a view that is added again after removal gets a fresh
        // badge here.
        if (mHelper == null) {
            mHelper = new DownloadBadge(this);
        }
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
        mHelper.detach();
        mHelper = null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(mHelper!=null){
            mHelper.layoutBounds(getWidth(), getHeight());
        }
    }

}
