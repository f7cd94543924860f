/*
 * Screen that makes its window fullscreen in the pre-create hook and returns false from the
 * inherited navigation-hide switch.
 */
package com.zenneto.app.activity;

import android.view.WindowManager;

public class VideoPlayActivity extends BaseActivity {

    @Override
    public void onPreCreate() {
        super.onPreCreate();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean isNavHideEnabled() {
        return false;
    }

}
