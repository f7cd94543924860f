package app.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * 开屏广告加载结果回调
 */
public interface SplashCallback extends HotAdSelector {

    /**
     * 获取广告容器视图
     */
    ViewGroup getContainer();

    /**
     * 获取广告位尺寸
     *
     * @return int[]{宽度, 高度}
     */
    int[] getSize();

    /**
     * 广告流程结束回调
     */
    void onCallback();

    /**
     * 广告点击回调
     */
    void onClick();

    /**
     * 广告加载失败回调
     */
    void onError();

    /**
     * 广告加载成功回调
     */
    void onLoaded();

    /**
     * 广告展示成功回调
     */
    void onShow();

    /**
     * 广告View准备就绪回调
     *
     * @param adView 广告视图
     */
    void onViewReady(View adView);
}
