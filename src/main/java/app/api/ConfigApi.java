/*
 * Groups path strings for configuration, version, ad, message, upload-token and group lookups as
 * static constants; nothing here sends a request.
 */
package app.api;

/**
 * 配置
 */
public class ConfigApi {
    /**
     * 获取实名认证配置
     */
    public static final String REAL_NAME_CONFIG = "realNameAuth/config/getConfig";
    /**
     * 获取基础配置
     */
    public static final String BASE_CONFIG = "config/getBaseConfig";
    /**
     * 获取游戏下载分发配置
     */
    public static final String DOWNLOAD_DISTRIBUTE_CONFIG = "game/download/distribute/getConfig";
    /**
     * 统计打开app
     */
    public static final String OPEN_APP_START_OPERATE = "openApp/startOperate";
    /**
     * 获取年龄段配置
     */
    public static final String AGE_GROUP_CONFIG = "ageGroup/config/getConfig";
    /**
     * 获取最新版本信息
     */
    public static final String LASTEST_VERSION = "content/release/getLastestVersion";
    /**
     * 获取下载游戏配置
     */
    public static final String DOWNLOAD_GAME_CONFIG = "config/getDownloadGameConfig";

    /**
     * Like every constant here, a slash-separated path with no leading slash, scheme or host.
     */
    public static final String AD_PAGE_BY_CODE = "content/ad/getPageByCode";

    public static final String MESSAGE_BY_TYPE = "msg/getMessageByType";

    /**
     * The upload path sits under its own upload/ prefix, apart from the config/ and content/ paths
     * above.
     */
    public static final String UPLOAD_MANY_TOKENS = "upload/getManyUploadImageTokensByQiNiu";

    public static final String QQ_GROUP_INDEX = "qqgroup/index";

}
