/*
 * Same rounded tab bar as CategoryTabWidget, but its colours come from the L0 colour state list,
 * which replaces J0 after the super constructor.
 */
package com.zenneto.app.widget.tabwidget;

import android.content.Context;
import android.util.AttributeSet;

import com.zenneto.app.R;

public class GameReservePagerTabWidget extends CategoryTabWidget {
	public GameReservePagerTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		colorStateList = this.getResources().getColorStateList(
                R.color.L0);
	}
}
