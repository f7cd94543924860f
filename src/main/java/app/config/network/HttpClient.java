/*
 * Sends form or raw POST requests through OkHttp and delivers the response body as a string to a
 * ResponseCallback. postForm and postFormData wrap the text in a form field named data, postBody
 * builds the request, and sendRequest enqueues it on either the intercepted client or the plain
 * one. The intercepted client is built when the singleton is constructed and lets the optional
 * requestInterceptor change every outgoing request. The plain client is built on first use. Calls
 * are enqueued, so callbacks run on OkHttp worker threads rather than on the caller's thread.
 */
package app.config.network;

import app.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络客户端封装（单例）
 * 基于 OkHttp，提供 POST 请求及请求拦截器扩展
 *
 */
public class HttpClient {

    // ==================== 单例 ====================

    public volatile static HttpClient instance;

    public static HttpClient getInstance() {
        // Double-checked locking on the volatile field creates exactly one instance even when
        // several threads make the first call at the same time.
        if (null == instance) {
            synchronized (HttpClient.class) {
                if (null == instance) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    // ==================== 内部常量 ====================

    public static final String TAG = "new";
    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    /** POST 表单字段名 */
    public static final String DATA_FIELD = "data";

    /**
     * Values are in seconds: 10 to connect, 10 to read and 15 to write. Both clients use them.
     */
    public static final int CONNECT_TIMEOUT_SECONDS = 10;
    public static final int READ_TIMEOUT_SECONDS = 10;
    public static final int WRITE_TIMEOUT_SECONDS = 15;

    // ==================== 成员 ====================

    /** 带请求拦截器的客户端 */
    public static OkHttpClient client;
    /** 不带请求拦截器的客户端，首次使用时创建 */
    public static OkHttpClient syncClient;

    /**
     * The interceptor reads this field on each request, so setting it after construction still
     * affects later requests; while it is null, requests pass through unchanged.
     */
    public RequestInterceptor requestInterceptor;

    // ==================== 构造 ====================

    public HttpClient() {
        // Assigns the static field, so constructing another HttpClient replaces the client that
        // every instance uses.
        client = createClient();
    }

    // ==================== 请求发送 ====================

    /**
     * 发送原始 RequestBody 内容
     *
     * @param baseUrl  请求地址
     * @param body     原始数据
     * @param async    是否使用带请求拦截器的客户端
     * @param respCall 响应回调
     */
    public void postBody(String baseUrl, RequestBody body, boolean async,
                         final ResponseCallback respCall) {
        Request request = new Request.Builder()
                .url(baseUrl)
                .post(body)
                .build();
        sendRequest(request, async, respCall);
    }

    /**
     * 发送表单请求（使用带请求拦截器的客户端）
     *
     * @param baseUrl  请求地址
     * @param data     表单数据
     * @param respCall 响应回调
     */
    public void postForm(String baseUrl, String data, final ResponseCallback respCall) {
        // Always passes true, which selects the intercepted client.
        postFormData(baseUrl, data, true, respCall);
    }

    /**
     * 发送表单请求
     *
     * @param baseUrl  请求地址
     * @param data     表单数据
     * @param async    是否使用带请求拦截器的客户端
     * @param respCall 响应回调
     */
    public void postFormData(String baseUrl, String data, boolean async,
                             final ResponseCallback respCall) {
        // Logs the URL and the whole form payload before the body is built.
        LogUtils.logInfo(TAG, "url", baseUrl);
        LogUtils.logInfo(TAG, "content", data);

        // The text becomes one form-encoded field. For example, data "x=1" is sent as the body
        // data=x%3D1.
        FormBody body = new FormBody.Builder()
                .add(DATA_FIELD, data)
                .build();
        postBody(baseUrl, body, async, respCall);
    }

    // ==================== 内部辅助 ====================

    /**
     * 异步执行请求并分发回调
     *
     * @param request  OkHttp Request
     * @param async    是否使用带请求拦截器的客户端
     * @param respCall 响应回调
     */
    private void sendRequest(Request request, boolean async,
                             final ResponseCallback respCall) {
        // A true async value picks the intercepted client and false picks the lazily built plain
        // one. Either way the call is enqueued rather than run on the calling thread.
        Call call = async ? client.newCall(request) : syncCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (respCall != null) {
                    // Connection, timeout and cancellation failures all map to code -1 with the
                    // same message.
                    respCall.onError(-1, "网络请求错误");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (respCall != null) {
                        // Every HTTP status, error statuses included, reaches onSuccess with its
                        // body; only a failure while reading the body goes to onError. The bytes
                        // are decoded with the platform default charset.
                        String result = new String(response.body().bytes());
                        respCall.onSuccess(result);
                    }
                } catch (Exception e) {
                    if (respCall != null) {
                        respCall.onError(-1, "网络请求错误");
                    }
                }
            }
        });
    }

    /**
     * 创建 OkHttpClient，挂载请求拦截器和超时配置
     *
     * @return OkHttpClient 实例
     */
    private OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 请求拦截器：在每次请求前执行 decorate 修饰
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Copies the outgoing request into a builder so the interceptor can add headers or
                // change the request before the chain proceeds.
                Request.Builder newBuilder = chain.request().newBuilder();
                if (requestInterceptor != null) {
                    requestInterceptor.decorate(newBuilder);
                }
                return chain.proceed(newBuilder.build());
            }
        };

        builder.addInterceptor(interceptor)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * 使用不带请求拦截器的客户端创建请求调用
     *
     * @param request  OkHttp Request
     * @return Call 实例
     */
    public Call syncCall(Request request) {
        if (syncClient == null) {
            // Built on first need with the same timeouts as the main client but without the
            // interceptor.
            syncClient = new OkHttpClient.Builder()
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return syncClient.newCall(request);
    }
}
