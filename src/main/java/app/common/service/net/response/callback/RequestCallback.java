package app.common.service.net.response.callback;

import com.zenneto.app.bean.request.EntityResponseBean;

/**
 * ResponseListener with empty defaults, so a caller overrides only what it needs. The static
 * helpers deliver a result to a listener on the main thread; a null listener is skipped.
 */
public abstract class RequestCallback<T> implements ResponseListener<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(EntityResponseBean<T> response) {
    }

    @Override
    public void onFailure(EntityResponseBean<T> response) {
    }

    @Override
    public void onFinish(EntityResponseBean<T> response) {
    }

    public static void dispatchStart(final ResponseListener callback) {
        if (callback == null) {
            return;
        }
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
    }

    /**
     * Delivers a failed result (network error, parse error or a code other than success):
     * onFailure, then onFinish.
     */
    public static void dispatchSuccess(final ResponseListener callback, final EntityResponseBean response) {
        if (callback == null) {
            return;
        }
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(response);
                callback.onFinish(response);
            }
        });
    }

    /**
     * Delivers a successful result (one request's, or a whole chain's): onSuccess, then onFinish.
     */
    public static void dispatch(final ResponseListener callback, final EntityResponseBean response) {
        if (callback == null) {
            return;
        }
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
                callback.onFinish(response);
            }
        });
    }
}
