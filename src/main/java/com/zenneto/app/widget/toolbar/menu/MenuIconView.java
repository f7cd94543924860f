/*
 * Base toolbar menu icon: a centered image held to a fixed resource height, which fades its
 * drawable while pressed; subclasses set drawable states and then call this refresh.
 */
package com.zenneto.app.widget.toolbar.menu;

import android.content.Context;
import android.graphics.PorterDuff;

import com.zenneto.app.R;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

/**
 *   desc   : 菜单
 */
public class MenuIconView extends RatioColorFilterImageView {

    public MenuIconView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged; the height is always EXACTLY the R.dimen.Y
        // size, whatever the parent offers.
        int height = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.Y), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }

    @Override
    public void refreshDrawable() {
        if (getDrawable()==null)return;

        if(isPressed()){
            // DST_IN keeps the drawable's pixels scaled by the filter's alpha, 0x32 of 0xFF, so
            // the pressed icon draws at about 20% opacity.
            getDrawable().setColorFilter(0x32000000, PorterDuff.Mode.DST_IN);
        }else{
            getDrawable().clearColorFilter();
        }
    }
}
