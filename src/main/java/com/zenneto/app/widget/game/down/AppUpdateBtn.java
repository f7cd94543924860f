/*
 * Horizontal download button reused for app updates, with its label taken from a string resource
 * and its default region fixed at 2.
 */
package com.zenneto.app.widget.game.down;

import android.content.Context;
import android.util.AttributeSet;

import com.zenneto.app.R;

public class AppUpdateBtn extends GameDownloadHorizontalIBtn {
    public AppUpdateBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CharSequence getStatusText() {
        return n(R.string.x);
    }

    @Override
    public int getDefaultRegion() {
        return 2;
    }

}
