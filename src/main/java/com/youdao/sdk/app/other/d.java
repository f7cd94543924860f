/*
 * Caches log strings in a SQLite-backed store and uploads them in batches as a signed, encrypted
 * POST. The constructor opens the database, wraps it in field a, and starts a worker thread. That
 * thread's Handler handles all caching and upload messages on one thread. b(String) queues message
 * 3 to cache a log, and a() queues message 1 to ask for an upload. c() reads rows selected by a
 * long value taken from a.c(), joins them into a bracketed list and sends them through a(String).
 * That same value is passed to a.a(long) only after an HTTP 200 response.
 */
package com.youdao.sdk.app.other;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.common.network.DownloadResponse;
import com.youdao.sdk.common.network.HttpHelper;
import com.youdao.sdk.ydtranslate.TranslateSdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

public class d {

    /**
     * Null when the database could not be opened; the handler and c() then return early.
     */
    public com.youdao.sdk.app.other.b a;
    public Context e;
    /**
     * Built from the context; its a() map supplies the base parameters of every upload in
     * a(String).
     */
    public com.youdao.sdk.app.other.a b;

    /**
     * Its Handler is assigned only once the worker thread runs, so until then b(String) and a()
     * send nothing.
     */
    public b c = null;
    public volatile ConcurrentLinkedQueue<String> d = null;


    /**
     * Prepares a Looper on the new thread, creates handler a bound to it and loops, so every
     * message is handled on that thread in order.
     */
    public class b implements Runnable  {
        public Handler a = null;

        public void run() {
            Looper.prepare();
            a = new a();
            Looper.loop();
        }
    }

    /**
     * With a null context nothing is created and c stays null, so b(String) and a() return without
     * sending anything.
     */
    public d(Context context,String dbName) {
        if (context != null) {
            e = context.getApplicationContext();

            b = new com.youdao.sdk.app.other.a(context);

            SQLiteDatabase logDB = null;
            try {
                logDB = context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            }catch (SQLiteException ex){
                // Without a database no logs are cached.
            }

            if (logDB != null) {
                a = new com.youdao.sdk.app.other.b(logDB);
            }

            // The worker starts even without a database; its handler then drops each log at
            // message 3.
            c = new b();
            new Thread(c).start();
        }

    }

    /**
     * Returns true only when the message was queued. It refuses when a.a() gives 512 or more, or
     * the handler does not exist yet. Example: 511 passes here, and the handler checks the 512
     * limit again before inserting, since more logs may have been queued meanwhile.
     */
    public boolean b(String log) {
        int cnt = a != null ? a.a() : 0;
        if (cnt < 512 && c != null && c.a != null) {
            Message msg = c.a.obtainMessage(3, log);
            return (c.a.sendMessage(msg));
        }
        return false;
    }

    /**
     * The worker uploads on this request only if a.a() is at least 16 at the time it handles the
     * message.
     */
    public void a() {
        if (c != null && c.a != null) {
            c.a.sendEmptyMessage(1);
        }
    }

    /**
     * Runs on the caller's thread, not the worker, and needs a to be non-null.
     */
    public void b() {
        a.b();
    }

    /**
     * Builds a query string from the map. It skips null or empty values, Uri-encodes values but
     * not keys, and leaves a trailing '&'. Example: {x="1 2", y=""} gives "x=1%202&". Order
     * follows the map's iteration.
     */
    public String a(Map<String,String> params) {
        StringBuilder buffer = new StringBuilder("");
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (!TextUtils.isEmpty(value)) {
                buffer.append(key);
                buffer.append("=");
                buffer.append(Uri.encode(value));
                buffer.append("&");
            }
        }

        return buffer.toString();
    }

    /**
     * Message codes: 1 uploads once enough logs are cached, 2 is the delayed upload,
     * 3 caches a new log.
     */
    public class a extends Handler{

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 ) {
                if(a != null && a.a() >= 16) {
                    c();
                }
            }
            else if (msg.what == 2) {
                c();
            }
            else if (msg.what == 3) {
                String log = (String) msg.obj;
                if(a == null) {
                    return;
                }

                // The value is read before inserting, so the thresholds below compare the state
                // before this log.
                int cnt = a.a();
                if (cnt >= 512) {
                    return;
                }

                long i  = a.a(log);
                if (i > 0) {
                    // At 16 or more the batch goes out now. At 0 the 15-second timer is restarted,
                    // so a small batch still goes out within 15 s. Values 1 to 15 just wait for
                    // that timer.
                    if (cnt >= 16) {
                        c();
                    }
                    else if (cnt == 0) {
                        this.removeMessages(2);
                        this.sendEmptyMessageDelayed(2, 15000L);
                    }
                }
            }
        }
    }

    /**
     * Synchronized, so a direct call and a handler call cannot build or send batches at the same
     * time.
     */
    public final synchronized void c() {
        if (a == null) {
            return;
        }
        int cnt = a.a();
        if (cnt == 0) {
            return;
        }
        // The same value selects the rows here and is handed to a.a(long) after a successful send.
        long current = a.c();

        StringBuffer bodyBuilder = new StringBuffer();
        Cursor cursor = a.b(current);

        try {
            // Joins the first column of each row with commas inside brackets. Example: rows "x"
            // and "y" give "[x,y]". An empty cursor ends the call without sending.
            bodyBuilder.append('[');
            if (cursor.moveToFirst()) {
                bodyBuilder.append(cursor.getString(0));
                while (cursor.moveToNext()) {
                    bodyBuilder.append(',');
                    bodyBuilder.append(cursor.getString(0));
                }
                bodyBuilder.append(']');
            }
            else {
                cursor.close();
                return;
            }
        }
        catch (Exception ex) {
            cursor.close();
            return;
        }
        finally{
            cursor.close();
        }

        // On a failed send a.a(current) is skipped, so the store is left as it was for the next
        // call.
        if (a(bodyBuilder.toString())) {
            a.a(current);
        }
    }

    /**
     * Blocks until the POST finishes. Returns false for a null or empty batch or a null context,
     * and true only on status 200.
     */
    public final boolean a(String batchLog) {
        boolean ret = false;
        if (batchLog == null || batchLog.length() <= 0 ) {
            return false;
        }
        if (e == null) {
            return false;
        }
        String url = YouDaoApplication.isForeignVersion()?"https://inter.youdao.com/log":"https://openapi.youdao.com/log";
        Map<String, String> parameters = b.a();
        TranslateSdk translateSdk = new TranslateSdk();
        // The salt is 0 to 999 and is signed with the app key, empty q and vocabId, and sign type
        // "v1".
        int salt = (new Random()).nextInt(1000);
        String vocabId = "";
        String q = "";
        String sign = translateSdk.sign(e,YouDaoApplication.mAppKey,q,String.valueOf(salt),vocabId,"v1");
        parameters.put("q", q);
        parameters.put("salt", String.valueOf(salt));
        parameters.put("signType","v1");
        parameters.put("sign",sign);
        parameters.put("batchLog", batchLog);
        parameters.put("method","batchLog");
        parameters.put("appKey",YouDaoApplication.mAppKey);

        // All parameters go into one query string, and only the two outputs of generateEncryptV1
        // are sent, as "s" and "et".
        String queryString = a(parameters);
        String[] encryptions = EncryptHelper.generateEncryptV1(queryString);
        Map<String, String> params = new HashMap<>();
        params.put("s", encryptions[0]);
        params.put("et", encryptions[1]);

        final DownloadResponse response = HttpHelper.postRequestSync(url, params,10000);

        if (response != null ) {
            return response.getStatusCode() == 200;
        }

        return ret;
    }
}
