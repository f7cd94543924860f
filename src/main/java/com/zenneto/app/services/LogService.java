/*
 * Appends text entries to log files from a started service. buildLog wraps the text in a
 * timestamped separator and fixes the file name. startWrite sends the entry in an intent, and
 * onStart opens the named file from CacheFileManager and writes the entry.
 */
package com.zenneto.app.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.format.CacheFileManager;
import app.time.TimeFormatter;

import java.io.FileOutputStream;

/**
 *@describe:日志保存服务
 */

public class LogService extends Service {

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        try {
            // A null intent or a missing extra throws here and lands in the catch, so nothing is
            // written.
            LogEntry logEntry = intent.getParcelableExtra("data");
            // The true flag opens the file in append mode, so each entry goes after earlier ones.
            // getBytes encodes with the platform default charset.
            FileOutputStream fos = new FileOutputStream(CacheFileManager.getInstance().getLogFile(logEntry.name), true);
            fos.write(logEntry.data.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    public static class LogEntry implements Parcelable {

        public String name;
        public String data;

        public static final Parcelable.Creator<LogEntry> CREATOR = new Creator<LogEntry>() {

            @Override
            public LogEntry[] newArray(int size) {
                return new LogEntry[size];
            }

            @Override
            public LogEntry createFromParcel(Parcel in) {
                return new LogEntry(in);
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads name then data, so this write order must match it.
            dest.writeString(name);
            dest.writeString(data);
        }

        public LogEntry(){

        }

        public LogEntry(Parcel in){
            name=in.readString();
            data=in.readString();
        }
    }

    public static LogEntry buildLog(String data){
        LogEntry logEntry=new LogEntry();
        // Example: for data "abc" the entry is a run of dashes around the formatted current time,
        // a newline, then "abc" and a newline.
        logEntry.data="---------------------------------"+ TimeFormatter.getInstance().formatDateTime(System.currentTimeMillis())+"---------------------------------\n" +data+"\n";
        logEntry.name="net_log.txt";
        return logEntry;
    }

    public static void startWrite(Context context,LogEntry logEntry){
        Intent intent=new Intent(context,LogService.class);
        intent.putExtra("data",logEntry);
        context.startService(intent);
    }
}
