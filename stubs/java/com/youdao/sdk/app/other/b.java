package com.youdao.sdk.app.other;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stands in for the Youdao SDK's log cache: one table of queued log lines, read and cleared in
 * batches up to an id.
 */
public class b {
    public SQLiteDatabase db;

    public b(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS logs (id INTEGER PRIMARY KEY AUTOINCREMENT, log TEXT)");
    }

    /**
     * Number of queued logs.
     */
    public int a() {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM logs", null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Queues one log; returns its id, or -1 when the insert fails.
     */
    public long a(String log) {
        ContentValues values = new ContentValues();
        values.put("log", log);
        return db.insert("logs", null, values);
    }

    /**
     * Drops the logs up to and including the id.
     */
    public void a(long id) {
        db.delete("logs", "id <= ?", new String[]{String.valueOf(id)});
    }

    public void b() {
        db.delete("logs", null, null);
    }

    /**
     * The newest id, which bounds the next batch.
     */
    public long c() {
        Cursor cursor = db.rawQuery("SELECT MAX(id) FROM logs", null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public Cursor b(long id) {
        return db.rawQuery("SELECT log FROM logs WHERE id <= ? ORDER BY id", new String[]{String.valueOf(id)});
    }
}
