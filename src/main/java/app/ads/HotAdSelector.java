package app.ads;

/**
 * 热广告位判断接口
 * 用于在广告请求中判断是否使用热广告位配置
 */
public interface HotAdSelector {

    /**
     * True picks the hot slot; in BravonorAdProvider only the banner request reads it.
     */
    boolean isHot();
}
