/*
 * Turns a server-list response into a ping run and reports one outcome to a wrapped listener. On
 * success, the targets go to the application's startPing, and its result is relayed to the
 * listener. A server id of 0 is passed on as a failure rather than a success. A request failure or
 * a ping failure both end in onFailure. The listener field is cleared after the first outcome, so
 * later callbacks no longer reach it.
 */
package app.vpn.speed.listener;

import app.common.service.net.response.callback.RequestCallback;
import app.util.LogUtils;
import app.ping.core.result.bean.PingTarget;
import app.ping.core.result.listener.OnPingResultListener;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

public class PingResultCallback extends RequestCallback<List<PingTarget>> {
    public static final String TAG = "break";
    /**
     * Nulled after the first delivered outcome; every callback checks it before use, so a second
     * result is dropped.
     */
    public OnPingResultListener mListener;

    public PingResultCallback(OnPingResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onSuccess(EntityResponseBean<List<PingTarget>> bean) {
        // The anonymous listener adapts startPing's result before forwarding it to mListener.
        BoxApplication.instance.startPing(bean.data, new OnPingResultListener() {
            @Override
            public void onResultSuccess(int delay, int serverId) {
                LogUtils.logInfo(TAG, "OnGetPingResult", "onSuccess");
                if (mListener != null) {
                    // A server id of 0 means no usable server was found
                    if (serverId == 0) {
                        mListener.onResultFailure();
                    } else {
                        mListener.onResultSuccess(delay, serverId);
                    }
                }
                // Cleared even when already null, so a success that follows an earlier failure is
                // not forwarded.
                mListener = null;
            }

            @Override
            public void onResultFailure() {
                // Ping failure reuses onFailure with a null bean, sharing its logging and its
                // clearing of mListener.
                PingResultCallback.this.onFailure(null);
            }
        });
    }

    @Override
    public void onFailure(EntityResponseBean<List<PingTarget>> bean) {
        LogUtils.logInfo(TAG, "OnGetPingResult", "onFailure");
        OnPingResultListener listener = this.mListener;
        if (listener != null) {
            listener.onResultFailure();
        }
        this.mListener = null;
    }
}
