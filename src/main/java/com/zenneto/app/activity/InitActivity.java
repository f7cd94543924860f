/*
 * First screen of the app. It closes a duplicate launcher instance, sets application flags and
 * shows InitFragment or GuideFragment. Which one depends on whether device info was already
 * reported. The fragment goes into container Iw without a title, and back presses are ignored.
 */
package com.zenneto.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import app.common.service.data.CommonPreferences;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.fragment.invate.GuideFragment;
import com.zenneto.app.fragment.invate.InitFragment;

/**
 * 第一次打开app 显示指导页
 */
public class InitActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //去除闪屏的默认背景
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);

        // A launcher MAIN intent arriving while this activity is not the task root means the app's
        // task already exists, so this copy finishes.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if(intent != null) {
                String action = intent.getAction();
                if(intent.hasCategory(Intent.CATEGORY_LAUNCHER)&&Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        if(BoxApplication.instance.pendingInit) {
            finish();
        }
        // Portrait is forced only below API 26.
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        BoxApplication.instance.skipInit = true;
        setContentView(R.layout.A7);

        CommonPreferences.getInstance().setShowInterstitialFullVideoAd(false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        final TitleFragment fragment ;
        // Both fragments get the same setup: no page loading flag and "has_title" false.
        if(BoxApplication.instance.isDeviceInfoReported()) { //报过活 默认激活不再显示指导页
            fragment = new InitFragment();
        } else {
            fragment = new GuideFragment();
        }
        fragment.setPageLoadingFlag(false);
        Bundle arg = new Bundle();
        arg.putBoolean("has_title",false);
        fragment.setArguments(arg);
        fragment.ensureLoaded();
        ft.add(R.id.Iw,fragment);
        BaseFragment.commitSafely(ft);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on this screen.
    }
}
