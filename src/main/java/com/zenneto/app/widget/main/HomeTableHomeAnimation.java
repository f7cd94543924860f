/*
 * Wraps a Lottie animation view so that a bare animation name resolves to a JSON asset under the
 * main/ folder before it reaches the base view's setAnimation.
 */
package com.zenneto.app.widget.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie 动画视图，自动为资源名补全 main/ 目录前缀和 .json 后缀
 */
public class HomeTableHomeAnimation extends LottieAnimationView {
    public static final String folderPrefix = "main/";
    public static final String jsonSuffix = ".json";

    public HomeTableHomeAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAnimation(String assetName) {
        // A null or empty name skips both steps and goes to the base class unchanged. Otherwise
        // the suffix is added first, then the prefix: "fire" becomes "fire.json" and then
        // "main/fire.json", while "main/fire.json" is left alone.
        if(!TextUtils.isEmpty(assetName)) {
            if (!assetName.endsWith(jsonSuffix)) {
                assetName += jsonSuffix;
            }
            if (!assetName.startsWith(folderPrefix)) {
                assetName = folderPrefix + assetName;
            }
        }
        super.setAnimation(assetName);
    }
}
