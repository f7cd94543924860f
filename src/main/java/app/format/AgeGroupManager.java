/*
 * Fetches an age-group configuration from the server once init() runs, and answers whether a given
 * age group is open. The single shared instance keeps the last successful response in config.
 * Until a response arrives, or after a failed request, every age-group check returns false.
 * Callers must have called init(), and its request must have succeeded, before isAgeGroupOpen can
 * return true.
 */
package app.format;

import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.AgeGroupConfigResultBean;

import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.settings.request.AgeGroupConfigRequest;
import app.util.PrefsBase;

import java.util.List;

public class AgeGroupManager extends PrefsBase {
    public AgeGroupConfigResultBean config;

    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    public volatile static AgeGroupManager instance;

    public static AgeGroupManager getInstance() {
        if (instance == null) {
            synchronized(AgeGroupManager.class) {
                if (instance == null) {
                    instance = new AgeGroupManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void init() {
        // The request is asynchronous, so config is set only later in onSuccess; a failure keeps
        // the earlier value, which may be null.
        BaseRequest<AgeGroupConfigResultBean> request = new AgeGroupConfigRequest();
        request.setCallback(new RequestCallback<AgeGroupConfigResultBean>() {
            @Override
            public void onSuccess(EntityResponseBean<AgeGroupConfigResultBean> entityResponseBean) {
                super.onSuccess(entityResponseBean);
                if (entityResponseBean != null) {
                    config = entityResponseBean.data;
                }
            }

            @Override
            public void onFailure(EntityResponseBean<AgeGroupConfigResultBean> error) {
                super.onFailure(error);
            }
        });
        request.execute();
    }

    private boolean isAssociateRealNameAuth() {
        if (config != null) {
            return config.associateRealNameAuth;
        }
        return false;
    }

    /**
     * Returns true only when ageGroup is positive, real-name association is on, and the matching
     * list entry reports open; for example, ageGroup 0 returns false without reading the list.
     */
    public boolean isAgeGroupOpen(int ageGroup) {
        if (ageGroup <= 0) return false;
        if (!isAssociateRealNameAuth()) return false;
        if (config != null && config.list != null && config.list.size() > 0) {
            AgeGroupConfigResultBean.AgeGroupConfigBean targetConfig = null;
            List<AgeGroupConfigResultBean.AgeGroupConfigBean> configs = config.list;
            // There is no break, so when several entries share the age group, the last one
            // decides.
            for (AgeGroupConfigResultBean.AgeGroupConfigBean configBean : configs) {
                if (ageGroup == configBean.ageGroup) {
                    targetConfig = configBean;
                }
            }
            if (targetConfig != null && targetConfig.openGameAgeGroup()) {
                return true;
            }
        }
        return false;
    }
}
