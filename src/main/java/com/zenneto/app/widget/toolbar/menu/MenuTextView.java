/*
 * Centered text label for the toolbar menu, held to a fixed resource height and colored from a
 * color-state list so its color follows the view's states.
 */
package com.zenneto.app.widget.toolbar.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenneto.app.R;

/**
 *   desc   : 菜单文字提示
 */
public class MenuTextView extends AppCompatTextView {



    public MenuTextView(Context context) {
        super(context);
        // Calling setSelected here also installs the R.color.H color list; the attribute-set
        // constructor does not call it itself.
        setSelected(true);
        // The size goes straight onto the paint in pixels, bypassing the unit conversion of
        // setTextSize.
        getPaint().setTextSize(getResources().getDimensionPixelSize(R.dimen.P0));
        setGravity(Gravity.CENTER);
    }

    public MenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.Y), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }


    @Override
    public void setSelected(boolean selected) {
        // The color list is reapplied on every selection change, before the state changes, so the
        // new state picks its color from it.
        setTextColor(getResources().getColorStateList(R.color.H));
        super.setSelected(selected);
    }
}
