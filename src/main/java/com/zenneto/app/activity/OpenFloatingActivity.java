/*
 * Hosts a transparent screen that receives a remote service binder in its launch extras and waits
 * until the app may draw overlays. onCreate reads the binder under the key "binder", the same key
 * start() writes, and schedules a check 500 ms later. If any of several overlay-permission checks
 * passes, the screen calls setPriority(0) on the remote service and finishes. Otherwise it shows a
 * notice dialog whose confirm button sends the user to the system permission request. Whatever
 * that request returns, onActivityResult schedules the same delayed check again, so the screen
 * loops until permission is granted or the user cancels.
 */
package com.zenneto.app.activity;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.BundleCompat;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;

import app.common.view.listener.DialogListener;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.floatwindow.permission.OverlayPermission;
import app.multidex.ipc.ServiceControl;
import app.dialog.NoticeDialog;
import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.nav.ActivityLauncher;

public class OpenFloatingActivity extends TransparentActivity {
    public static final String TAG2 = "OpenFloatingActivity";
    /**
     * Request code given to the permission request; onActivityResult does not compare it and
     * rechecks on any result.
     */
    public static final int REQUEST_OVERLAY_PERMISSION = 2022;
    public static final long DELAY_MILLIS = 500;
    /**
     * Set once in onCreate before the first check, so the delayed check never runs with this field
     * unset.
     */
    public ServiceControl floatingService;
    /**
     * Built on the first denial and reused, so later denials show the same dialog instance again.
     */
    public NoticeDialog dialog;

    /**
     * Posts the check on mainHandler instead of running it at once; it runs after every create and
     * every activity result.
     */
    public void checkOverlayPermission() {
        HandlerUtils.postDelayed(mainHandler, new Runnable() {
            @Override
            public void run() {
                if (OpenFloatingActivity.hasOverlayPermission(activityContext)) {
                    OpenFloatingActivity.finishActivity(OpenFloatingActivity.this);
                } else {
                    OpenFloatingActivity.showPermissionDialog(OpenFloatingActivity.this);
                }
            }
        }, DELAY_MILLIS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkOverlayPermission();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras or a missing binder end the screen before any permission check is
        // scheduled.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        IBinder service = BundleCompat.getBinder(bundle, "binder");
        if (service == null) {
            finish();
            return;
        }
        floatingService = ServiceControl.ServiceControlStub.asInterface(service);
        checkOverlayPermission();
    }

    /**
     * The finish call sits in finally, so the screen closes even when the remote call throws; any
     * Throwable from the binder call is only printed.
     */
    private void closeFloating() {
        try {
            if (floatingService != null) {
                floatingService.setPriority(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            OpenFloatingActivity.this.finish();
        }
    }

    /**
     * Tries four checks in order and stops at the first that returns true. Exceptions from the
     * first, second and fourth checks are printed and count as false; the third check is not
     * wrapped.
     */
    public static boolean hasOverlayPermission(Context context) {
        boolean result = false;
        try {
            result = OverlayPermission.canDrawOverlays(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!result) {
            try {
                result = OverlayPermission.checkOverlayPermission(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!result) {
            result = OverlayPermission.isCallingPackageAllowed(context);
        }
        if (!result) {
            // Fall back to the app-ops state of the overlay permission
            try {
                // Only MODE_ALLOWED counts, so a default or ignored app-ops mode leaves the result
                // false. The package name comes from BoxApplication, not from the passed context.
                boolean allowed = ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                        .checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(),
                                BoxApplication.instance.getPackageName()) == AppOpsManager.MODE_ALLOWED;
                LogUtils.logInfo("VirtualPermissionRequestNoticeAndExtActivity", "isAllowed", allowed);
                result = allowed;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Static entry that the delayed Runnable uses to reach the private close logic.
     */
    public static void finishActivity(OpenFloatingActivity activity) {
        activity.closeFloating();
    }

    /**
     * Static entry that the delayed Runnable uses to reach the private dialog builder.
     */
    public static void showPermissionDialog(OpenFloatingActivity activity) {
        activity.buildPermissionDialog();
    }

    private void buildPermissionDialog() {
        if (dialog == null) {
            // The close icon is hidden and back does not cancel, so the user must pick one of the
            // two buttons.
            dialog = new NoticeDialog(activityContext)
                    .setTitleRes(R.string.J0)
                    .setContentRes(R.string.H0)
                    .setCancelTextRes(R.string.S0)
                    .setSureTextRes(R.string.W0)
                    .setHideClose(true)
                    .setBackCancelable(false)
                    .setCancelCallback(new DialogListener() {
                        @Override
                        public void onButtonClick(View v, AlertDialog dialog) {
                            // Cancelling finishes without calling setPriority on the remote
                            // service.
                            finish();
                        }
                    })
                    .setSureCallback(new DialogListener() {
                        @Override
                        public void onButtonClick(View v, AlertDialog dialog) {
                            // The outcome of this request arrives in onActivityResult, which
                            // schedules the permission check again.
                            OverlayPermission.requestOverlayPermission(OpenFloatingActivity.this, REQUEST_OVERLAY_PERMISSION);
                        }
                    });
        }
        DialogManager.getInstance().showDialogInItsContext(dialog);
    }

    /**
     * Packs the service's binder under the key "binder", which onCreate reads back; an absent
     * binder makes the new screen finish at once.
     */
    public static void start(Context context, ServiceControl serviceControl) {
        Intent intent = new Intent(context, OpenFloatingActivity.class);
        Bundle extras = new Bundle();
        BundleCompat.putBinder(extras, "binder", serviceControl.asBinder());
        intent.putExtras(extras);
        ActivityLauncher.startActivity(context, intent);
    }
}
