/*
 * Holds the app's server-driven settings: feature switches, page URLs, texts, counts and an ad
 * sub-config, bound from JSON by fastjson through the dotted or camel-case keys in the JSONField
 * annotations. Fields without an annotation bind under their own field name by default. Many
 * fields carry explicit initial values, so the app has usable settings before any config arrives.
 * update copies another instance's values over this one field by field, so one long-lived instance
 * can be refreshed with newly parsed settings.
 */
package com.zenneto.app.bean.settings;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.DetailReportTypeBean;

import java.util.List;

public class BaseConfigBean extends BaseBean {

    /**
     * Public no-argument constructor, which lets fastjson create the bean before it sets the
     * fields.
     */
    public BaseConfigBean() {
    }

    /**
     * The JSON key comes from the name attribute, not the field name, so the key text must match
     * what the server sends exactly.
     */
    @JSONField(name = "qqgroup.show")
    public boolean showQQGroup = false;

    /**
     *是否显示微信公共号
     */
    @JSONField(name = "wechat.public.show")
    public boolean showWXPublic = false;

    /**
     * This default is used only until a config supplies another value; update replaces it even
     * with null if the source bean holds null.
     */
    @JSONField(name = "wap.qqgroup")
    public String wapQQGroup = "http://resource.booster.example/booster/h5/htmls/qqgroup.html";

    @JSONField(name = "wap.wxgroup")
    public String wapWXGroup = "http://resource.booster.example/booster/h5/htmls/wechat.html";
    /**
     * 游戏分享的H5页面
     */
    @JSONField(name = "wap.game.detail")
    public String gameShareApi = "http://m.booster.example/booster/game/detail/{0}";


    /**
     * the time when home recommend game update
     */
    @JSONField(name = "hot.game.recommend.update.time")
    public long homeRecommendTime = 0;


    /**
     * These two texts have no JSONField annotation and are not copied in update, so a refreshed
     * instance keeps them unless they are set directly or bound under their own field names.
     */
    public String mBalawuTitle = "闪电游戏助手_一款永久免费的手游加速器";
    public String mBalawuContent = "一键加速全球上万款海外热门游戏,告别手机网络卡顿、延迟、加载慢等问题.海外游戏加速,就上闪电游戏助手!";

    /**
     * 是否打开GPS功能
     */
    @JSONField(name = "gps.open.status")
    public boolean isOpenGPS = false;

    /**
     * A client want to know if the new game update
     */
    @JSONField(name = "new.game.update.time")
    public long newGameUpdateTime = 0;

    @JSONField(name = "domain.wap")
    public String wapUrl = "http://m.booster.example";

    /**
     * Kept as an int rather than a boolean; it starts at 1, and update copies whatever integer the
     * source holds.
     */
    @JSONField(name = "booster.telnet.switch")
    public int telnetOn = 1;

    /**
     * 广告配置
     */
    public AdConfigBean tikTokAdConf = new AdConfigBean();

    /**
     * 英文帐号购买网址，跳过transparency界面进入browser界面
     */
    @JSONField(name = "google.account.buy")
    public String accountBuy = "";

    /**
     * 游戏中英文帐号购买,0显示原网址，1显示中文网址，2：两种都显示
     */
    @JSONField(name = "outAccount.show.tag")
    public int accountTag = 0;

    /**
     * CDN 上传地址
     */
    @JSONField(name = "cdn.uploadUrl")
    public String uploadDomain;

    /**
     * 是否显示插件中的助力页入口
     */
    @JSONField(name = "gpm.auxiliary.tool.show")
    public boolean isShowAssistPlugTab = false;

    //107活动专区跳转url
    @JSONField(name = "user.center.url.107")
    public String activityUrl107 = "";

    @JSONField(name = "free.speed.time.page.url")
    public String speedTimePageUrl = "";

    @JSONField(name = "sinicizationPageLink")
    public String sinicizationPageLink = "";

    @JSONField(name = "game.help.charge.url")
    public String gameChargeUrl;

    @JSONField(name = "faq.h5.url")
    public String faqUrl;

    /**
     * Held as raw JSON text, so fastjson does not parse its contents into objects here.
     */
    @JSONField(name = "filterChannelButtonJson")
    public String filterChannelButtonJson;

    /**
     * Unlike most switches below, this one and the next two default to true, so a config that
     * omits them leaves them true.
     */
    @JSONField(name = "showGameHelpChargeSwitch")
    public boolean showGameHelpChargeSwitch = true;

    @JSONField(name = "showGoogleFrameSwitch")
    public boolean showGoogleFrameSwitch = true;

    @JSONField(name = "showPrivacyPolicySwitch")
    public boolean showPrivacyPolicySwitch = true;

    @JSONField(name = "shareDetailSwitch")
    public boolean shareDetailSwitch = false;

    /**
     * This switch also defaults to true.
     */
    @JSONField(name = "downPageShowAdSwitch")
    public boolean downPageShowAdSwitch = true;

    @JSONField(name = "adHotAreaAndSecondPopWindowConfigSwitch")
    public boolean adHotAreaAndSecondPopWindowConfigSwitch = false;

    @JSONField(name = "overseasGamePromptPopSwitch")
    public boolean overseasGamePromptPopSwitch = false;//海外游戏提示弹窗开关 false关闭

    @JSONField(name = "plugInScreenDiffRechargeVipSwitch")
    public boolean plugInScreenDiffRechargeVipSwitch = false;//插屏展示不同充值会员样式 false关闭

    @JSONField(name = "speedPageInfoAdSpaceSwitch")
    public boolean speedPageInfoAdSpaceSwitch = false;//加速页资讯广告位 false关闭

    @JSONField(name = "speedPageAdStyleButtonSwitch")
    public boolean speedPageAdStyleButtonSwitch = false;//加速页广告样式按钮 default:false

    @JSONField(name = "couponFunctionSwitch")
    public boolean couponFunctionSwitch = false;//优惠券功能开关

    /**
     * It has no initializer, so it reads 0 until set; the same holds for the int below.
     */
    @JSONField(name = "memberExpireDays")
    public int memberExpireDays;

    @JSONField(name = "speedTimeRemainingTipWatchVideo")
    public int speedTimeRemainingTipWatchVideo;

    /**
     * Primitive booleans without initializers default to false, so from here down an absent key
     * reads as false.
     */
    @JSONField(name = "dualChannelAccelerationControlSwitch")
    public boolean dualChannelAccelerationControlSwitch;  //双通道开关：true：使用双通道，false：使用单通道

    @JSONField(name = "switchGameEntranceSwitch")
    public boolean switchGameEntranceSwitch; //移动端马甲独立自己官方仓库下载开关

    @JSONField(name = "switchSpeedLeadingWords")
    public String switchSpeedLeadingWords; //移动端马甲独立仓库下载提示   此值为空不显示弹窗

    @JSONField(name = "switchGameRealNameAuthSwitch")
    public boolean switchGameRealNameAuthSwitch;///马甲游戏实名认证开启关闭:true:开启实名  false:关闭实名

    @JSONField(name = "oneClickLoginSwitch")
    public boolean oneClickLoginSwitch; // 一键登录开关，true：开启， false：关闭

    @JSONField(name = "unicomUnifiedServiceAuthClause")
    public String unicomUnifiedServiceAuthClause; // 联通一键登陆统一认证服务条款协议URL

    @JSONField(name = "mobileAccountServicePrivacyAgreement")
    public String mobileAccountServicePrivacyAgreement; // 	移动一键登录及账号服务隐私协议URL

    @JSONField(name = "tianyiAccountServicePrivacyAgreement")
    public String tianyiAccountServicePrivacyAgreement; //		电信天翼账号服务与隐私协议URL

    /**
     * Parsed into a list of report-type beans; it stays null when the key is absent, and update
     * shares the same list instance rather than copying it.
     */
    @JSONField(name = "gameCommentReportType")
    public List<DetailReportTypeBean> commentReportTypeBeans; // 游戏评论举报理由

    @JSONField(name = "thirdLoginBindPhoneNumber")
    public boolean thirdLoginBindPhoneNumber;

    @JSONField(name = "sinicizationOcrSwitch")
    public boolean sinicizationOcrSwitch; //汉化功能中简版还是高级版 true：汉化中对于去英文服区分简版和高级版，false：汉化中去英文不区分简版和高级版

    @JSONField(name = "freeSinicizationDistinguishTypeSwitch")
    public boolean freeSinicizationDistinguishTypeSwitch;

    @JSONField(name = "huaweiChannelPaymentSwitch")
    public boolean huaweiChannelPaymentSwitch;

    /**
     * 免费加速有效期将到期弹窗提醒
     */
    @JSONField(name = "free.speed.time.page.popup.url")
    public String freeSpeedPopUrl;

    @JSONField(name = "game.download.jump.local.page")
    public boolean jump2DownloadManager;

    /**
     * Overwrites this instance's settings with every value from settingBean except the two mBalawu
     * texts. It does not merge, so a field the source never set replaces the current value with
     * the source's own default or null. Object fields such as tikTokAdConf and
     * commentReportTypeBeans are assigned by reference, so both beans then share them.
     */
    public void update(BaseConfigBean settingBean) {

        // A null source leaves every current value in place.
        if (settingBean == null) {
            return;
        }
        this.gameShareApi = settingBean.gameShareApi;
        this.showWXPublic = settingBean.showWXPublic;

        this.showQQGroup = settingBean.showQQGroup;
        this.wapQQGroup = settingBean.wapQQGroup;
        this.wapWXGroup = settingBean.wapWXGroup;

        this.homeRecommendTime = settingBean.homeRecommendTime;
        this.newGameUpdateTime = settingBean.newGameUpdateTime;
        this.wapUrl = settingBean.wapUrl;

        this.telnetOn = settingBean.telnetOn;

        // This is a reference assignment, so later changes to the source's ad config are visible
        // through this bean too.
        this.tikTokAdConf = settingBean.tikTokAdConf;

        this.uploadDomain = settingBean.uploadDomain;

        this.accountBuy = settingBean.accountBuy;

        this.accountTag = settingBean.accountTag;

        this.isShowAssistPlugTab = settingBean.isShowAssistPlugTab;

        this.activityUrl107 = settingBean.activityUrl107;

        this.speedTimePageUrl = settingBean.speedTimePageUrl;
        this.sinicizationPageLink = settingBean.sinicizationPageLink;

        this.gameChargeUrl = settingBean.gameChargeUrl;

        this.faqUrl = settingBean.faqUrl;

        this.filterChannelButtonJson = settingBean.filterChannelButtonJson;

        this.showGameHelpChargeSwitch = settingBean.showGameHelpChargeSwitch;

        this.showGoogleFrameSwitch = settingBean.showGoogleFrameSwitch;
        this.showPrivacyPolicySwitch = settingBean.showPrivacyPolicySwitch;
        this.shareDetailSwitch = settingBean.shareDetailSwitch;

        this.downPageShowAdSwitch = settingBean.downPageShowAdSwitch;

        this.adHotAreaAndSecondPopWindowConfigSwitch = settingBean.adHotAreaAndSecondPopWindowConfigSwitch;
        this.overseasGamePromptPopSwitch = settingBean.overseasGamePromptPopSwitch;

        this.plugInScreenDiffRechargeVipSwitch = settingBean.plugInScreenDiffRechargeVipSwitch;
        this.speedPageInfoAdSpaceSwitch = settingBean.speedPageInfoAdSpaceSwitch;
        this.speedPageAdStyleButtonSwitch = settingBean.speedPageAdStyleButtonSwitch;
        this.couponFunctionSwitch = settingBean.couponFunctionSwitch;

        this.memberExpireDays = settingBean.memberExpireDays;

        this.speedTimeRemainingTipWatchVideo = settingBean.speedTimeRemainingTipWatchVideo;

        this.dualChannelAccelerationControlSwitch = settingBean.dualChannelAccelerationControlSwitch;

        this.switchGameEntranceSwitch = settingBean.switchGameEntranceSwitch;
        this.switchSpeedLeadingWords = settingBean.switchSpeedLeadingWords;
        this.switchGameRealNameAuthSwitch = settingBean.switchGameRealNameAuthSwitch;

        this.oneClickLoginSwitch = settingBean.oneClickLoginSwitch;
        this.unicomUnifiedServiceAuthClause = settingBean.unicomUnifiedServiceAuthClause;
        this.mobileAccountServicePrivacyAgreement = settingBean.mobileAccountServicePrivacyAgreement;
        this.tianyiAccountServicePrivacyAgreement = settingBean.tianyiAccountServicePrivacyAgreement;

        this.commentReportTypeBeans = settingBean.commentReportTypeBeans;

        this.thirdLoginBindPhoneNumber = settingBean.thirdLoginBindPhoneNumber;

        this.sinicizationOcrSwitch = settingBean.sinicizationOcrSwitch;

        this.freeSinicizationDistinguishTypeSwitch = settingBean.freeSinicizationDistinguishTypeSwitch;

        this.huaweiChannelPaymentSwitch = settingBean.huaweiChannelPaymentSwitch;

        this.freeSpeedPopUrl = settingBean.freeSpeedPopUrl;

        jump2DownloadManager = settingBean.jump2DownloadManager;

        // Each assignment is independent, so their order does not matter; a new field must also be
        // added to this method, or refreshes will ignore it.
        this.isOpenGPS = settingBean.isOpenGPS;

    }
}
