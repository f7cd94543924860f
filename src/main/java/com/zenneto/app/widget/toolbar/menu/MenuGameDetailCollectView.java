/*
 * Collect-toggle menu icon whose drawable state comes from two flags: checked wins over selected,
 * and selected wins over neither.
 */
package com.zenneto.app.widget.toolbar.menu;

import android.content.Context;

/**
 *    desc   : 游戏详情收藏
 */
public class MenuGameDetailCollectView extends MenuIconView {

    public boolean mSelect;
    public boolean mCheck;

    public MenuGameDetailCollectView(Context context) {
        super(context);
    }

    public void setCheck(boolean check) {
        if(mCheck!=check) {
            mCheck = check;
        }
        refreshDrawable();
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // The superclass is not called, so the view's own selected state is unchanged;
        // setCheck(mCheck) only refreshes the drawable.
        mSelect = selected;
        setCheck(mCheck);
    }

    @Override
    public void refreshDrawable() {
        if (getDrawable()==null)return;
        // With both flags set, the drawable gets only state_checked, so selected has no visible
        // effect while checked.
        if(mCheck){
            getDrawable().setState(new int[]{android.R.attr.state_checked});
        }else if (mSelect) {
            getDrawable().setState(new int[]{android.R.attr.state_selected});
        }else{
            getDrawable().setState(new int[]{});
        }
        // The base refresh then applies or clears the pressed color filter on top of the chosen
        // state.
        super.refreshDrawable();
    }
}
