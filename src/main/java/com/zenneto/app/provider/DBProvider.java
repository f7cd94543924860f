/*
 * Backs a content provider whose database, table list and URI matcher all come from
 * DatabaseHelper. registerUris must run before any request reaches the provider: it sets each
 * table's CONTENT_URI under the app package as authority and fills the shared static matcher,
 * which the provider then hands to its base class.
 */
package com.zenneto.app.provider;

import android.content.Context;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import app.common.service.data.DatabaseHelper;
import app.provider.tables.ArchiveTable;
import app.provider.tables.DownloadTable;
import app.provider.tables.ResourcesTable;
import app.provider.tables.SearchHistoryTable;

import com.zenneto.lib.provider.BaseProvider;

public class DBProvider extends BaseProvider {

    public static UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public static void registerUris(final Context context) {
        final String authority = context.getPackageName();

        DownloadTable.CONTENT_URI =
                Uri.parse("content://" + authority + "/downloads");
        ResourcesTable.CONTENT_URI =
                Uri.parse("content://" + authority + "/resources");
        ArchiveTable.CONTENT_URI =
                Uri.parse("content://" + authority + "/archives");
        SearchHistoryTable.CONTENT_URI =
                Uri.parse("content://" + authority + "/search_historys");

        // Codes come in pairs per table: the table at index k gets 2k for the whole collection and
        // 2k+1 for one row by numeric id, so the second table gets 2 and 3.
        int i = 0;
        for (String name : DatabaseHelper.TABLE_NAMES) {
            sUriMatcher.addURI(authority, name, i++);
            sUriMatcher.addURI(authority, name + "/#", i++);
        }
    }

    @Override
    public final SQLiteOpenHelper createOpenHelper() {
        return new DatabaseHelper(getContext());
    }

    @Override
    public final String[] getTableNames() {
        return DatabaseHelper.TABLE_NAMES;
    }

    @Override
    public final UriMatcher getUriMatcher() {
        return sUriMatcher;
    }
}
