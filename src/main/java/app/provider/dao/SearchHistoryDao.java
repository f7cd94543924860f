/*
 * Stores and queries search history rows through the ContentResolver, keyed by the searched text
 * and grouped by a search type string, with "game" as the preset type. Query methods return the
 * provider's Cursor as is; the caller reads it with getContent and must close it.
 */
package app.provider.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;

import app.provider.tables.SearchHistoryTable;

import com.zenneto.lib.provider.BaseProvider;

/**
 * 搜索记录表的增删改查
 */
public class SearchHistoryDao {


    public static final String SEARCH_TYPE_GAME = "game";


    /**
     * notifyForDescendants is true, so the observer is also told about changes to URIs below
     * CONTENT_URI.
     */
    public static void registerObserver(ContentResolver contentResolver, ContentObserver observer) {
        contentResolver.registerContentObserver(SearchHistoryTable.CONTENT_URI, true, observer);
    }

    public static void deleteBySearchType(Context context, String searchType) {
        try {
            context.getContentResolver().delete(SearchHistoryTable.CONTENT_URI, SearchHistoryTable.SEARCH_TYPE + "=?", new String[]{searchType});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stamps the row with the current time, which querySearchHistory uses to sort newest first.
     * Unlike the delete methods, this call catches no exceptions.
     */
    public static void insert(Context context, String content, String searchType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(SearchHistoryTable.CONTENT, content);
        contentValues.put(SearchHistoryTable.SEARCH_TYPE, searchType);
        contentValues.put(SearchHistoryTable.TIME, System.currentTimeMillis());
        context.getContentResolver().bulkInsert(SearchHistoryTable.CONTENT_URI, new ContentValues[]{contentValues});
    }

    public static String getContent(Cursor cursor) {
        return BaseProvider.getColumnStr(cursor, SearchHistoryTable.CONTENT);
    }

    public static Cursor queryGameHistory(Context context) {
        return querySearchHistory(context, SEARCH_TYPE_GAME);
    }

    /**
     * Deletes the matching text in every search type, not only in one.
     */
    public static void deleteByContent(Context context, String content) {
        try {
            context.getContentResolver().delete(SearchHistoryTable.CONTENT_URI, SearchHistoryTable.CONTENT + "=?", new String[]{content});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns rows of one search type, newest first. The cursor is handed to the caller, who owns
     * it and must close it.
     */
    public static Cursor querySearchHistory(final Context context, final String searchType) {

        return context.getContentResolver().
                query(SearchHistoryTable.CONTENT_URI, null, SearchHistoryTable.SEARCH_TYPE + " = ? ",
                        new String[]{searchType}, SearchHistoryTable.TIME + " desc");
    }

    public static void deleteGameHistory(Context context) {
        deleteBySearchType(context, SEARCH_TYPE_GAME);
    }
}
