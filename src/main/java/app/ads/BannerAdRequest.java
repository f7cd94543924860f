/*
 * Banner request carrying the target container and the hot-slot choice.
 */
package app.ads;

import android.view.ViewGroup;

/**
 * Banner广告请求，提供广告容器及是否使用热广告位。
 */
public interface BannerAdRequest extends HotAdSelector {

    ViewGroup getContainer();
}
