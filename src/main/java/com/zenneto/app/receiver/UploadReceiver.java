/*
 * Reads an upload-related broadcast's extras and dispatches them to IntentDispatcher by
 * action_type: 0 for progress, 1 for result, 2 for payload, 3 for drag update.
 */
package com.zenneto.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.launch.IntentDispatcher;

import java.util.ArrayList;

/**
 * @desc 上传相关广播接收器
 */
public class UploadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both the int extra "action" and the string extra "action_name" are read; the int, -1
        // when absent, is passed as going to every callback.
        int going = intent.getIntExtra("action", -1);
        String action = intent.getStringExtra("action_name");
        Parcelable parcelable = intent.getParcelableExtra("parcelable");
        int type = intent.getIntExtra("action_type", -1);
        float progress = intent.getFloatExtra("progress", 0f);
        // When the extras are missing, progress defaults to 0 and max to 1.
        float max = intent.getFloatExtra("max", 1f);
        String msg = intent.getStringExtra("msg");
        ArrayList<String> array = intent.getStringArrayListExtra("array");
        // An absent action_type reads as -1 and, like any unknown type, is ignored.
        switch (type) {
            case 0:
                IntentDispatcher.getInstance().onProgress(action, going, max);
                break;
            case 1:
                IntentDispatcher.getInstance().onActionResult(action, going, msg);
                break;
            case 2:
                IntentDispatcher.getInstance().onPayload(action, array, going, parcelable);
                break;
            case 3:
                IntentDispatcher.getInstance().onDragUpdate(action, going, progress, max);
                break;
            default:
                break;
        }
    }
}
