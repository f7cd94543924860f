/*
 * Defines the schema of the resources table: a CREATE TABLE IF NOT EXISTS statement and one
 * constant per column name, which ResourceDao uses for its selections, sort orders and
 * ContentValues keys. The table mirrors the downloads table and adds resource_id, resource_name
 * and unzip_destination_path. String.format fills %s with TABLE_NAME once at class load, and the
 * compile-time constant columns are inlined even though they are declared below. download_url is
 * the primary key, so there is at most one row per url. CONTENT_URI is not assigned in this class.
 */
package app.provider.tables;

import android.net.Uri;

/**
 * 资源下载表
 */
public class ResourcesTable {
    /**
     * 创建表
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not exists %s (" +
                    ResourcesTable.COLUMN_DOWNLOAD_URL + " text primary key," +
                    ResourcesTable.COLUMN_GAME_ID + " text," +
                    ResourcesTable.COLUMN_RESOURCE_ID + " text," +
                    ResourcesTable.COLUMN_ICON_URL + " text," +
                    ResourcesTable.COLUMN_PACKAGE_NAME + " text," +
                    ResourcesTable.COLUMN_RESOURCE_NAME + " text," +
                    ResourcesTable.COLUMN_UNZIP_DESTINATION_PATH + " text," +
                    ResourcesTable.COLUMN_DESTINATION_PATH + " text," +
                    ResourcesTable.COLUMN_CURRENT_BYTES + " bigint," +
                    ResourcesTable.COLUMN_TOTAL_BYTES + " bigint," +
                    ResourcesTable.COLUMN_STATUS + " integer," +
                    ResourcesTable.COLUMN_START_TIME + " bigint," +
                    ResourcesTable.COLUMN_COMPLETED_TIME + " bigint," +
                    ResourcesTable.COLUMN_VERSION_CODE + " integer," +
                    ResourcesTable.COLUMN_VERSION_NAME + " text," +
                    ResourcesTable.COLUMN_EXT + " text)",

            ResourcesTable.TABLE_NAME);

    /**
     * 表名
     */
    public static final String TABLE_NAME = "resources";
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
     * 下载的资源标识
     */
    public static final String COLUMN_RESOURCE_ID = "resource_id";
    /**
     * 资源的名称
     */
    public static final String COLUMN_RESOURCE_NAME = "resource_name";
    /**
     * 软件下载的URL，和数据库关键的唯一标识
     */
    public static final String COLUMN_DOWNLOAD_URL = "download_url";
    /**
     * 文件下载存储的路径
     */
    public static final String COLUMN_DESTINATION_PATH = "destination_path";
    /**
     * 文件解压的路径
     */
    public static final String COLUMN_UNZIP_DESTINATION_PATH = "unzip_destination_path";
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
     * Text column where ResourceDao stores resourceExtBean.toString() and rebuilds it with
     * ResourceExtBean.build.
     */
    public static final String COLUMN_EXT = "ext";


    /**
     * 这个表在provider的URI.
     */
    public static Uri CONTENT_URI;

    /**
     * A column name constant that CREATE_TABLE_SQL above does not use, and that ResourceDao does
     * not read or write.
     */
    public static final String COLUMN_UPDATE_TIME = "update_time";
}
