/*
 * Content provider base that answers a binder request with a cursor carrying an IBinder instead of
 * database rows. BaseProvider.query passes its selection arguments to queryBinder; when the first
 * equals getBinderKey(), a BinderCursor with the single column server_binder wraps getBinder(),
 * otherwise null lets the query continue.
 */
package com.zenneto.lib.binder;

import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.IBinder;

import break_.static_.this_.cursor.BinderCursor;

import com.zenneto.lib.provider.BaseProvider;

public abstract class BinderProvider extends BaseProvider {
    public static final String COLUMNS_SERVICE = "server_binder";

    public abstract IBinder getBinder();

    public abstract String getBinderKey();

    @Override
    public Cursor queryBinder(String[] projection) {
        if (projection != null && projection.length != 0 && projection[0].equals(getBinderKey())) {
            return new BinderCursor(
                    new String[]{COLUMNS_SERVICE},
                    getBinder()
            );
        }
        return null;
    }

    @Override
    public UriMatcher getUriMatcher() {
        return null;
    }

    @Override
    public String[] getTableNames() {
        return new String[0];
    }

    @Override
    public SQLiteOpenHelper createOpenHelper() {
        return null;
    }
}
