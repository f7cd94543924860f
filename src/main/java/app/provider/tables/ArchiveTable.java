/*
 * Defines the schema of the archives table: a CREATE TABLE IF NOT EXISTS statement plus one string
 * constant per column name. The statement is built once at class load by String.format, which puts
 * TABLE_NAME into the %s. The column constants can be used before their declarations because they
 * are compile-time constants and are inlined. download_url is the primary key, so each url has at
 * most one row. Unlike the downloads and resources tables, game_id and archive_id are int columns,
 * and there is an update_time column. CONTENT_URI is not assigned in this class.
 */
package app.provider.tables;

import android.net.Uri;

/**
 * 压缩包下载表
 */
public class ArchiveTable {
    /**
     * 创建表
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not exists %s (" +
                    ArchiveTable.COLUMN_DOWNLOAD_URL + " text primary key," +
                    ArchiveTable.COLUMN_GAME_ID + " int," +
                    ArchiveTable.COLUMN_ARCHIVE_ID + " int," +
                    ArchiveTable.COLUMN_ICON_URL + " text," +
                    ArchiveTable.COLUMN_PACKAGE_NAME + " text," +
                    ArchiveTable.COLUMN_ARCHIVE_NAME + " text," +
                    ArchiveTable.COLUMN_DESTINATION_PATH + " text," +
                    ArchiveTable.COLUMN_CURRENT_BYTES + " bigint," +
                    ArchiveTable.COLUMN_TOTAL_BYTES + " bigint," +
                    ArchiveTable.COLUMN_STATUS + " integer," +
                    ArchiveTable.COLUMN_START_TIME + " bigint," +
                    ArchiveTable.COLUMN_COMPLETED_TIME + " bigint," +
                    ArchiveTable.COLUMN_UPDATE_TIME + " bigint," +
                    ArchiveTable.COLUMN_VERSION_CODE + " integer," +
                    ArchiveTable.COLUMN_VERSION_NAME + " text," +
                    ArchiveTable.COLUMN_EXT + " text)",

            ArchiveTable.TABLE_NAME);

    /**
     * 表名
     */
    public static final String TABLE_NAME = "archives";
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
     * 下载的压缩包标识
     */
    public static final String COLUMN_ARCHIVE_ID = "archive_id";
    /**
     * 压缩包的名称
     */
    public static final String COLUMN_ARCHIVE_NAME = "archive_name";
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
     * Declared as text. In the downloads and resources DAOs, the same-named column holds an
     * extension object's toString() text that a build method parses back.
     */
    public static final String COLUMN_EXT = "ext";

    /**
     * Stored as bigint and placed between completed_time and version_code in CREATE_TABLE_SQL.
     */
    public static final String COLUMN_UPDATE_TIME = "update_time";



    /**
     * 这个表在provider的URI.
     */
    public static Uri CONTENT_URI;

}
