/*
 * Posts a raw JSON string instead of a form. setJsonBody stores the body and sets the api_key
 * header; execute then signs with the body text as prefix, tries the cache, and posts the body
 * with headersBuilder's headers. Replies go through the inherited handleSuccess path.
 */
package app.common.service.net.response;

import app.util.LogUtils;
import app.util.ThreadPools;

import app.common.service.net.response.callback.ErrorCallback;
import app.common.service.net.response.callback.RequestCallback;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class JsonRequest<T> extends BaseRequest<T> {
    public String jsonBody;

    /**
     * 获取返回数据的类型
     */
    @Override
    public Type getResponseType() {
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        return AppInstaller.getInstance().entityResponseType(genericSuperclass);
    }

    @Override
    public void execute() {
        if (this.isContextInvalid()) {
            return;
        }
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                JsonRequest.this.cancelled = false;
                // The params bean is not read here: the signature is jsonBody followed by the
                // path, token and constant, so setJsonBody must run first, since a null body makes
                // the StringBuilder constructor throw.
                JsonRequest.this.signParams(new StringBuilder(JsonRequest.this.jsonBody));

                //通知回调
                RequestCallback.dispatchStart(callback);

                // 先尝试从缓存读取
                if (loadFromCache()) {
                    return;
                }

                LogUtils.logDebugMessage("mHeaderBuild");

                final String url = String.format(urlPattern, getPath());
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(JSON, JsonRequest.this.jsonBody);
                AppInstaller.getInstance().postWithHeaders(url, headersBuilder.build(), body, new ErrorCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        JsonRequest.this.onError(-1, "网络请求错误");
                    }

                    @Override
                    public void onMessage(String jsonStr) {
                        handleSuccess(jsonStr, false);
                    }
                });
            }
        });
    }

    public void setJsonBody(String jsonBody) {
        this.jsonBody = jsonBody;
        // set replaces any earlier api_key value, so repeated calls leave a single header.
        headersBuilder.set("api_key", "YOUR_API_KEY");
    }

    public String getJsonBody() {
        return this.jsonBody;
    }
}
