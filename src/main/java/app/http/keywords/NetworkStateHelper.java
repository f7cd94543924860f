/*
 * Instance wrapper that forwards network availability and network type queries straight to
 * NetworkUtils, adding no state, caching or checks of its own.
 */
package app.http.keywords;

import android.content.Context;

import onekey.login.core.util.NetworkUtils;

/**
 * 网络状态检测辅助类
 * 提供对 NetworkUtils 功能的封装访问
 */
public class NetworkStateHelper {

    /**
     * 检查网络是否可用
     */
    public boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * 获取网络类型
     */
    public int getNetworkType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}
