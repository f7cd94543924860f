/*
 * Reads and writes rows of the resources table through the ContentResolver, mapping each row to a
 * ResourceFileBean. It follows the same shape as DownloadFileDao, but adds resource_id,
 * resource_name and the unzip path, and stores its extension data as ResourceExtBean text.
 * fromCursor is the single row-to-bean mapping behind the lookup and both lists, insert is its
 * inverse, and refreshBean patches an existing bean in place. Status 128 separates the completed
 * list from the uncompleted one, and pausing moves 4 or 8 to 16. Failures are printed, leaving an
 * empty bean or list.
 */
package app.provider.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.download.task.ResourceExtBean;
import app.download.task.ResourceFileBean;
import app.provider.tables.ResourcesTable;
import app.util.LogUtils;

import com.zenneto.lib.provider.BaseProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * ResourceBean 表的增删改查
 */
public class ResourceDao {


    /**
     * Returns a new bean for the most recently started row with this url. If nothing matches or
     * the query fails, it returns an empty ResourceFileBean, so the result is never null.
     */
    public static ResourceFileBean findByUrl(Context context, String url) {
        ResourceFileBean resourceBean = new ResourceFileBean();
        try {
            Cursor cursor = context.getContentResolver().
                    query(ResourcesTable.CONTENT_URI, null, ResourcesTable.COLUMN_DOWNLOAD_URL + " = ? ", new String[]{url}, ResourcesTable.COLUMN_START_TIME + " desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    resourceBean = fromCursor(cursor);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceBean;
    }

    /**
     * Deletes the row for url. download_url is the primary key of the resources table, so at most
     * one row is removed.
     */
    public static void deleteByUrl(Context context, String url) {
        try {
            context.getContentResolver().delete(ResourcesTable.CONTENT_URI, ResourcesTable.COLUMN_DOWNLOAD_URL + " = ? ", new String[]{url});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns every row with status 128, latest completed_time first. Unlike the downloads list,
     * no package filter is applied and no view type is set.
     */
    public static List<ResourceFileBean> getCompletedList(Context context) {


        List<ResourceFileBean> list = new ArrayList<>();
        Cursor cursor;
        try {
            context.getPackageName();
            cursor = context.getContentResolver().query(
                    ResourcesTable.CONTENT_URI, null,
                    ResourcesTable.COLUMN_STATUS + " = ?",
                    new String[]{String.valueOf(128)},
                    ResourcesTable.COLUMN_COMPLETED_TIME + " desc");

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        ResourceFileBean bean = ResourceDao.fromCursor(cursor);
                        list.add(bean);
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
     * Returns every row whose status is not 128, sorted by status ascending. A row with a NULL
     * status is in neither this list nor the completed one.
     */
    public static List<ResourceFileBean> getUncompletedList(Context context) {


        List<ResourceFileBean> list = new ArrayList<>();
        Cursor cursor;
        try {
            context.getPackageName();
            cursor = context.getContentResolver().query(
                    ResourcesTable.CONTENT_URI, null,
                    ResourcesTable.COLUMN_STATUS + " != ?",
                    new String[]{String.valueOf(128)},
                    ResourcesTable.COLUMN_STATUS);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        ResourceFileBean bean = ResourceDao.fromCursor(cursor);

                        list.add(bean);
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
     * Inserts one row through bulkInsert with a single ContentValues. It writes the sixteen
     * columns that fromCursor reads back, including both the save path and the unzip path.
     */
    public static void insert(Context context, ResourceFileBean resourceBean) {
        try {
            final ContentValues values = new ContentValues();
            values.put(ResourcesTable.COLUMN_DOWNLOAD_URL, resourceBean.url);
            values.put(ResourcesTable.COLUMN_GAME_ID, resourceBean.gameId);
            values.put(ResourcesTable.COLUMN_ICON_URL, resourceBean.iconUrl);
            values.put(ResourcesTable.COLUMN_PACKAGE_NAME, resourceBean.pkgName);
            values.put(ResourcesTable.COLUMN_RESOURCE_NAME, resourceBean.resourceName);
            values.put(ResourcesTable.COLUMN_RESOURCE_ID, resourceBean.resourceId);
            values.put(ResourcesTable.COLUMN_UNZIP_DESTINATION_PATH, resourceBean.unzipPath);
            values.put(ResourcesTable.COLUMN_DESTINATION_PATH, resourceBean.savePath);
            values.put(ResourcesTable.COLUMN_CURRENT_BYTES, resourceBean.currentBytes);
            values.put(ResourcesTable.COLUMN_TOTAL_BYTES, resourceBean.getTotalBytes());
            values.put(ResourcesTable.COLUMN_STATUS, resourceBean.status);
            values.put(ResourcesTable.COLUMN_START_TIME, resourceBean.startTime);
            values.put(ResourcesTable.COLUMN_COMPLETED_TIME, resourceBean.completeTime);
            values.put(ResourcesTable.COLUMN_VERSION_CODE, resourceBean.versionCode);
            values.put(ResourcesTable.COLUMN_VERSION_NAME, resourceBean.versionName);
            // The ext column holds resourceExtBean.toString(), which ResourceExtBean.build parses
            // back in fromCursor and refreshBean. A null resourceExtBean throws here, and the
            // catch skips the insert.
            values.put(ResourcesTable.COLUMN_EXT, resourceBean.resourceExtBean.toString());
            context.getContentResolver().
                    bulkInsert(ResourcesTable.CONTENT_URI, new ContentValues[]{values});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pauses all resources at once: one UPDATE turns every status 4 or 8 into 16, whatever the
     * url. On failure the message is logged through LogUtils as well as printed.
     */
    public static void pauseUnfinished(Context context) {
        try {
            String where = ResourcesTable.COLUMN_STATUS + " = ? " + " OR " + ResourcesTable.COLUMN_STATUS + " = ? ";
            String[] whereArgs = new String[]{String.valueOf(4), String.valueOf(8)};

            ContentValues values = new ContentValues();
            values.put(ResourcesTable.COLUMN_STATUS, 16);
            context.getContentResolver().
                    update(ResourcesTable.CONTENT_URI, values, where, whereArgs);
        } catch (Exception e) {
            LogUtils.logInfoMessage(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }


    public static void pauseByUrl(Context context, String url) {
        try {

            // Parenthesised so the url condition applies to both status tests; otherwise AND would
            // bind first, and status-4 rows of other urls would match too.
            String where = "(" + ResourcesTable.COLUMN_STATUS + " = ? " + " OR " + ResourcesTable.COLUMN_STATUS + " = ? ) "
                    + "And " + ResourcesTable.COLUMN_DOWNLOAD_URL + " = ? ";
            // Bound left to right to the three placeholders: status 4, status 8, then the url.
            String[] whereArgs = new String[]{String.valueOf(4), String.valueOf(8), url};
            ContentValues values = new ContentValues();
            values.put(ResourcesTable.COLUMN_STATUS, 16);
            context.getContentResolver().
                    update(ResourcesTable.CONTENT_URI, values, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a fresh ResourceFileBean from the cursor's current row and does not advance the
     * cursor. Each column is read by name, and ext is parsed through ResourceExtBean.build.
     */
    public static ResourceFileBean fromCursor(Cursor cursor) {
        ResourceFileBean resourceBean = new ResourceFileBean();
        resourceBean.gameId = BaseProvider.getColumnStr(cursor, ResourcesTable.COLUMN_GAME_ID);
        resourceBean.url = BaseProvider.getColumnStr(cursor, ResourcesTable.COLUMN_DOWNLOAD_URL);
        resourceBean.iconUrl = BaseProvider.getColumnStr(cursor, ResourcesTable.COLUMN_ICON_URL);
        resourceBean.pkgName = BaseProvider.getColumnStr(cursor, ResourcesTable.COLUMN_PACKAGE_NAME);
        resourceBean.resourceName = BaseProvider.getColumnStr(cursor, ResourcesTable.COLUMN_RESOURCE_NAME);
        resourceBean.resourceId = BaseProvider.getColumnStr(cursor, ResourcesTable.COLUMN_RESOURCE_ID);
        resourceBean.unzipPath = BaseProvider.getColumnStr(cursor, ResourcesTable.COLUMN_UNZIP_DESTINATION_PATH);
        resourceBean.savePath = BaseProvider.getColumnStr(cursor, ResourcesTable.COLUMN_DESTINATION_PATH);
        resourceBean.currentBytes = BaseProvider.getColumnLong(cursor, ResourcesTable.COLUMN_CURRENT_BYTES);
        resourceBean.setTotalBytes(BaseProvider.getColumnLong(cursor, ResourcesTable.COLUMN_TOTAL_BYTES));
        resourceBean.status = BaseProvider.getColumnInt(cursor, ResourcesTable.COLUMN_STATUS);
        resourceBean.startTime = BaseProvider.getColumnLong(cursor, ResourcesTable.COLUMN_START_TIME);
        resourceBean.completeTime = BaseProvider.getColumnLong(cursor, ResourcesTable.COLUMN_COMPLETED_TIME);
        resourceBean.resourceExtBean = ResourceExtBean.build(BaseProvider.getColumnStr(cursor, ResourcesTable.COLUMN_EXT));
        resourceBean.versionCode = BaseProvider.getColumnInt(cursor, ResourcesTable.COLUMN_VERSION_CODE);
        resourceBean.versionName = BaseProvider.getColumnStr(cursor, ResourcesTable.COLUMN_VERSION_NAME);
        return resourceBean;
    }


    /**
     * Patches status, currentBytes and resourceExtBean of the given bean from the most recently
     * started row with its url, then returns that same object. Unlike the downloads version, it
     * sets no low-version flag. A bean whose url has no row is returned untouched.
     */
    public static ResourceFileBean refreshBean(Context context, ResourceFileBean resourceBean) {
        try {
            Cursor cursor = context.getContentResolver().
                    query(ResourcesTable.CONTENT_URI, null, ResourcesTable.COLUMN_DOWNLOAD_URL + " = ? ", new String[]{resourceBean.url}, ResourcesTable.COLUMN_START_TIME + " desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    resourceBean.status = BaseProvider.getColumnInt(cursor, ResourcesTable.COLUMN_STATUS);
                    resourceBean.currentBytes = BaseProvider.getColumnLong(cursor, ResourcesTable.COLUMN_CURRENT_BYTES);
                    // The in-memory icpLwbaState is saved and copied onto the newly parsed ext
                    // object, so the stored text never overrides it.
                    int icpLwbaState = resourceBean.resourceExtBean.icpLwbaState;
                    resourceBean.resourceExtBean = ResourceExtBean.build(BaseProvider.getColumnStr(cursor, ResourcesTable.COLUMN_EXT));
                    resourceBean.resourceExtBean.icpLwbaState = icpLwbaState;

                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceBean;
    }

    /**
     * Null selection and arguments delete every row in the resources table.
     */
    public static void deleteAll(Context context) {
        try {
            context.getContentResolver().delete(ResourcesTable.CONTENT_URI, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
