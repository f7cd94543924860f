package app.ads;

import android.content.Context;

import app.config.store.FileBackedConfig;

/**
 * 广告配置管理器
 * 负责广告配置的存储和读取
 */
public class AdConfigManager extends FileBackedConfig<AppAdConfigHolder, Object> {

    public static volatile AdConfigManager instance;

    /**
     * 获取广告配置管理器单例
     */
    public static AdConfigManager getInstance() {
        // Double-checked locking; volatile makes the published instance fully built for other
        // threads.
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 广告配置数据，用于判断广告开关
     */
    public AppAdConfigHolder config = null;

    /**
     * 获取文件名
     *
     * @return 配置文件名
     */
    @Override
    public String getFileName() {
        return "adConfig.json";
    }

    /**
     * 是否已有配置且广告开关已打开
     *
     * @return true 表示已有配置且开关打开
     */
    public boolean hasConfig() {
        // Reads the data init stores; a missing config or a closed switch gives false.
        return this.data != null && this.data.pluginAdvertisingSwitch;
    }

    /**
     * 设置广告配置并保存
     *
     * @param context 上下文
     * @param saved   广告配置参数
     */
    public void init(Context context, AppAdConfigHolder saved) {
        // Memory is updated first; saveAsync then persists it.
        this.data = saved;
        this.saveAsync();
    }

}
