package app.http.keywords;

/**
 * 配置管理器（单例模式）。保存主、副、备三份 {@link PrivacyConfig}，
 * 并负责统一释放。
 * <p>
 * 取当前生效配置时，主配置不为空则返回主配置，否则返回备配置。
 *
 * @see PrivacyConfig
 */
public class ConfigManager {
    /** 副配置（可为 null） */
    public PrivacyConfig secondaryConfig = null;
    /** 主配置 */
    public PrivacyConfig primaryConfig = null;
    /** 备配置（主配置为空时使用） */
    public PrivacyConfig fallbackConfig;
    
    /** 单例实例（volatile 保证线程安全） */
    public volatile static ConfigManager instance;

    /**
     * 获取单例实例（双重检查锁定模式）。
     *
     * @return ConfigManager 实例
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                // The second null check runs inside the lock because another thread may have
                // created the instance while this one waited. The volatile field means a thread
                // that sees a non-null instance also sees it fully constructed.
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置所有层级的配置。
     *
     * @param primaryConfig   主配置
     * @param secondaryConfig 副配置（可为 null）
     * @param fallbackConfig  备配置
     */
    public void setConfigs(PrivacyConfig primaryConfig, PrivacyConfig secondaryConfig, PrivacyConfig fallbackConfig) {
        this.fallbackConfig = fallbackConfig;
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
    }

    /**
     * 获取当前生效的配置。
     * 优先返回主配置，主配置为空时返回备配置。
     *
     * @return 当前生效的 PrivacyConfig
     */
    public PrivacyConfig getActiveConfig() {
        // 主配置优先
        if (primaryConfig != null) {
            return primaryConfig;
        } else {
            // When the primary config is null, this returns the fallback, which can also be null
            // if it was never set or after releaseConfigs(). The secondary config is never
            // returned here.
            return fallbackConfig;
        }
    }
    
    /**
     * 获取副配置。
     *
     * @return 副配置（可能为 null）
     */
    public PrivacyConfig getSecondaryConfig() {
        return secondaryConfig;
    }

    /**
     * 释放所有配置资源。
     */
    public void releaseConfigs() {
        // 释放备配置
        if (fallbackConfig != null) {
            fallbackConfig.release();
            // Each field is nulled after its release, so a second releaseConfigs() call skips it.
            // After this, getActiveConfig() returns null until new configs are set.
            fallbackConfig = null;
        }
        // 释放副配置
        if (secondaryConfig != null) {
            secondaryConfig.release();
            secondaryConfig = null;
        }
        // 释放主配置
        if (primaryConfig != null) {
            primaryConfig.release();
            primaryConfig = null;
        }
    }

    /**
     * 设置备配置。
     *
     * @param fallbackConfig 备配置
     */
    public void setFallbackConfig(PrivacyConfig fallbackConfig) {
        this.fallbackConfig = fallbackConfig;
    }
}
