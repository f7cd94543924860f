/*
 * Defines the schema of the downloads table as a CREATE TABLE IF NOT EXISTS statement plus one
 * constant per column name. DownloadFileDao uses these constants to build its selections, sort
 * orders and ContentValues keys. String.format puts TABLE_NAME into the %s at class load, and the
 * column constants are compile-time constants, so referring to them before their declarations is
 * allowed. download_url is the primary key, so each url maps to at most one row. CONTENT_URI is
 * not assigned here; the DAO passes it straight to the ContentResolver, so it must be set before
 * any DAO call.
 */
package app.provider.tables;

import android.net.Uri;

/**
 * 下载表
 */
public class DownloadTable {
    /**
     * 创建表
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not exists %s (" +
                    DownloadTable.COLUMN_DOWNLOAD_URL + " text primary key," +
                    DownloadTable.COLUMN_GAME_ID + " text," +
                    DownloadTable.COLUMN_ICON_URL + " text," +
                    DownloadTable.COLUMN_PACKAGE_NAME + " text," +
                    DownloadTable.COLUMN_APK_NAME + " text," +
                    DownloadTable.COLUMN_DESTINATION_PATH + " text," +
                    DownloadTable.COLUMN_CURRENT_BYTES + " bigint," +
                    DownloadTable.COLUMN_TOTAL_BYTES + " bigint," +
                    DownloadTable.COLUMN_STATUS + " integer," +
                    DownloadTable.COLUMN_START_TIME + " bigint," +
                    DownloadTable.COLUMN_COMPLETED_TIME + " bigint," +
                    DownloadTable.COLUMN_VERSION_CODE + " integer," +
                    DownloadTable.COLUMN_VERSION_NAME + " text," +
                    DownloadTable.COLUMN_EXT + " text)",

            DownloadTable.TABLE_NAME);

    /**
     * 表名
     */
    public static final String TABLE_NAME = "downloads";
    /**
     * App包名
     */
    public static final String COLUMN_PACKAGE_NAME = "package_name";
    /**
     * App图标的url
     */
    public static final String COLUMN_ICON_URL = "icon_url";
    /**
     * 下载的游戏标识
     */
    public static final String COLUMN_GAME_ID = "game_id";
    /**
     * 游戏的名称
     */
    public static final String COLUMN_APK_NAME = "apk_name";
    /**
     * 软件下载的URL，和数据库关键的唯一标识
     */
    public static final String COLUMN_DOWNLOAD_URL = "download_url";
    /**
     * 文件下载存储的路径
     */
    public static final String COLUMN_DESTINATION_PATH = "destination_path";
    /**
     * 下载任务的状态
     */
    public static final String COLUMN_STATUS = "status";
    /**
     * 已经下载的字节
     */
    public static final String COLUMN_CURRENT_BYTES = "current_bytes";
    /**
     * 文件的总字节
     */
    public static final String COLUMN_TOTAL_BYTES = "total_bytes";
    /**
     * 开始下载的时间
     */
    public static final String COLUMN_START_TIME = "start_time";
    /**
     * 下载完成时间
     */
    public static final String COLUMN_COMPLETED_TIME = "completed_time";
    /**
     * 版本号
     */
    public static final String COLUMN_VERSION_CODE = "version_code";
    /**
     * 版本名称号
     */
    public static final String COLUMN_VERSION_NAME = "version_name";

    /**
     * Text column where DownloadFileDao stores the GameVersionInfo text produced by toString() and
     * reads it back with GameVersionInfo.build.
     */
    public static final String COLUMN_EXT = "ext";


    /**
     * 这个表在provider的URI.
     */
    public static Uri CONTENT_URI;

}
