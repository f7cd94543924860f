/*
 * Requests the user's game download configuration from config/getDownloadGameConfig, attaching the
 * last known device location when one is available. fetchDownloadGameConfig builds the request,
 * attaches a success callback and executes it. That callback stores the returned config in
 * DownloadLimitHelper.
 */
package app.settings.request;

import android.location.Location;

import app.common.service.net.response.BeanRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.state.DownloadLimitHelper;
import app.file.LocationUtils;

import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.UserDownloadGameIcpConfig;

/**
 * 用户游戏下载配置
 */
public class DownloadGameIcpConfigRequest extends BeanRequest<UserDownloadGameIcpConfig> {

    public DownloadGameIcpConfigRequest() {
        super();
        Location location = LocationUtils.getLastKnownLocation();
        // Without a known location, the latitude and longitude params are not set at all. When a
        // location exists, both go out as the decimal strings of the doubles.
        if (null != location) {
            params.latitude = String.valueOf(location.getLatitude());
            params.longitude = String.valueOf(location.getLongitude());
        }
    }

    @Override
    public String getPath() {
        return "config/getDownloadGameConfig";
    }

    public static void fetchDownloadGameConfig() {
        new DownloadGameIcpConfigRequest()
                .setCallback(new RequestCallback<UserDownloadGameIcpConfig>() {
                    @Override
                    public void onSuccess(EntityResponseBean<UserDownloadGameIcpConfig> bean) {
                        // Stores bean.data as it arrives, with no null check.
                        DownloadLimitHelper.getInstance().setUserConfig(bean.data);
                    }
                })
                .execute();
    }

}
