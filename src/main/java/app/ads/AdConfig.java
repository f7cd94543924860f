/*
 * Holds one set of ad slot ids that fastjson fills from JSON keys named in each JSONField; every
 * key but appId carries an "ad" prefix that the Java field drops. createDefault builds the
 * fallback set: splash, video, information, interstitial and speed-detail slots get fixed strings,
 * the hot, banner and localization slots get empty strings, and informationSelfRenderId and appId
 * are never assigned, so they stay null. Readers such as BravonorAdProvider take one field per ad
 * type and pass it on as the SDK zone id.
 */
package app.ads;

import com.alibaba.fastjson.annotation.JSONField;

public class AdConfig {

    @JSONField(name = "adHotSplashId") public String hotSplashId;
    @JSONField(name = "adSplashId") public String splashId;
    @JSONField(name = "adHotVideoId") public String hotVideoId;
    @JSONField(name = "adHotInformationId") public String hotInformationId;
    @JSONField(name = "adHotBannerId") public String hotBannerId;
    @JSONField(name = "adVideoId") public String videoId;
    @JSONField(name = "adLocalizationVideoId") public String localizationVideoId;
    @JSONField(name = "adInformationId") public String informationId;
    @JSONField(name = "adInformationIdInSpeedDetail") public String informationIdInSpeedDetail;
    @JSONField(name = "adInterstitialId") public String interstitialId;
    @JSONField(name = "adBannerId") public String bannerId;
    @JSONField(name = "adInformationSelfRenderId") public String informationSelfRenderId;
    @JSONField(name = "appId") public String appId;


    public static AdConfig createDefault() {
        AdConfig config = new AdConfig();
        config.splashId = "YOUR_SPLASH_AD_ID";                //开屏广告id
        config.videoId = "YOUR_VIDEO_AD_ID";                 //激励视频id
        config.informationId = "YOUR_INFORMATION_AD_ID";           //feed视图广告id
        config.bannerId = "";                //banner广告id
        config.hotSplashId = "";             //热开屏广告id
        config.hotVideoId = "";              //热激励视频广告id
        config.hotInformationId = "";        //热feed视图广告id
        config.hotBannerId = "";             //热banner广告id
        config.localizationVideoId = "";     //本地化激励视频广告id
        config.interstitialId = "YOUR_INTERSTITIAL_AD_ID";          //插屏广告id
        config.informationIdInSpeedDetail = "YOUR_SPEED_DETAIL_AD_ID"; //测速详情中使用的feed广告id
        return config;
    }
}
