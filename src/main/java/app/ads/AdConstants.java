package app.ads;

/**
 * 广告模块全局常量，提供编译时常量
 */
public final class AdConstants {

    // ==================== 版本信息 ====================

    /** 版本名称 */
    public static final String versionName = "1.0";

    /** 构建类型（debug/release） */
    public static final String buildType = "release";

    // ==================== 调试开关 ====================

    /** 调试模式开关 */
    public static final boolean debugMode = false;

    // ==================== 应用ID ====================

    /** 广告模块包名 */
    public static final String adPackageName = "com.example.ad";

    // ==================== 配置版本 ====================

    /** 配置版本号 */
    public static final int configVersion = 1;
}
