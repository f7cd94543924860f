/*
 * Test activity with one button that installs the first .capk archive found in the capks folder of
 * external storage. A click goes through startInstall to installFromStorage, which reads the
 * archive with ApkReader, keeps its entries ending in .apk and hands the reader and those entries
 * to ApkInstaller.installBundles. The static instance is set in onCreate so
 * startActivityForInstall can launch the installer's confirmation screen for a result.
 */
package com.zenneto.lib.capk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import app.capk.install.ApkInstaller;

import apkzip.core.reader.ApkReader;
import apkzip.core.reader.entry.ApkEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    /**
     * Same value as CApkApplication.REQUEST_INSTALL.
     */
    public static final int REQUEST_INSTALL = 340;

    public static MainActivity instance;

    /**
     * Uses the most recently created activity; before any onCreate, instance is null and this
     * throws NullPointerException.
     */
    public static void startActivityForInstall(Intent intent) {
        instance.startActivityForResult(intent, REQUEST_INSTALL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        Button buttonOne = new Button(this);
        buttonOne.setText("安装");
        setContentView(buttonOne);
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "开始分包安装: ");

                MainActivity.startInstall(MainActivity.this);
            }
        });
    }

    public static final String TAG = MainActivity.class.getSimpleName();

    public static void startInstall(MainActivity activity) {

        activity.installFromStorage();

    }

    private void installFirstCapk() {
        // Built without a reader or entry list; the chosen file is given to testZipstartInstall
        // instead.
        ApkInstaller apkInstaller = new ApkInstaller(getApplicationContext(), null, null);

        apkInstaller.setListener(new ApkInstaller.InstallListener() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onProgress(long i) {

            }

            @Override
            public void onError() {
                Log.i(TAG, "分包安装失败: ");
            }

        });


        final File capksDirectory = new File(Environment.getExternalStorageDirectory(), "capks");

        // Only the first .capk in listing order is used; the break ends the scan.
        for (File file : capksDirectory.listFiles()) {
            if (file.getName().endsWith(".capk")) {
                apkInstaller.testZipstartInstall(file);
                break;
            }
        }
    }

    private void installFromStorage() {
        try {
            final File capksDirectory = new File(Environment.getExternalStorageDirectory(), "capks");
            for (File file : capksDirectory.listFiles()) {
                if (file.getName().endsWith(".capk")) {

                    Log.i("MainActivity", file.getName());

                    ApkReader capkReader = new ApkReader(file);

                    List<ApkEntry> apkEntries = new ArrayList<>();

                    for (ApkEntry apkEntry : capkReader.getEntries()) {
                        // Only entries whose names end in .apk are passed on; other archive
                        // entries are skipped.
                        if (apkEntry.getName().endsWith(".apk")) {
                            apkEntries.add(apkEntry);
                        }
                    }

                    ApkInstaller apkInstaller = new ApkInstaller(getApplicationContext(), capkReader, apkEntries);

                    apkInstaller.setListener(new ApkInstaller.InstallListener() {


                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onProgress(long i) {

                        }

                        @Override
                        public void onError() {
                            Log.i(TAG, "分包安装失败: ");
                        }
                    });

                    // The listener only logs errors; success and progress callbacks do nothing.
                    apkInstaller.installBundles();

                    break;
                }
            }
        } catch (Exception e) {

            // noop
        }
    }
}
