/*
 * Provider with no database behind it: it gives its base class no open helper, an empty table list
 * and no URI matcher.
 */
package com.zenneto.app.provider;

import android.content.UriMatcher;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenneto.lib.provider.BaseProvider;

public class VirtualInfoProvider extends BaseProvider {


    @Override
    public SQLiteOpenHelper createOpenHelper() {
        return null;
    }

    @Override
    public String[] getTableNames() {
        return new String[0];
    }

    @Override
    public UriMatcher getUriMatcher() {
        return null;
    }
}
