/*
 * Creates the app's SQLite database, named after the package plus ".db", holding the download,
 * archive, search history and resources tables.
 */
package app.common.service.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.provider.tables.ArchiveTable;
import app.provider.tables.DownloadTable;
import app.provider.tables.ResourcesTable;
import app.provider.tables.SearchHistoryTable;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String[] CREATE_STATEMENTS = {DownloadTable.CREATE_TABLE_SQL, ArchiveTable.CREATE_TABLE_SQL, SearchHistoryTable.CREATE_TABLE_SQL, ResourcesTable.CREATE_TABLE_SQL};
    public static final int DATABASE_VERSION = 2023010514;
    public static final String[] TABLE_NAMES = {"downloads", "archives", "search_historys", "resources"};

    public DatabaseHelper(Context context) {
        super(context, context.getPackageName() + ".db", null, 2023010514);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        // Runs each create statement in array order.
        for (String sql : CREATE_STATEMENTS) {
            db.execSQL(sql);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On any version increase the same create statements run again; no table is dropped or
        // altered here.
        onCreate(db);
    }
}
