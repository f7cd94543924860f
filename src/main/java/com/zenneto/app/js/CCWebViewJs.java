/*
 * Declares the calls that page script can make into the app, as the interface's own comment says.
 * The calls cover showing toasts and titles, closing or popping windows, reading app and account
 * values, payment, sharing, install and download actions, and navigation. Each method takes only
 * String or int arguments, or none. Each returns a String, int or boolean, or nothing. Structured
 * requests such as order info or app targets therefore arrive as text in a single String
 * parameter.
 */
package com.zenneto.app.js;

/**
 * js接口
 */
public interface CCWebViewJs {

    void toast(String text, int type);

    /**
     * Overloaded by openVideoAd(int). This form passes no type value.
     */
    void openVideoAd();

    /**
     * 打开广告
     */
    void openVideoAd(int type);

    void onEvent(String eventId, String object);

    int getSystemBarHeight();

    String getVersionName();

    /**
     * Returns the version code as a String, not an int.
     */
    String getVersionCode();

    String getChannel();

    String getUserName();

    String getUserIcon();

    String getToken();

    boolean hasRealNameAuth();

    boolean hasBindPhone();

    /**
     * 跳转支付接口
     */
    void payOrder(String orderInfo);

    /**
     * 华为支付接口
     */
    void payHuaweiOrder(String data, int productType);

    /**
     * 是否华为手机
     */
    boolean isHuaweiPhone();

    /**
     * 安装应用
     */
    void installApp(String filePath, String packageName);

    /**
     * 卸载应用
     */
    void uninstallApp(String packageName);

    /**
     * 下载状态
     */
    int downloadStatusCode(String url, String packageName);

    void setTitle(String text);

    void closeWindow();

    /**
     * The callback arrives as a String, like every other non-numeric argument on this interface.
     */
    void popWindow(String callBack);

    /**
     * 跳转到vip
     */
    void gotoVipCenter();

    /**
     * 跳转到账号登录页面
     */
    void gotoLogin();

    /**
     * 分享到微信
     */
    void shareToWeiXin(String url, String title, String description, String shareType);

    /**
     * 分享到朋友圈
     */
    void shareToMoments(String url, String title, String description, String shareType);

    /**
     * 分享到QQ
     */
    void shareToQQ(String url, String title, String description, String shareType);

    /**
     * 分享到微博
     */
    void shareToWeiBo(String url, String title, String description, String shareType);

    /**
     * 退出登录
     */
    void loginOut();

    /**
     * 选择图片
     *
     * @param pictureCount 可选择图片数量
     */
    void selectPicture(int pictureCount);

    /**
     * 话题详情
     *
     * @param id 话题id
     */
    void openTopicDetail(String id);

    /**
     * 升级app
     */
    void upgradeApp();

    /**
     * 粘贴到剪切板
     */
    void copyText(String text);

    /**
     * 保存二维码
     *
     * @param url 二维码url
     */
    void saveQRCode(String url);

    /**
     * web打开app原生页面
     */
    void openApp(String jsonStr);

    /**
     * One of the few actions that returns a value: a boolean.
     */
    boolean onBackPressed();

    /**
     * 设置导航栏上点击事件
     */
    void onNavigationOnClick();

    /**
     * 同步用户信息
     */
    void onSyncUserInfo();

    void onTaskFinish(int type, int signDay);

    void openUrl(String url, String data);

    void join(String jsonStr);

    /**
     * 分享
     */
    void share(String url, String title, String description, String shareType);

    /**
     * 签约支付订单
     */
    void paySignOrder(String jsonText);

    void gotoScheme(String jsonText);

    void joinQQGroup(String key);

}
