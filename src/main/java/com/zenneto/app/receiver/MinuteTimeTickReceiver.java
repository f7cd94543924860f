/*
 * On each broadcast it reads today's date in a fixed GMT+08 zone and notifies SwitchNotifier when
 * that date differs from the last one recorded, so listeners hear about each change of day.
 */
package com.zenneto.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.switchstate.SwitchNotifier;

import java.util.Calendar;
import java.util.TimeZone;

public class MinuteTimeTickReceiver extends BroadcastReceiver {

    public int year;
    public int month;
    public int day;

    @Override
    public void onReceive(Context context, Intent intent) {
        TimeZone tz = TimeZone.getTimeZone("GMT+08");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(tz);

        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        if (y != year || month != m || day != d) {
            // year stays 0 until a date is first recorded, so the first broadcast only stores the
            // date without notifying.
            if (year != 0) {
                SwitchNotifier.getInstance().onStateChanged();
            }
            year = y;
            month = m;
            day = d;
        }
    }
}
