/*
 * Reads and writes rows of the downloads table through the app's ContentResolver, turning each row
 * into a DownloadFileBean and back. All methods are static and every query targets
 * DownloadTable.CONTENT_URI. fromCursor is the row-to-bean mapping used by the lookups and lists,
 * and insert writes the same columns back, so a column change has to be made in insert, fromCursor
 * and refreshBean together. Status changes are plain UPDATEs on the status integer: pausing moves
 * 4 or 8 to 16, starting moves 16 or 32 to 8, and 128 is the value the lists treat as completed.
 * Exceptions are caught and printed, so lookups fall back to an empty bean or an empty list.
 */
package app.provider.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.common.service.net.download.GameVersionInfo;
import app.provider.tables.DownloadTable;
import app.util.LogUtils;

import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.lib.provider.BaseProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载器操作数据表
 */
public class DownloadFileDao {

    /**
     * Returns a bean for the first row in start_time desc order, meaning the most recently started
     * row with this url. If nothing matches, the cursor is null or the query throws, it returns a
     * freshly constructed empty bean, so callers never receive null.
     */
    public static DownloadFileBean findByUrl(Context context, String url) {
        DownloadFileBean downloadBean = new DownloadFileBean();
        try {
            Cursor cursor = context.getContentResolver().
                    query(DownloadTable.CONTENT_URI, null, DownloadTable.COLUMN_DOWNLOAD_URL + " = ? ", new String[]{url}, DownloadTable.COLUMN_START_TIME + " desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    downloadBean = fromCursor(cursor);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadBean;
    }

    /**
     * Deletes every row whose download_url equals url. download_url is the table's primary key, so
     * this removes at most one row. A failure is printed and otherwise ignored.
     */
    public static void deleteByUrl(Context context, String url) {
        try {
            context.getContentResolver().delete(DownloadTable.CONTENT_URI, DownloadTable.COLUMN_DOWNLOAD_URL + " = ? ", new String[]{url});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as findByUrl but keyed on package_name, which is not unique. The start_time desc
     * order decides which row is returned: the most recently started download of that package.
     */
    public static DownloadFileBean findByPackageName(Context context, String packageName) {
        DownloadFileBean downloadBean = new DownloadFileBean();
        try {
            Cursor cursor = context.getContentResolver().
                    query(DownloadTable.CONTENT_URI, null, DownloadTable.COLUMN_PACKAGE_NAME + " = ? ", new String[]{packageName}, DownloadTable.COLUMN_START_TIME + " desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    downloadBean = fromCursor(cursor);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadBean;
    }


    /**
     * Lists the rows with status 128, newest completed_time first, and marks each one as view type
     * 1. Returns an empty list on a null cursor or on any exception.
     */
    public static List<DownloadFileBean> getCompletedTasks(Context context) {


        List<DownloadFileBean> list = new ArrayList<>();
        Cursor cursor;
        try {
            String selfPackageName = context.getPackageName();
            cursor = context.getContentResolver().query(
                    DownloadTable.CONTENT_URI, null,
                    DownloadTable.COLUMN_STATUS + " = ?",
                    new String[]{String.valueOf(128)},
                    DownloadTable.COLUMN_COMPLETED_TIME + " desc");

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        DownloadFileBean bean = DownloadFileDao.fromCursor(cursor);
                        // Drops rows whose package_name equals this app's own package name.
                        // Because equals is called on selfPackageName, a row with a null pkgName
                        // is kept rather than throwing.
                        if (!selfPackageName.equals(bean.pkgName)) {
                            // View type 1 marks completed entries; getUncompletedTasks uses 0 for
                            // all other entries.
                            bean.setViewType(1);
                            list.add(bean);
                        }
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Complement of getCompletedTasks: every row whose status is not 128, sorted by status
     * ascending so rows in the same state sit together (for example 4 before 8 before 16). A row
     * with a NULL status appears in neither list, because an SQL comparison with NULL is never
     * true.
     */
    public static List<DownloadFileBean> getUncompletedTasks(Context context) {


        List<DownloadFileBean> list = new ArrayList<>();
        Cursor cursor;
        try {
            String selfPackageName = context.getPackageName();
            cursor = context.getContentResolver().query(
                    DownloadTable.CONTENT_URI, null,
                    DownloadTable.COLUMN_STATUS + " != ?",
                    new String[]{String.valueOf(128)},
                    DownloadTable.COLUMN_STATUS);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        DownloadFileBean bean = DownloadFileDao.fromCursor(cursor);
                        if (!selfPackageName.equals(bean.pkgName)) {
                            bean.setViewType(0);
                            list.add(bean);
                        }
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Moves every row in status 4 or 8 to status 16 in one UPDATE, across all urls. pauseByUrl
     * does the same for a single url. On failure the message is also logged through LogUtils
     * before the stack trace is printed.
     */
    public static void pauseUnfinished(Context context) {
        try {

            String where = DownloadTable.COLUMN_STATUS + " = ? " + " OR " + DownloadTable.COLUMN_STATUS + " = ? ";

            // These values are bound in order to the two placeholders in where. Rows in any other
            // status, including 128, are left untouched.
            String[] whereArgs = new String[]{String.valueOf(4), String.valueOf(8)};
            ContentValues values = new ContentValues();
            values.put(DownloadTable.COLUMN_STATUS, 16);
            context.getContentResolver().update(DownloadTable.CONTENT_URI, values, where, whereArgs);
        } catch (Exception e) {
            LogUtils.logInfoMessage(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Writes one row from the bean through bulkInsert with a single-element array. It sets the
     * same fourteen columns that fromCursor reads, so a round trip keeps every field this class
     * maps.
     */
    public static void insert(Context context, DownloadFileBean downloadBean) {
        try {
            final ContentValues values = new ContentValues();
            values.put(DownloadTable.COLUMN_DOWNLOAD_URL, downloadBean.url);
            values.put(DownloadTable.COLUMN_GAME_ID, downloadBean.gameId);
            values.put(DownloadTable.COLUMN_ICON_URL, downloadBean.iconUrl);
            values.put(DownloadTable.COLUMN_PACKAGE_NAME, downloadBean.pkgName);
            values.put(DownloadTable.COLUMN_APK_NAME, downloadBean.apkName);
            values.put(DownloadTable.COLUMN_DESTINATION_PATH, downloadBean.savePath);
            values.put(DownloadTable.COLUMN_CURRENT_BYTES, downloadBean.currentBytes);
            values.put(DownloadTable.COLUMN_TOTAL_BYTES, downloadBean.getTotalBytes());
            values.put(DownloadTable.COLUMN_STATUS, downloadBean.status);
            values.put(DownloadTable.COLUMN_START_TIME, downloadBean.startTime);
            values.put(DownloadTable.COLUMN_COMPLETED_TIME, downloadBean.completeTime);
            values.put(DownloadTable.COLUMN_VERSION_CODE, downloadBean.versionCode);
            values.put(DownloadTable.COLUMN_VERSION_NAME, downloadBean.versionName);
            // ext is stored as its toString() text and rebuilt with GameVersionInfo.build in
            // fromCursor and refreshBean, so the two formats must stay inverse. A null ext makes
            // this line throw, the catch prints it, and no row is written.
            values.put(DownloadTable.COLUMN_EXT, downloadBean.ext.toString());
            context.getContentResolver().
                    bulkInsert(DownloadTable.CONTENT_URI, new ContentValues[]{values});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void pauseByUrl(Context context, String url) {
        try {

            // The parentheses keep the OR inside the url test. Without them AND would bind first,
            // and status-4 rows of every url would be paused.
            String where = "(" + DownloadTable.COLUMN_STATUS + " = ? " + " OR " + DownloadTable.COLUMN_STATUS + " = ? ) "
                    + "And " + DownloadTable.COLUMN_DOWNLOAD_URL + " = ? ";
            // Bound left to right: 4 and 8 fill the two status placeholders and url fills the last
            // one.
            String[] whereArgs = new String[]{String.valueOf(4), String.valueOf(8), url};
            ContentValues values = new ContentValues();
            values.put(DownloadTable.COLUMN_STATUS, 16);
            context.getContentResolver().
                    update(DownloadTable.CONTENT_URI, values, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The counterpart of pauseByUrl: a paused (16) or failed (32) row of this url goes back to
     * waiting (8).
     */
    public static void startByUrl(Context context, String url) {
        try {
            // Uses the same parenthesised form as pauseByUrl, so only rows of this url can change.
            String where = "(" + DownloadTable.COLUMN_STATUS + " = ? " + " OR " + DownloadTable.COLUMN_STATUS + " = ? ) "
                    + "And " + DownloadTable.COLUMN_DOWNLOAD_URL + " = ? ";
            String[] whereArgs = new String[]{String.valueOf(16), String.valueOf(32), url};
            ContentValues values = new ContentValues();
            values.put(DownloadTable.COLUMN_STATUS, 8);
            context.getContentResolver().
                    update(DownloadTable.CONTENT_URI, values, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the cursor's current row to a new bean without moving the cursor, so callers must
     * position it first; the list methods call moveToNext after each call. Each column is looked
     * up by its name through the BaseProvider helpers.
     */
    public static DownloadFileBean fromCursor(Cursor cursor) {
        DownloadFileBean downloadBean = new DownloadFileBean();
        downloadBean.gameId = BaseProvider.getColumnStr(cursor, DownloadTable.COLUMN_GAME_ID);
        downloadBean.url = BaseProvider.getColumnStr(cursor, DownloadTable.COLUMN_DOWNLOAD_URL);
        downloadBean.iconUrl = BaseProvider.getColumnStr(cursor, DownloadTable.COLUMN_ICON_URL);
        downloadBean.pkgName = BaseProvider.getColumnStr(cursor, DownloadTable.COLUMN_PACKAGE_NAME);
        downloadBean.apkName = BaseProvider.getColumnStr(cursor, DownloadTable.COLUMN_APK_NAME);
        downloadBean.savePath = BaseProvider.getColumnStr(cursor, DownloadTable.COLUMN_DESTINATION_PATH);
        downloadBean.currentBytes = BaseProvider.getColumnLong(cursor, DownloadTable.COLUMN_CURRENT_BYTES);
        // Total bytes is set through setTotalBytes and written back in insert with getTotalBytes;
        // every other field is assigned directly.
        downloadBean.setTotalBytes(BaseProvider.getColumnLong(cursor, DownloadTable.COLUMN_TOTAL_BYTES));
        downloadBean.status = BaseProvider.getColumnInt(cursor, DownloadTable.COLUMN_STATUS);
        downloadBean.startTime = BaseProvider.getColumnLong(cursor, DownloadTable.COLUMN_START_TIME);
        downloadBean.completeTime = BaseProvider.getColumnLong(cursor, DownloadTable.COLUMN_COMPLETED_TIME);
        downloadBean.ext = GameVersionInfo.build(BaseProvider.getColumnStr(cursor, DownloadTable.COLUMN_EXT));
        downloadBean.versionCode = BaseProvider.getColumnInt(cursor, DownloadTable.COLUMN_VERSION_CODE);
        downloadBean.versionName = BaseProvider.getColumnStr(cursor, DownloadTable.COLUMN_VERSION_NAME);

        return downloadBean;
    }


    /**
     * Updates the given bean in place from the most recently started row with its url and returns
     * that same object. Only status, currentBytes, ext and mLowVersion change. If no row matches,
     * the bean comes back unchanged.
     */
    public static DownloadFileBean refreshBean(Context context, DownloadFileBean downloadBean) {
        try {
            Cursor cursor = context.getContentResolver().
                    query(DownloadTable.CONTENT_URI, null, DownloadTable.COLUMN_DOWNLOAD_URL + " = ? ", new String[]{downloadBean.url}, DownloadTable.COLUMN_START_TIME + " desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    downloadBean.status = BaseProvider.getColumnInt(cursor, DownloadTable.COLUMN_STATUS);
                    downloadBean.currentBytes = BaseProvider.getColumnLong(cursor, DownloadTable.COLUMN_CURRENT_BYTES);
                    // icpLwbaState is saved before ext is rebuilt from the stored text and then
                    // put back, so the in-memory value replaces whatever the stored text holds.
                    int icpLwbaState = downloadBean.ext.icpLwbaState;
                    downloadBean.ext = GameVersionInfo.build(BaseProvider.getColumnStr(cursor, DownloadTable.COLUMN_EXT));
                    downloadBean.ext.icpLwbaState = icpLwbaState;
                    // mLowVersion is true when the stored version_code is lower than the bean's
                    // versionCode. For example, stored 12 against bean 15 gives true, and equal
                    // codes give false. The bean's own versionCode is not overwritten.
                    downloadBean.mLowVersion = BaseProvider.getColumnInt(cursor, DownloadTable.COLUMN_VERSION_CODE) < downloadBean.versionCode;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadBean;
    }

    /**
     * A null selection matches all rows, so this empties the downloads table.
     */
    public static void deleteAll(Context context) {
        try {
            context.getContentResolver().delete(DownloadTable.CONTENT_URI, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
