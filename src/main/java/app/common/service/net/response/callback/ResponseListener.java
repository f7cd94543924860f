package app.common.service.net.response.callback;

import com.zenneto.app.bean.request.EntityResponseBean;

/**
 * 网络请求回调, 在主线程调用: onStart, 然后 onSuccess 或 onFailure, 最后 onFinish
 */
public interface ResponseListener<T> {

    void onStart();

    void onSuccess(EntityResponseBean<T> response);

    void onFailure(EntityResponseBean<T> response);

    void onFinish(EntityResponseBean<T> response);
}
