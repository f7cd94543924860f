package app.provider.tables;

import android.net.Uri;

/**
 * 应用搜索记录表
 */
public class SearchHistoryTable {
    /**
     * 创建表
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not exists %s (" +
                    SearchHistoryTable.CONTENT + " text primary key," +
                    SearchHistoryTable.TIME + " bigint," +
                    SearchHistoryTable.SEARCH_TYPE + " text)"
            , SearchHistoryTable.TABLE_NAME);


    /**
     * 表名
     */
    public static final String TABLE_NAME = "search_historys";
    /**
     * 搜索的内容
     */
    public static final String CONTENT = "content";
    /**
     * 搜索时间
     */
    public static final String TIME = "time";
    /**
     * 搜索类型
     */
    public static final String SEARCH_TYPE = "search_type";
    /**
     * 这个表在provider的URI.
     */
    public static Uri CONTENT_URI;
}
