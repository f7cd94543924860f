/*
 * A callback contract for a refresh request and for configuring an indexed PackageRecord.
 */
package app.config.floating.listener;

import app.floatwindow.model.PackageRecord;

/**
 * 页面事件监听器接口
 */
public interface PageEventListener {
    void onRefresh();

    void onConfigure(int index, PackageRecord record);
}
