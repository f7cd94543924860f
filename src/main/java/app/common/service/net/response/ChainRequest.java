/*
 * Runs a list of child BaseRequests one after another and merges their results into a single
 * EntityResponseBean whose data is an instance of the subclass's type argument. Each child is
 * started from the previous child's callback. Subclasses can fill requests in onPrepare, which
 * execute calls before reading the list. A failure in a child listed in criticalRequests ends the
 * chain through onError; other failures are skipped. decodeResponse instead splits one combined
 * JSON reply across the children in list order.
 */
package app.common.service.net.response;

import android.content.Context;

import app.common.service.net.response.callback.MainThreadRunner;
import app.common.service.net.response.callback.RequestCallback;

import com.zenneto.app.bean.data.BaseDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reflect.generic.ParameterizedTypeImpl;

/**
 * 链式请求
 */
public abstract class ChainRequest<T extends BaseDataBean> extends BaseRequest<T> {


    private void postResult(final EntityResponseBean<T> result, final BaseRequest request, final EntityResponseBean chainResponse, final int index) {
        // onChildResultAsync runs on the main thread; exceptions from it are printed, so the chain
        // is not affected.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    onChildResultAsync(result, request, chainResponse, index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * List order is execution order, and the index passed to the child handlers is the position in
     * this list.
     */
    public List<BaseRequest> requests = new ArrayList<>();
    /**
     * Checked with contains, so membership depends on the child request's equals.
     */
    public List<BaseRequest> criticalRequests = new ArrayList<>();


    /**
     * Each child's callback starts the next index, so children run strictly in sequence. With
     * three requests, indices 0, 1 and 2 run, then start equals end (3) and the final callback
     * gets the merged response; with an empty list it is dispatched at once.
     */
    private void runRangeInternal(final int start, final int end) {
        if (start < end) {
            final BaseRequest request = requests.get(start);
            request.setCallback(new RequestCallback() {
                @Override
                public void onSuccess(EntityResponseBean r) {
                    // onChildResult merges into response on the callback's thread before the
                    // main-thread notification and before the next child starts.
                    onChildResult(response, request, r, start);
                    dispatchResult(ChainRequest.this, response, request, r, start);
                    runRange(ChainRequest.this, start + 1, end);
                }

                @Override
                public void onFailure(EntityResponseBean r) {
                    if (!criticalRequests.contains(request)) {
                        runRange(ChainRequest.this, start + 1, end);
                    } else {
                        // Stops the chain here, so the final dispatch in the else branch is never
                        // reached.
                        onError(r.code, r.msg);
                    }
                }
            });
            // setCallback above replaces any callback the child already had.
            request.execute();
        } else {
            RequestCallback.dispatch(callback, response);
        }
    }


    public abstract void onPrepare();

    /**
     * 子请求成功后调用
     *
     * @param result        将要发起回调的result
     * @param request       子请求
     * @param chainResponse 子请求的Response
     * @param index         子请求的序号
     */
    public abstract void onChildResult(EntityResponseBean<T> result, BaseRequest request, EntityResponseBean chainResponse, int index);

    // 在主线程中调用
    public abstract void onChildResultAsync(EntityResponseBean<T> result, BaseRequest request, EntityResponseBean chainResponse, int index);

    /**
     * Instantiates each type the callback reports and keeps only BaseDataBean instances, so the
     * last matching type wins. A type without an accessible no-arg constructor is printed and
     * skipped, leaving data unset.
     */
    public void instantiateData(final EntityResponseBean<T> response) {
        ParameterizedTypeImpl.forEachTypeArgument(ChainRequest.this.getClass(), new ParameterizedTypeImpl.TypeCallback() {
            @Override
            public void onType(Type type) {
                try {
                    Object data = ((Class) type).newInstance();
                    if (data instanceof BaseDataBean) {
                        response.data = (T) data;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发起链式请求的开始
     */
    @Override
    public void execute() {
        onPrepare();
        // A fresh response each run, so results from an earlier execute do not leak into this one.
        response = new EntityResponseBean<T>();
        instantiateData(response);
        runRangeInternal(0, requests.size());
    }

    @Override
    public BaseRequest setContext(Context context) {
        for (BaseRequest request : requests) {
            request.setContext(context);
        }
        return super.setContext(context);
    }

    @Override
    public EntityResponseBean<T> decodeResponse(String responseString) {
        // Child i decodes element i of the "data" array, and its code and msg overwrite the
        // aggregate's before isSuccess checks the aggregate. The loop stops at the first failing
        // child, and a short array throws JSONException, so the response is returned partly
        // filled.
        EntityResponseBean response = new EntityResponseBean<T>();
        try {
            instantiateData(response);
            JSONObject responseJson = new JSONObject(responseString);
            JSONArray array = responseJson.getJSONArray("data");
            for (int i = 0; i < requests.size(); i++) {
                BaseRequest baseRequest = requests.get(i);
                EntityResponseBean cResponse = baseRequest.decodeResponse(array.getString(i));
                response.code = cResponse.code;
                response.msg = cResponse.msg;
                if (baseRequest.isSuccess(response)) {
                    onChildResult(response, baseRequest, cResponse, i);
                    postResult(response, baseRequest, cResponse, i);
                } else {
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        return response;
    }

    /**
     * Static bridges let the anonymous callbacks reach the private methods of this instance.
     */
    public static void runRange(ChainRequest chainRequest, int mIndex, int mEnd) {
        chainRequest.runRangeInternal(mIndex, mEnd);
    }

    public static void dispatchResult(ChainRequest chainRequest, EntityResponseBean result, BaseRequest request, EntityResponseBean chainResponse, int index) {
        chainRequest.postResult(result, request, chainResponse, index);
    }
}
