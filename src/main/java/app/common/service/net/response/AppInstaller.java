/*
 * Sends HTTP GET and POST requests asynchronously through OkHttp and hands the response text,
 * RSA-decrypted when the server marks it as encrypted, to an ErrorCallback. There are two clients.
 * One is built when the object is constructed and adds a user token, client version, package name
 * and device-info headers to every request, with no proxy. The other is created lazily on first
 * use and has only the timeouts. The type helpers wrap a parameterized type's arguments in
 * EntityResponseBean for response decoding, and configure broadcasts a request builder to every
 * registered RequestConfigurer.
 */
package app.common.service.net.response;

import android.text.TextUtils;

import app.callback.RequestConfigurer;
import app.common.service.net.response.callback.ErrorCallback;
import app.common.service.ui.RsaUtils;
import app.json.ListenerRegistry;
import app.qqlogin.UserManager;
import app.util.DeviceInfo;
import app.util.LogUtils;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import reflect.generic.ParameterizedTypeImpl;

public class AppInstaller extends ListenerRegistry<RequestConfigurer> implements RequestConfigurer {
    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    public static final String DATA_KEY = "data";
    /**
     * Passed to RsaUtils.loadPrivateKey in onResponse to decrypt any body whose response carries a
     * non-empty content-encrypt header.
     */
    public static final String CONTENT_KEY = "RSA_PRIVATE_KEY_PLACEHOLDER";

    /**
     * Both clients share these timeouts in seconds, so changing one changes it for every request
     * path.
     */
    public static final int CONNECT_TIMEOUT_SECONDS = 12;
    public static final int READ_TIMEOUT_SECONDS = 20;
    public static final int WRITE_TIMEOUT_SECONDS = 15;

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed instance to another thread.
     */
    public static volatile AppInstaller instance;
    /**
     * Null until createCall first runs. It has no interceptor, so calls made through it send none
     * of the token or device headers and use default proxy selection.
     */
    public OkHttpClient client;
    /**
     * Initialised during construction, so the singleton always has the header-adding client ready.
     */
    public OkHttpClient headerClient = buildClient();


    private Call createGetCall(String url) {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS); // 设置读取超时时间为20秒
            builder.writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS); // 设置写入超时时间为15秒
            builder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS); // 设置连接超时时间为12秒
            client = builder.build();
        }
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).build();
        return client.newCall(request);
    }


    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two racing threads from each creating one.
     */
    public static AppInstaller getInstance() {
        if (instance == null) {
            synchronized (AppInstaller.class) {
                if (instance == null) {
                    instance = new AppInstaller();
                }
            }
        }
        return instance;
    }

    private OkHttpClient buildClient() {
        HttpLoggingInterceptor httpLog = new HttpLoggingInterceptor();
        // With level NONE this interceptor writes nothing. The header logging in the first
        // interceptor is separate and still runs.
        httpLog.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                okhttp3.Request request = chain.request();
                Request.Builder builder1 = request.newBuilder();
                // Read again on every request, so device-info changes apply to the next call
                // without rebuilding the client.
                final Map<String, String> map = BoxApplication.instance.getDeviceInfoMap();
                final Set<String> keys = map.keySet();
                // addHeader appends rather than replaces, so a request that already sets one of
                // these names sends both values.
                builder1.addHeader("user-token", UserManager.getInstance().getUserToken());
                builder1.addHeader("client-version-name", DeviceInfo.encodeUrl("3.1"));
                builder1.addHeader("client-version-code", DeviceInfo.encodeUrl(String.valueOf(2024032015)));
                builder1.addHeader("client-package-name", DeviceInfo.encodeUrl(BoxApplication.instance.getPackageName()));
                // Each device-info entry becomes one request header with its key and value
                // unchanged.
                for (String key : keys) {
                    builder1.addHeader(key, map.get(key));
                }
                request = builder1.build();
                // 日志中不输出用户令牌
                LogUtils.logInfo("chain", request.headers().newBuilder().removeAll("user-token").build());
                return chain.proceed(request);
            }
        });
        // Added after the header interceptor, so it would see the final headers, including the
        // token.
        builder.addInterceptor(httpLog);
        OkHttpClient build = builder
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build();

        return build;
    }


    private void enqueueRequest(Request request, boolean buildClient, final ErrorCallback errorCallback) {
        // True sends the request through headerClient with the extra headers; false uses the plain
        // lazily built client.
        okhttp3.Call call = buildClient ? headerClient.newCall(request) : createCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                e.printStackTrace();
                if (errorCallback != null) {
                    // Transport failures and all exceptions below report the same code -1 and
                    // fixed message, so callers cannot tell a network error from a decrypt or read
                    // error.
                    errorCallback.onError(-1, "\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The whole body is read into memory and decoded with the platform default
                    // charset; OutOfMemoryError on a huge body is caught below.
                    String content = new String(response.body().bytes());
                    // Only a present, non-empty content-encrypt header triggers decryption;
                    // otherwise the text passes through as received.
                    if (!TextUtils.isEmpty(response.headers().get("content-encrypt"))) {
                        content = RsaUtils.decrypt(content,RsaUtils.loadPrivateKey(CONTENT_KEY));
                        LogUtils.logInfo("dectypt",content);
                    }

                    if (errorCallback != null) {
                        // Receives raw text, not a parsed object; parsing is left to the callback.
                        errorCallback.onMessage(content);
                    }
                } catch (Exception e) {
                    if (errorCallback != null) {
                        errorCallback.onError(-1, "\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
                    }
                } catch (OutOfMemoryError error) {
                    if (errorCallback != null) {
                        errorCallback.onError(-1, "\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
                    }
                }

            }
        });
    }


    /**
     * Plain GET with no extra headers of its own; the client choice follows buildClient as in
     * enqueueRequest.
     */
    public void get2(String url, boolean buildClient, final ErrorCallback errorCallback) {
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).get().build();
        enqueueRequest(request, buildClient, errorCallback);

    }


    /**
     * Requires a ParameterizedType, otherwise the cast throws ClassCastException. Given Foo<Bar>,
     * its arguments [Bar] yield EntityResponseBean<ArrayDataBean<Bar>>, and the outer type Foo
     * itself is discarded.
     */
    public Type arrayResponseType(Type type) {
        /**
         * 请求结果类型，包含泛型参数必须使用如下格式
         * 最外层类型实现EntityResponseBean即可，内部类型无要求，直接按实际情况填写即可
         */
        final Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
        return new ParameterizedTypeImpl(EntityResponseBean.class,
                new ParameterizedTypeImpl(ArrayDataBean.class, actualTypeArguments) {
                }
        ) {
        };
    }

    /**
     * Builds the plain client on first call and reuses it afterwards. Requests made through it get
     * only what the caller put on the Request.
     */
    public Call createCall(Request request) {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS); // 设置读取超时时间为20秒
            builder.writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS); // 设置写入超时时间为15秒
            builder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS); // 设置连接超时时间为12秒
            client = builder.build();
        }
        return client.newCall(request);
    }


    /**
     * Passes every type argument straight to EntityResponseBean: Foo<Bar> becomes
     * EntityResponseBean<Bar>, and Foo<A,B> becomes EntityResponseBean<A,B>.
     */
    public Type entityResponseType(Type type) {

        /**
         * 请求结果类型，包含泛型参数必须使用如下格式
         * 最外层类型实现EntityResponseBean即可，内部类型无要求，直接按实际情况填写即可
         */
        final Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
        return new ParameterizedTypeImpl(EntityResponseBean.class,
                actualTypeArguments) {
        };
    }

    /**
     * Given Foo<Bar>, returns EntityResponseBean<List<Bar>>, wrapping all of the arguments in
     * List.
     */
    public Type listResponseType(Type type) {
        /**
         * 请求结果类型，包含泛型参数必须使用如下格式
         * 最外层类型实现EntityResponseBean即可，内部类型无要求，直接按实际情况填写即可
         */
        final Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
        return new ParameterizedTypeImpl(EntityResponseBean.class,
                new ParameterizedTypeImpl(List.class, actualTypeArguments) {
                }
        ) {
        };
    }

    @Override
    public void configure(final Request.Builder builder) {
        execuRunnable(mListeners, new BroadcastTask<RequestConfigurer>() {
            @Override
            public void run(RequestConfigurer configurer) {
                configurer.configure(builder);
            }
        });
    }


    /**
     * Logs the URL and, only for a FormBody, each field as "name":"value", then always sends
     * through headerClient.
     */
    public void postForm(String url, RequestBody formBody, final ErrorCallback errorCallback) {
        LogUtils.logInfoMessage(url);
        if (formBody instanceof FormBody) {
            FormBody fb = (FormBody) formBody;
            int size = fb.size();
            for (int i = 0; i < size; i++) {
                LogUtils.logInfoMessage(String.format("\"%s\":\"%s\"", fb.name(i), fb.value(i)));
            }
        }
        Request.Builder builder1 = new Request.Builder();
        Request request = builder1.url(url).post(formBody).build();
        enqueueRequest(request, true, errorCallback);
    }

    /**
     * Same as postForm without the logging, and with the client chosen by buildClient.
     */
    public void post2(String url, RequestBody formBody, boolean buildClient, final ErrorCallback errorCallback) {
        Request.Builder builder1 = new Request.Builder();
        Request request = builder1.url(url).post(formBody).build();
        enqueueRequest(request, buildClient, errorCallback);
    }

    public void postWithHeaders(String url, Headers headers, RequestBody formBody, final ErrorCallback errorCallback) {
        LogUtils.logInfoMessage(url);
        Request.Builder builder1 = new Request.Builder();
        // headers() replaces any headers already on the builder with the given set; the
        // interceptor then appends its own on top.
        Request request = builder1.url(url).headers(headers).post(formBody).build();
        enqueueRequest(request, true, errorCallback);
    }

}
