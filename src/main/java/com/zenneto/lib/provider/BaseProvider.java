/*
 * Content provider that maps each URI onto a SQLite table: the first path segment names the table
 * and an optional second segment is a value matched against an id column. onCreate fetches the
 * open helper, table names and URI matcher once from the subclass, and the other methods read
 * those fields. Each write notifies observers on the request URI (insert on the new row URI), and
 * query registers that URI for notifications. query first offers non-empty selection arguments to
 * queryBinder, so a subclass can answer without the database.
 */
package com.zenneto.lib.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseProvider extends ContentProvider {

    public SQLiteOpenHelper mOpenHelper;

    public String[] mTableNames;

    public UriMatcher mUriMatcher;

    public static final void closeCursor(Cursor mCursor) {
        if (mCursor != null) {
            mCursor.close();
        }
    }

    /**
     * Returns -1 when the column is missing or the read throws, printing the stack trace, while
     * the long and string readers fail silently.
     */
    public static final int getColumnInt(final Cursor cursor, final String key) {

        int iNumber = -1;

        try {
            iNumber = cursor.getInt(cursor.getColumnIndex(key));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return iNumber;
    }

    public static final long getColumnLong(final Cursor cursor, final String key) {

        long iNumber = -1;

        try {
            iNumber = cursor.getLong(cursor.getColumnIndex(key));
        } catch (Exception e) {
            // no-op
        }

        return iNumber;
    }

    /**
     * Returns null both for a SQL NULL and for a missing column or failed read, so callers cannot
     * tell these apart.
     */
    public static final String getColumnStr(final Cursor cursor, final String key) {

        String sValue = null;

        try {
            sValue = cursor.getString(cursor.getColumnIndex(key));
        } catch (Exception e) {
            // no-op
        }

        return sValue;
    }

    @Override
    public final int bulkInsert(final Uri uri, final ContentValues[] values) {

        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.beginTransaction();

        int numInserted = 0;

        try {

            // Only the first path segment is used, so every row goes to that table whatever
            // follows it.
            String table = (new ArrayList<>(uri.getPathSegments())).remove(0);

            final int length = values.length;
            // only rows that were written are reported, once the transaction is marked successful
            int written = 0;
            for (int i = 0; i < length; i++) {
                // replace inserts or overwrites on conflict and returns -1 for a row it could not
                // write; three values with one rejected return 2.
                if (db.replace(table, null, values[i]) != -1) {
                    written++;
                }
            }

            db.setTransactionSuccessful();
            numInserted = written;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return numInserted;
    }

    @Override
    public final int delete(final Uri uri, final String where, final String[] whereArgs) {

        // Without an open helper there is no database, so -1 is returned in place of a count.
        if (null == mOpenHelper) {
            return -1;
        }

        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        final List<String> path = new ArrayList<>(uri.getPathSegments());

        final String table = path.remove(0);

        String id = "";
        if (!path.isEmpty()) {
            id = path.remove(0);
        }

        String _where;

        String[] _whereArgs;

        if (!TextUtils.isEmpty(id)) {

            if (TextUtils.isEmpty(where)) {
                _where = "id=?";
            } else {
                _where = "id=? AND(" + where + ")";
            }
            _whereArgs = prependArg(id, whereArgs);

        } else {
            _where = where;
            _whereArgs = whereArgs;
        }

        int count = db.delete(table, _where, _whereArgs);
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return count;
    }

    @Override
    public final String getType(final Uri uri) {
        // Matcher codes come in pairs per table, even for the directory and odd for one item, and
        // code/2 indexes mTableNames: code 4 gives the dir type of mTableNames[2], code 5 its item
        // type.
        int uriType = mUriMatcher.match(uri);

        if (uriType % 2 == 0) {
            return "vnd.android.cursor.dir/" + mTableNames[uriType / 2];
        } else {
            return "vnd.android.cursor.items/" + mTableNames[uriType / 2];
        }
    }

    @Override
    public final Uri insert(final Uri uri, final ContentValues values) {

        if (null == mOpenHelper) {
            return null;
        }

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        final List<String> l = new ArrayList<>(uri.getPathSegments());

        String tableName = l.remove(0);

        final ContentValues value = (values != null) ? new ContentValues(values) : new ContentValues();

        // Naming reserve as the null-column hack lets an empty value set still insert a row, since
        // SQLite needs at least one column in an INSERT.
        long rowid = db.insert(tableName, "reserve", value);
        if (rowid < 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }
        // The new row id is appended, so .../users becomes .../users/12, and that row URI is
        // notified and returned.
        Uri inserturi = ContentUris.withAppendedId(uri, rowid);
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(inserturi, null);
        }
        return inserturi;
    }

    @Override
    public final boolean onCreate() {

        // A subclass may return null for any of these; delete and insert check the helper, and
        // binder answers in query return before it is used.
        mOpenHelper = createOpenHelper();

        mTableNames = getTableNames();

        mUriMatcher = getUriMatcher();

        return false;
    }

    @Override
    public final Cursor query(
            final Uri uri,
            final String[] projection,
            String selection,
            final String[] selectionArgs,
            final String sortOrder) {

        // A non-null cursor from queryBinder ends the query before the database or URI path is
        // touched.
        if (selectionArgs != null && selectionArgs.length > 0) {
            Cursor cursor = queryBinder(selectionArgs);

            if (cursor != null) {
                return cursor;
            }
        }

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        final List<String> path = new ArrayList<>(uri.getPathSegments());

        final String tableName = path.remove(0);

        String id = "";
        if (!path.isEmpty()) {
            id = path.remove(0);
        }

        String[] queryArgs = selectionArgs;

        if (!TextUtils.isEmpty(id)) {
            // SQLiteQueryBuilder puts the appended id clause ahead of the selection, so the id is
            // prepended to the arguments to keep placeholders aligned.
            qb.appendWhere("id=?");
            queryArgs = prependArg(id, selectionArgs);
        }

        qb.setTables(tableName);

        Cursor c = qb.query(db, projection, selection, queryArgs, null, null, sortOrder);

        if (c != null && getContext().getContentResolver() != null) {
            c.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return c;
    }

    @Override
    public final int update(
            final Uri uri,
            final ContentValues values,
            final String selection,
            final String[] selectionArgs) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        final List<String> path = new ArrayList<>(uri.getPathSegments());
        final String tableName = path.remove(0);

        String id = "";
        if (!path.isEmpty()) {
            id = path.remove(0);
        }

        String where = selection;
        String[] sArgs = selectionArgs;

        // With a row id in the URI the caller's selection and arguments are replaced, not
        // combined, so only that id is matched.
        if (!TextUtils.isEmpty(id)) {
            where = "id=?";
            sArgs = new String[]{id};
        }

        int count = db.update(tableName, values, where, sArgs);
        if (getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return count;
    }

    /**
     * Default returns null so every query reaches the database; subclasses override it to answer
     * with their own cursor.
     */
    public Cursor queryBinder(final String[] selectionArgs) {
        // no-op default
        return null;
    }

    /**
     * Puts first ahead of args: ("7", ["30"]) gives ["7","30"], and null or empty args give ["7"].
     */
    private static String[] prependArg(final String first, final String[] args) {
        if (args == null || args.length == 0) {
            return new String[]{first};
        }
        final String[] result = new String[args.length + 1];
        result[0] = first;
        System.arraycopy(args, 0, result, 1, args.length);
        return result;
    }

    public abstract UriMatcher getUriMatcher();

    public abstract SQLiteOpenHelper createOpenHelper();

    public abstract String[] getTableNames();

}
