/*
 * A callback contract that receives the new Configuration when the configuration changes.
 */
package app.config.floating.listener;

import android.content.res.Configuration;

/**
 * 配置变化监听器
 */
public interface ConfigChangeListener {
    void onConfigurationChanged(Configuration newConfig);
}
