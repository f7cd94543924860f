/*
 * Batch of child requests built on ChainRequest, with an optional listener attached to each child
 * when it is added and the per-child hooks left empty.
 */
package app.common.service.net.response;

import com.zenneto.app.bean.data.BaseDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import app.common.service.net.response.callback.ResponseListener;

public class RequestBatch extends ChainRequest<BaseDataBean> {
    public void addRequestWithCallback(BaseRequest request, ResponseListener callback) {
        this.requests.add(request);
        request.setCallback(callback);
    }

    public void addRequest(BaseRequest request) {
        this.requests.add(request);
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onChildResult(EntityResponseBean<BaseDataBean> response, BaseRequest req, EntityResponseBean result, int index) {
    }

    @Override
    public void onChildResultAsync(EntityResponseBean<BaseDataBean> response, BaseRequest req, EntityResponseBean result, int index) {
    }

    @Override
    public void onFinish(EntityResponseBean<BaseDataBean> response) {
        // On finish, each child whose onData never ran, so that dataReceived is still false, is
        // sent onError(-2) and gets an error result instead of no callback at all.
        for (BaseRequest req : this.requests) {
            if (!req.dataReceived) {
                req.onError(-2, "网络请求错误");
            }
        }
    }
}
