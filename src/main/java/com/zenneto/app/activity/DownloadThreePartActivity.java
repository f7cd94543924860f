/*
 * Plain Activity, started through ActivityLauncher, that hands itself to DownloadLimitHelper on
 * creation to process a pending download; it does not finish itself here.
 */
package com.zenneto.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.common.service.ui.nav.ActivityLauncher;
import app.common.service.ui.state.DownloadLimitHelper;

public class DownloadThreePartActivity extends Activity {

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, new Intent(context, DownloadThreePartActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadLimitHelper.getInstance().handlePendingDownload(this);
    }
}
