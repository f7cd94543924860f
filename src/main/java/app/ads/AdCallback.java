package app.ads;

import android.view.ViewGroup;

/**
 * 信息流广告回调
 */
public interface AdCallback extends HotAdSelector {

    /**
     * 获取广告容器视图
     */
    ViewGroup getContainer();

    /**
     * 获取广告ID
     */
    String getAdId();

    /**
     * 广告展示成功回调
     */
    void show();

    /**
     * 广告关闭或加载失败回调
     */
    void dismiss();
}
