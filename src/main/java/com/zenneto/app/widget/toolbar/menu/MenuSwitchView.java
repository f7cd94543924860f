/*
 * Menu icon that paints an indeterminate-progress helper over its image. The helper is built on
 * each attach and drawn after the icon; before the first attach nothing extra is drawn.
 */
package com.zenneto.app.widget.toolbar.menu;

import android.content.Context;
import android.graphics.Canvas;

import app.ui.drawable.IndeterminateViewHelper;

public class MenuSwitchView extends MenuIconView {

    public IndeterminateViewHelper mCountDrawable;

    public MenuSwitchView(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach replaces any previous helper with a new one.
        mCountDrawable = new IndeterminateViewHelper(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mCountDrawable!=null){
            mCountDrawable.draw(canvas);
        }
    }
}
