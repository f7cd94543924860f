/*
 * A short-lived activity that makes sure the app may run a VPN and then starts LocalVpnService
 * with the bean from its intent. When needVPN is set and VpnService.prepare returns a consent
 * screen, the start waits for onActivityResult; otherwise it happens at once. The start itself
 * runs on a cached thread pool with the application context, while the activity finishes right
 * after scheduling it.
 */
package com.ss.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.util.Log;

import app.util.NetworkUtils;
import app.util.ThreadPools;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.helper.VPNStatusHelper;

public class VPNActivity extends Activity {
    /**
     * Matches the consent result in onActivityResult to the request made in onCreate.
     */
    public static final int START_VPN_SERVICE_REQUEST_CODE = 6227;

    public static final String KEY_DATA = "data";

    public VPNDataBean mVPNDataBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            mVPNDataBean = intent.getParcelableExtra(KEY_DATA);
            // A missing bean throws here; the catch then finishes the activity without starting
            // anything.
            if (mVPNDataBean.needVPN) {
                Intent vpnPrepareIntent = VpnService.prepare(VPNActivity.this);
                if (vpnPrepareIntent != null) {
                    startActivityForResult(vpnPrepareIntent, START_VPN_SERVICE_REQUEST_CODE);
                } else {
                    startVPNService();
                }
            } else {
                startVPNService();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Stores the bean in the application and broadcasts that a start began. It sends the start
     * intent only if a network is connected; otherwise it broadcasts a stop for lack of network.
     * Because the task uses only the application context and the copied bean, it still runs after
     * finish.
     */
    private void startVPNService() {
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                VPNDataBean vpnDataBean = mVPNDataBean;
                Context context = getApplicationContext();
                VPNApplication.mApplication.setVPNDataBean(vpnDataBean);
                VPNStatusHelper.sendVPNHasStart(context, vpnDataBean);
                if (NetworkUtils.getInstance().isNetworkConnected()) {
                    Log.e("VPNActivity", "startVPNService");
                    Intent intent = new Intent(context, LocalVpnService.class);
                    intent.putExtra(LocalVpnService.KEY_TYPE, LocalVpnService.KEY_START);
                    intent.putExtra(LocalVpnService.KEY_DATA, vpnDataBean);
                    LocalVpnService.startService(context, intent);
                } else {
                    VPNStatusHelper.sendVPNHasStopUnConnect(context);
                }
            }
        });
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case START_VPN_SERVICE_REQUEST_CODE:
                // A refused consent dialog broadcasts a stop with no bean, and the service is
                // never started.
                if (resultCode == RESULT_OK) {
                    startVPNService();
                } else {
                    VPNStatusHelper.sendVPNStop(this, null);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    public static void startVpnActivity(Context context, VPNDataBean vpnDataBean) {
        Intent intent = new Intent(context, VPNActivity.class);
        intent.putExtra(KEY_DATA, vpnDataBean);
        // NEW_TASK is needed because the caller's context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
