/*
 * Sends an acceleration ack to the server from a broadcast and reacts when the server reports the
 * session offline. sendAck packs port, server id and type into an explicit intent to this
 * receiver; onReceive forwards port and server id to BoosterApi.sendAck and keeps type for
 * handling the reply.
 */
package com.zenneto.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.api.BoosterApi;
import app.common.service.net.response.callback.RequestCallback;

import com.ss.android.helper.VPNStatusHelper;
import com.zenneto.app.bean.game.speed.GameSpeedAckBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public class OnAckReceiver extends BroadcastReceiver {
    public static final String VA_TYPE = "va";
    public static final String VPN_TYPE = "vpn";

    public static final String EXTRA_PORT = "port";
    public static final String EXTRA_SERVER_ID = "serverId";
    public static final String EXTRA_TYPE = "type";

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A missing port extra reads as 0 and is sent as it is.
        int ackPort = intent.getIntExtra(EXTRA_PORT, 0);
        String ackServerId = intent.getStringExtra(EXTRA_SERVER_ID);
        final String type = intent.getStringExtra(EXTRA_TYPE);
        BoosterApi.sendAck(ackPort, ackServerId, new RequestCallback<GameSpeedAckBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameSpeedAckBean> entityResponseBean) {
                super.onSuccess(entityResponseBean);
                // When the reply says not online and type is VPN_TYPE, the VPN helper is told it
                // has stopped; any other type, and any failure, changes nothing here.
                if (!entityResponseBean.data.online) {
                    if (VPN_TYPE.equals(type)) {
                        VPNStatusHelper.sendVPNHasStopNow(context);
                    } else if (VA_TYPE.equals(type)) {
                    }
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameSpeedAckBean> entityResponseBean) {

            }
        });
    }

    public static void sendAck(Context context, int port, String serverId, String type) {
        Intent intent = new Intent(context, OnAckReceiver.class);
        intent.putExtra(EXTRA_PORT, port);
        intent.putExtra(EXTRA_SERVER_ID, serverId);
        intent.putExtra(EXTRA_TYPE, type);
        context.sendBroadcast(intent);
    }
}
