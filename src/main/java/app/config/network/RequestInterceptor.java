package app.config.network;

import okhttp3.Request;

/**
 * 请求拦截器
 * 用于在每次网络请求前对 Request.Builder 进行扩展处理。
 */
public interface RequestInterceptor {

    /**
     * 对请求构建器进行装饰
     *
     * @param builder OkHttp Request.Builder
     */
    void decorate(Request.Builder builder);
}
