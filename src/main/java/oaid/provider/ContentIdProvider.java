package oaid.provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class ContentIdProvider implements IdProvider {
    public String authority;
    public String path;
    public boolean checked = false;
    public static boolean available = false;
    public String[] selectionArgs;
    /**
     * This cache is shared by all instances. While it is null or empty, each getOaid call runs the
     * query again.
     */
    public static String cachedOaid;

    public ContentIdProvider(String authority, String path) {
        this.authority = authority;
        this.path = path;
    }

    @Override
    public String getOaid(Context context) {
        if (TextUtils.isEmpty(cachedOaid)) {
            try {
                Uri uri = Uri.parse("content://" + authority + "/" + path);
                // selectionArgs is passed without a selection string, so its use is left to the
                // provider.
                Cursor cursor = context.getContentResolver().query(uri, null, null, selectionArgs, null);
                if (cursor != null) {
                    // The result of moveToFirst is not checked. If the cursor has no row or no
                    // "value" column, reading it raises an exception and the catch leaves the
                    // cache null.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex("value");
                    cachedOaid = cursor.getString(columnIndex);
                }
            } catch (Throwable e) {
                cachedOaid = null;
            }
        }
        return cachedOaid;
    }

    public void setSelectionArgs(String[] selectionArgs) {
        this.selectionArgs = selectionArgs;
    }

    @Override
    public boolean isAvailable(Context context) {
        // checked is per instance but available is static, so each instance resolves its own
        // authority once and overwrites the shared flag.
        if (checked) {
            return available;
        }
        // A null context returns false without setting checked, so a later call that has a context
        // still resolves the authority.
        if (context == null) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            available = pm != null && pm.resolveContentProvider(authority, 0) != null;
        } catch (Throwable t) {
            available = false;
        }
        checked = true;
        return available;
    }

    @Override
    public boolean isSupported(Context context) {
        return true;
    }
}
