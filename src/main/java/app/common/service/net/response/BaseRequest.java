/*
 * Base class for asynchronous form POST requests. execute first checks that the page is still
 * alive, then on a cached thread builds the form from the params bean, signs it, tries the local
 * cache and otherwise posts to urlPattern formatted with the path. Replies from the network or the
 * cache pass through handleSuccess, decodeResponse and handleResponse, which store the decoded
 * bean in response, call onResponse, dispatch to callback and post onData or onFinish to the main
 * thread. formBuilder, jsonParams and signature are filled as side effects of buildQueryString,
 * and the post and the cache keys read them later, so they must be built before anything is sent.
 */
package app.common.service.net.response;

import android.content.Context;
import android.text.TextUtils;

import app.common.service.net.response.callback.ErrorCallback;
import app.common.service.net.response.callback.MainThreadRunner;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.net.response.callback.ResponseListener;
import break_.static_.else_.throw_.try_.constant.ApiUrls;
import app.common.service.ui.RsaUtils;
import app.qqlogin.UserManager;

import app.util.LogUtils;
import app.util.Md5Utils;
import app.util.ThreadPools;
import app.util.ToastUtil;
import app.util.ViewUtils;

import app.json.JsonHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.request.RequestBean;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 支持异步的http请求，基于OkHttp
 */
public abstract class BaseRequest<T> extends PrioritizedTask {

    //缓存组
    public String cacheGroup = "";

    /**
     * 是否中断
     */
    public boolean cancelled = false;

    /**
     * 网络请求Context
     */
    public WeakReference<Context> contextRef = null;

    /**
     * 网络请求回调
     */
    public ResponseListener<T> callback = null;

    /**
     * 请求参数
     */
    public RequestBean params = new RequestBean();

    /**
     * Filled by getParamsMap with every non-final, non-empty annotated param and by signParams
     * with api_sign, then built into the POST body in execute.
     */
    public FormBody.Builder formBuilder = new FormBody.Builder();
    /**
     * Only JsonRequest.execute sends these headers; the form path in this class never attaches
     * them.
     */
    public Headers.Builder headersBuilder = new Headers.Builder();

    /**
     * The MD5 from signParams, reused as the cache key for the raw reply and, with the path, for
     * its timestamp, so requests share a cache entry only when path, params and token all match.
     */
    public String signature = "";
    /**
     * Format string whose placeholder receives getPath() in execute.
     */
    public String urlPattern = ApiUrls.getFileUrlFormat();
    //接口，相对地址
    public String path = null;
    //参与签名的请求参数
    public JSONObject jsonParams = new JSONObject();
    //是否启用缓存
    public boolean useCache = false;
    //服务端返回结果
    public EntityResponseBean<T> response = null;
    //重试次数
    public int retryCount = 0;
    //是否已调用onData方法
    public boolean dataReceived = false;

    /**
     * 返回当前线程优先级
     */
    @Override
    public int getPriority() {
        return 8;
    }

    /**
     * 获取返回数据的类型,子类可以根据需要override这个方法
     */
    public Type getResponseType() {
        // Passes the runtime class's generic superclass to entityResponseType; by Java reflection,
        // the type argument is only present there when a concrete subclass fixes T.
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        return AppInstaller.getInstance().entityResponseType(genericSuperclass);
    }

    /**
     * 获取TOKEN
     */
    public String getToken() {
        // The token is returned only when this request needs one and the user has one; otherwise
        // the result is an empty string.
        if (this.needsToken() && !TextUtils.isEmpty(UserManager.getInstance().getUserToken())) {
            return UserManager.getInstance().getUserToken();
        } else {
            return "";
        }
    }

    /**
     * 构建Path路径
     */
    public String getRequestPath() {
        String path = this.getPath();
        // Example: "user/info" becomes "/user/info", and "/user/info" is kept as is; if getPath
        // returns null, startsWith throws NullPointerException.
        return path.startsWith("/") ? path : "/" + path;
    }

    /**
     * 组装并处理请求的get params，及md5加密
     */
    public void buildQueryString() {
        try {
            //获取参数map
            TreeMap<String, String> treeMap = this.getParamsMap();

            // The TreeMap iterates keys in sorted order, so the signed string does not depend on
            // field order; e.g. {b=2, a=1} gives "a=1&b=2&" before the path is appended.
            StringBuilder buffer = new StringBuilder();
            for (String key : treeMap.keySet()) {
                buffer.append(key).append("=").append(treeMap.get(key)).append("&");
            }

            signParams(buffer);
        } catch (Exception e) {
            // A reflection failure is only printed; signParams is then skipped, so the form holds
            // only the fields added before the failure and has no api_sign.
            e.printStackTrace();
        }
    }

    /**
     * 生成所有请求参数的map
     */
    public TreeMap<String, String> getParamsMap() throws Exception {
        // Fills three outputs in one pass: the sorted map for signing, jsonParams and formBuilder,
        // and each call appends its keys to formBuilder again.
        TreeMap<String, String> treeMap = new TreeMap<>();

        // getDeclaredFields reads only fields declared on RequestBean itself, not those inherited
        // from its superclasses.
        for (Field field : RequestBean.class.getDeclaredFields()) {
            //过滤静态属性
            if ((field.getModifiers() & Modifier.STATIC) != 0) {
                continue;
            }

            field.setAccessible(true);
            Object value = field.get(this.params);

            if (value != null) {
                //如果值为int类型并且不为0,或者如果是boolean类型为true，否则空字段不参与生成签名也不放入请求参数
                boolean notEmpty = (value.getClass() == Integer.class)
                        ? (Integer.parseInt(value.toString()) != 0)
                        : value instanceof Boolean ? (Boolean) value : !TextUtils.isEmpty(value.toString());

                // Only Integer 0 and Boolean false count as empty apart from blank strings, so for
                // example a Long 0 is still signed and sent as "0".
                if (notEmpty) {
                    JSONField annotation = field.getAnnotation(JSONField.class);

                    // Fields without JSONField are skipped entirely, and the annotation name, not
                    // the Java field name, becomes the key.
                    if (annotation != null) {
                        String key = annotation.name();
                        String strValue = value.toString();
                        treeMap.put(key, strValue);
                        this.jsonParams.put(key, value);

                        //final属性不放入表单
                        if ((field.getModifiers() & Modifier.FINAL) == 0) {
                            this.formBuilder.add(key, strValue);
                        }
                    }
                }
            }
        }
        return treeMap;
    }

    /**
     * 是否需要TOKEN,子类可以根据需要override这个方法
     */
    public boolean needsToken() {
        // Only getToken reads this; signParams adds the user token to the signature whenever one
        // exists, whatever this returns.
        return true;
    }

    /**
     * 检测Context是否已失效
     *
     * @return true-已失效 false-有效
     */
    public boolean isContextInvalid() {
        // Returns false when no context was set or it has been collected, so such requests always
        // run; only a still-referenced, finishing activity stops them.
        return this.contextRef != null && contextRef.get() != null && ViewUtils.isActivityFinishing(contextRef.get());
    }

    public BaseRequest setCallback(ResponseListener<T> callback) {
        this.callback = callback;
        return this;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getSignature() {
        return signature;
    }

    public BaseRequest setContext(Context context) {
        // Held weakly so that a pending request does not keep the page alive.
        this.contextRef = new WeakReference<>(context);
        return this;
    }

    /**
     * 请求之后销毁操作
     *
     * @param response 请求结果
     */
    public void onFinish(EntityResponseBean<T> response) {
        // Posted to the main thread only from the error and failure paths here, leaving
        // dataReceived false afterwards.
        this.dataReceived = false;
    }

    /**
     * 网络错误，或者数据解析错误的通知
     */
    public void onError(final int code, final String msg) {
        // Errors are dropped silently while the page is finishing or the request is cancelled, so
        // neither the listener nor onFinish runs.
        if (this.isContextInvalid()) {
            return;
        }

        if (this.cancelled) {
            return;
        }

        final EntityResponseBean<T> data = new EntityResponseBean<T>();
        data.code = code;
        data.msg = msg;

        //通知回调
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                onFinish(data);
            }
        });
        RequestCallback.dispatchSuccess(callback, data);
    }

    /**
     * 执行请求
     */
    public void execute() {

        //判断当前页面是否还激活
        if (this.isContextInvalid()) {
            return;
        }

        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                // The flag is reset on every run, so setCancelled(true) before execute has no
                // effect; only a call made while the reply is pending blocks it.
                cancelled = false;
                // Must run before loadFromCache, because both cache keys come from the signature
                // computed here.
                buildQueryString();

                //通知回调
                RequestCallback.dispatchStart(callback);

                // 先尝试从缓存读取
                if (loadFromCache()) {
                    // A usable cached reply ends the run, as does one arriving after the page
                    // finished or after cancellation; a cached reply that fails isSuccess returns
                    // false and the network request still goes out.
                    return;
                }

                //实际地址
                final String url = String.format(urlPattern, getPath());

                //请求参数
                FormBody formBody = formBuilder.build();

                //执行请求
                AppInstaller.getInstance().postForm(url, formBody, new ErrorCallback() {

                    @Override
                    public void onError(int code, String msg) {
                        // The transport's own code and message are replaced by -1 and a fixed
                        // text.
                        BaseRequest.this.onError(-1, "网络请求错误");
                    }

                    @Override
                    public void onMessage(String jsonStr) {
                        handleSuccess(jsonStr, false);
                    }
                });
            }
        });
    }

    /**
     * 请求成功的处理
     */
    public boolean handleSuccess(String jsonStr, boolean cached) {

        LogUtils.logInfo("onRequestSuccess", this.getPath(), jsonStr);

        if (this.isContextInvalid()) {
            // Returning true means handled, so loadFromCache stops execute without a network call.
            return true;
        }

        if (this.cancelled) {//以防万一
            return true;
        }

        try {
            //数据解析
            EntityResponseBean<T> data = decodeResponse(jsonStr);

            //分发结果
            return handleResponse(jsonStr, data, cached);
        } catch (Exception e) {//异常捕获
            e.printStackTrace();
            // -2 marks a failure while processing the reply, including exceptions thrown by
            // onResponse or during dispatch inside handleResponse.
            onError(-2, "网络请求错误");
            return false;
        }
    }

    /**
     * 数据解析，失败时尝试先解密再解析
     */
    public EntityResponseBean<T> decodeResponse(String jsonStr) {
        EntityResponseBean<T> data = null;
        try {
            // The reply is parsed as plain JSON first; a null result or an exception falls through
            // to the RSA attempt.
            data = JsonHelper.getInstance().parseObjectNullable(jsonStr, this.getResponseType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) {
            try {
                // The second attempt treats the whole reply as RSA ciphertext, decrypts it with
                // the loaded private key and parses the plaintext.
                data = JsonHelper.getInstance().parseObjectNullable(RsaUtils.decrypt(jsonStr, RsaUtils.loadPrivateKey("YOUR_RSA_PRIVATE_KEY")), this.getResponseType());
                LogUtils.logInfo("dectypt", data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (data == null) {
            // Never returns null: when both attempts fail, a bean with code -2 comes back, which
            // fails the default isSuccess and takes the failure path.
            data = new EntityResponseBean<>();
            data.code = -2;
            data.msg = "数据解析出错";
        }
        return data;
    }

    /**
     * 分发结果
     */
    public boolean handleResponse(final String jsonStr, final EntityResponseBean<T> data, boolean cached) {

        //封装数据
        this.response = data;

        //如果是有效数据
        if (isSuccess(data)) {
            //数据合法性校验 - 不同接口不同处理
            onResponse(data);

            //通知回调
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onData(data.data);
                }
            });
            // After dispatch, network replies with non-empty text are stored under signature, and
            // the current time under getCacheKey(), for loadFromCache to read back.
            RequestCallback.dispatch(callback, data);

            //如果请求未命中给缓存，则保存到请求结果到缓存
            if (!cached && !TextUtils.isEmpty(jsonStr)) {
                //保存缓存
                BoxApplication.instance.putString3(this.getSignature(), jsonStr);
                //保存缓存时间
                BoxApplication.instance.putLong2(this.getCacheKey(), System.currentTimeMillis());
            }

            // true also tells loadFromCache that the cached copy was usable.
            return true;
        } else {
            if (cached) {
                // A cached reply that fails isSuccess is ignored with no callbacks, so
                // loadFromCache returns false and execute falls back to the network.
                return false;
            }

            //登录失效特殊处理
            switch (data.code) {
                // 200001 only rewrites the message; 200005 also shows a toast and forces a
                // re-login on the main thread; any other code keeps the server message.
                case 200001:
                    data.msg = "用户未登录，请重新登录！";
                    break;
                case 200005:
                    MainThreadRunner.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().show2("登录失效，请重新登录！");
                            UserManager.getInstance().forceReLogin(true, "");
                        }
                    });
                    break;
                default:
                    break;
            }

            //通知回调
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onFinish(data);
                }
            });
            RequestCallback.dispatchSuccess(callback, data);
            return false;
        }
    }

    /**
     * 服务器端返回的结果，是否是有响应，可以根据需要override这个方法
     */
    public boolean isSuccess(EntityResponseBean<T> response) {
        // By default only code 100000 counts as success, and any other code takes the failure
        // branch of handleResponse.
        return 100000 == response.code;
    }

    /**
     * 数据校验及数据处理，子类根据需求override此方法
     */
    public void onResponse(EntityResponseBean<T> response) {
    }

    /**
     * 数据结果回调，子类根据需求override此方法
     *
     * @param data 结果数据
     */
    public void onData(T data) {
        // RequestBatch.onFinish reads this flag to find children that never got data; onFinish
        // here clears it.
        this.dataReceived = true;
    }

    /**
     * 是否启用缓存,子类可以根据需要override这个方法
     */
    public boolean isCacheEnabled() {
        return this.useCache;
    }

    /**
     * 加载缓存数据
     */
    public boolean loadFromCache() {

        if (!this.isCacheEnabled()) {
            return false;
        }

        //当前时间
        long currentTime = System.currentTimeMillis();
        //缓存时间
        long cacheTime = BoxApplication.instance.getLong(this.getCacheKey());

        //检查缓存时间 最大可用缓存时长ms 默认5min
        if (currentTime - cacheTime > this.getCacheExpireTime()) {
            // Example: with the default 300000 ms, a timestamp written 200000 ms ago passes
            // (200000 ≤ 300000), while one 400000 ms old falls through to the network.
            return false;
        }

        String cachedData = BoxApplication.instance.getString5(this.getSignature());

        //如果缓存出错了，则不采用缓存
        if (TextUtils.isEmpty(cachedData)) {
            return false;
        }

        // Replays the stored text through the same path as a network reply, with cached=true so
        // that it is not written back.
        return this.handleSuccess(cachedData, true);
    }

    /**
     * 缓存的KEY
     *
     * @return 生成缓存key的字符串
     */
    public String getCacheKey() {
        // Example: signature "abc" with path "user/info" gives "abc_user/info".
        return this.getSignature() + "_" + this.getPath();
    }

    /**
     * 默认最大可用缓存时长 default 5min
     */
    public long getCacheExpireTime() {
        // 5 × 60 × 1000 = 300000 ms, compared in loadFromCache with the age of the stored
        // timestamp.
        return 5 * 60 * 1000;
    }

    /**
     * 弱引用Callback，解决异步请求与UI生命周期不一致引起的内存泄漏
     */
    public static class WeakCallback implements ErrorCallback {
        /**
         * Once the request has been collected, errors and replies that arrive through this
         * callback are dropped with no effect.
         */
        public final WeakReference<BaseRequest> requestRef;

        public WeakCallback(BaseRequest request) {
            this.requestRef = new WeakReference<>(request);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            if (requestRef.get() != null) {
                // Maps any transport failure to -1, as execute's own callback does.
                requestRef.get().onError(-1, "网络请求错误");
            }
        }

        @Override
        public void onMessage(String rsp) {
            if (requestRef.get() != null) {
                requestRef.get().handleSuccess(rsp, false);
            }
        }
    }

    /**
     * 签名参数
     */
    public void signParams(StringBuilder buffer) {
        //添加API接口
        buffer.append(getRequestPath());
        buffer.append("&");

        //添加TOKEN到请求参数
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserToken())) {
            buffer.append(UserManager.getInstance().getUserToken());
            buffer.append("&");
        }

        //添加与服务端的约定值
        buffer.append("YOUR_SIGN_SECRET");

        // The MD5 of, e.g., "a=1&b=2&/user/info&<token>&<constant>"; the token part appears
        // whenever the user has one.
        String md5 = signature = Md5Utils.md5OfString(buffer.toString());

        // Sent as the form field api_sign, while signature keeps the same value for the cache
        // keys.
        this.formBuilder.add("api_sign", md5);
    }
}
