/*
 * Opens a SQLite database either through the standard SQLiteOpenHelper path or straight from a
 * file that StorageLocator resolves under its base directory. Both getters pick the path by
 * whether dbFile is set, and both run onCreate on the handle before returning it.
 */
package device.stats;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class StatsDbHelper extends SQLiteOpenHelper {
    public File dbFile;

    public StatsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, boolean inMemory) {
        super(context, name, factory, version);
        // When inMemory is true, dbFile stays null and both getters defer to SQLiteOpenHelper;
        // otherwise the file is resolved once, here, from the same name passed to the superclass.
        dbFile = inMemory ? null : StorageLocator.getDatabaseFile(StorageLocator.getBaseDir(), name);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db;
        if (this.dbFile == null) {
            db = super.getReadableDatabase();
        } else {
            // Opening the file directly skips the helper's version check, so onUpgrade is not
            // reached on this path.
            db = SQLiteDatabase.openOrCreateDatabase(this.dbFile, null);
        }
        // onCreate runs on every call, not only when the file is first created, so anything added
        // to it must cope with tables that already exist.
        onCreate(db);
        return db;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db;
        if (this.dbFile == null) {
            db = super.getWritableDatabase();
        } else {
            db = SQLiteDatabase.openOrCreateDatabase(this.dbFile, null);
        }
        onCreate(db);
        return db;
    }
}
