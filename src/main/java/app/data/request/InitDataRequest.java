/*
 * Gathers startup configuration in one chained request: base config, two area game id lists,
 * real-name auth config and download distribution config. onPrepare creates the five children and
 * remembers each one in a key field. onChildResult compares each finished request with those keys.
 * It stores only the base config in the InitData result and hands the other four responses
 * straight to their manager singletons.
 */
package app.data.request;

import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.ChainRequest;
import app.format.DownloadDistributeManager;
import app.format.GameShieldManager;
import app.format.RealNameAuthUtils;
import app.format.NoDownloadGameStore;
import app.request.game.AreaGameIdRequest;
import app.settings.request.BaseConfigRequest;
import app.settings.request.DownloadDistributeConfigRequest;
import app.settings.request.RealNameAuthConfigRequest;

import com.zenneto.app.bean.data.InitData;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.DownloadDistributeConfigBean;
import com.zenneto.app.bean.settings.RealNameAuthConfigBean;

import java.util.List;

public class InitDataRequest extends ChainRequest<InitData> {

    public BaseRequest realNameAuthKey;
    public BaseRequest distributeConfigKey;
    public BaseRequest baseConfigKey;
    public BaseRequest noDownloadGameKey;
    public BaseRequest blockedGameKey;

    @Override
    public void onPrepare() {
        BaseConfigRequest bcRequest = new BaseConfigRequest();
        requests.add(bcRequest);
        // The base config is the only child also put in criticalRequests.
        criticalRequests.add(bcRequest);
        baseConfigKey = bcRequest;

        AreaGameIdRequest areaGameIdRequest = new AreaGameIdRequest();
        // The "pingbi-game" list is keyed by noDownloadGameKey and ends up in GameShieldManager.
        areaGameIdRequest.setCode("pingbi-game");
        requests.add(areaGameIdRequest);
        noDownloadGameKey = areaGameIdRequest;

        AreaGameIdRequest request = new AreaGameIdRequest();
        // The "nodownload-game" list is keyed by blockedGameKey and is saved to
        // NoDownloadGameStore.
        request.setCode("nodownload-game");
        requests.add(request);
        blockedGameKey = request;

        RealNameAuthConfigRequest configRequest = new RealNameAuthConfigRequest();
        requests.add(configRequest);
        realNameAuthKey = configRequest;

        DownloadDistributeConfigRequest distributeConfigRequest = new DownloadDistributeConfigRequest();
        requests.add(distributeConfigRequest);
        distributeConfigKey = distributeConfigRequest;
    }

    @Override
    public void onChildResult(EntityResponseBean<InitData> data, BaseRequest request,
            EntityResponseBean response, int requestCount) {
        if (request.equals(baseConfigKey)) {
            data.data.mConfigResponseBean = response;
        } else if (request.equals(noDownloadGameKey)) {
            // These are raw List casts, so response.data reaches the managers as parsed. A null
            // data field is passed on unchanged.
            GameShieldManager.getInstance().saveShieldList((List) response.data);
        } else if (request.equals(blockedGameKey)) {
            NoDownloadGameStore.getInstance().saveGameList((List) response.data);
        } else if (request.equals(realNameAuthKey)) {
            // The cast is to the concrete bean, so a payload of any other type throws
            // ClassCastException here.
            RealNameAuthUtils.getInstance().setRealNameAuthConfigBean((RealNameAuthConfigBean) response.data);
        } else if (request.equals(distributeConfigKey)) {
            DownloadDistributeManager.getInstance().saveConfig((DownloadDistributeConfigBean) response.data);
        }
    }

    /**
     * Left empty; all work happens in onChildResult.
     */
    @Override
    public void onChildResultAsync(EntityResponseBean<InitData> data, BaseRequest request,
            EntityResponseBean response, int requestCount) {
    }


}
