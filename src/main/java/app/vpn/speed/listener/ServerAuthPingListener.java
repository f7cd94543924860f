/*
 * Runs after a ping has chosen a server. It fetches VPN data for the stored speed game id and the
 * chosen server id, then hands a successful response to the stored callback. A failed fetch is
 * treated like a failed ping and runs the failure Runnable. That Runnable is nulled after it runs
 * or after a successful fetch, so it runs at most once and never after success.
 */
package app.vpn.speed.listener;

import app.api.BoosterApi;
import app.common.service.net.response.callback.RequestCallback;
import app.util.LogUtils;
import app.ping.core.result.listener.OnPingResultListener;

import com.ss.android.bean.VPNDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public class ServerAuthPingListener implements OnPingResultListener {
    public static final String TAG = "const";
    public String mSpeedGameId;
    public RequestCallback<VPNDataBean> mCallback;
    public Runnable mFailureRunnable;

    public ServerAuthPingListener(String speedGameId, RequestCallback<VPNDataBean> callback,
            Runnable failureRunnable) {
        this.mSpeedGameId = speedGameId;
        this.mCallback = callback;
        this.mFailureRunnable = failureRunnable;
    }

    @Override
    public void onResultSuccess(int delay, int serverId) {
        LogUtils.logInfo(TAG, "onResultSuccess");
        // The server id is sent as its decimal string, so 42 becomes "42".
        BoosterApi.getVpnData(mSpeedGameId, String.valueOf(serverId),
                new RequestCallback<VPNDataBean>() {
            @Override
            public void onSuccess(EntityResponseBean<VPNDataBean> bean) {
                LogUtils.logInfo(TAG, "getServerAuthBySpeedGameIdAndServerId", "onSuccess");
                mCallback.onSuccess(bean);
                // Dropping the Runnable here makes any later onResultFailure on this listener a
                // no-op.
                mFailureRunnable = null;
            }

            @Override
            public void onFailure(EntityResponseBean<VPNDataBean> bean) {
                LogUtils.logInfo(TAG, "getServerAuthBySpeedGameIdAndServerId", "onFailure");
                ServerAuthPingListener.this.onResultFailure();
            }
        });
    }

    @Override
    public void onResultFailure() {
        // Reads the field into a local once, so the null check and the run use the same reference.
        Runnable failureRunnable = this.mFailureRunnable;
        if (failureRunnable != null) {
            failureRunnable.run();
        }
        // Cleared after running, so a repeated failure does not run the Runnable twice.
        this.mFailureRunnable = null;
    }
}
