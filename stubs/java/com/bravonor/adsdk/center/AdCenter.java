package com.bravonor.adsdk.center;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bravonor.adsdk.global.GlobalConstants;

import sdk.config.AdSdkConfig;

/**
 * Stands in for the Bravonor ad SDK's entry point: init keeps the app id and options and records
 * the screen size the ad layouts use. The stand-in fetches no slot configuration.
 */
public class AdCenter {
    public static AdCenter instance;
    public Context context;
    public String appId;
    public AdSdkConfig config;

    public static synchronized AdCenter getInstance(Context context) {
        if (instance == null) {
            instance = new AdCenter();
            instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return instance;
    }

    public void init(Context context, String appId, AdSdkConfig config) {
        this.appId = appId;
        this.config = config;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        GlobalConstants.Width = metrics.widthPixels;
        GlobalConstants.Height = metrics.heightPixels;
    }

    /**
     * Nothing in the stand-in pauses, so there is nothing to resume.
     */
    public void onResume() {
    }
}
