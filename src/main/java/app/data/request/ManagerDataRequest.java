/*
 * Loads user data for the manager screen as one chained request, depending on userType. Only
 * userType 1 creates children: user info always, and reservation records only while
 * GameReserveManager reports it is not loaded. onChildResult stores each response in ManagerData,
 * and onChildResultAsync then persists it from there to UserManager or GameReserveManager.
 */
package app.data.request;

import app.mvp.BasePresenter;
import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.ChainRequest;
import break_.static_.else_.public_.switch_.reserve.GameReserveManager;
import app.user.BespeakRecordsRequest;
import app.user.UserInfoRequest;
import app.qqlogin.UserManager;

import com.zenneto.app.bean.data.ManagerData;
import com.zenneto.app.bean.request.EntityResponseBean;

public class ManagerDataRequest extends ChainRequest<ManagerData> {

    public int userType;
    public UserInfoRequest userInfoKey;
    public BespeakRecordsRequest userGameReserveKey;

    @Override
    public void onPrepare() {
        // Any other userType, including the default 0, adds no children and leaves both keys null,
        // so no response matches them.
        if (1 == userType) {
            UserInfoRequest userInfoRequest = new UserInfoRequest();
            requests.add(userInfoRequest);
            userInfoKey = userInfoRequest;
        }
        if (1 == userType && !GameReserveManager.getInstance().isLoaded()) {
            BespeakRecordsRequest reserveRequest = new BespeakRecordsRequest();
            requests.add(reserveRequest);
            userGameReserveKey = reserveRequest;
        }
    }

    @Override
    public void onChildResult(EntityResponseBean<ManagerData> data, BaseRequest request, EntityResponseBean response, int requestCount) {
        if (request.equals(userInfoKey)) {
            data.data.mUserInfoBeanBean = response;
        } else if (request.equals(userGameReserveKey)) {
            data.data.mUserGameReserveInfoBean = response;
        }
    }

    @Override
    public void onChildResultAsync(EntityResponseBean<ManagerData> data, BaseRequest request, EntityResponseBean response, int requestCount) {
        if (request.equals(userInfoKey)) {
            // User info is saved only when hasEntityData accepts the stored bean.
            if (BasePresenter.hasEntityData(data.data.mUserInfoBeanBean))
                UserManager.getInstance().saveUserInfo(data.data.mUserInfoBeanBean.data);
        } else if (request.equals(userGameReserveKey)) {
            // This branch reads the bean stored by onChildResult rather than the response
            // argument. It has no data check like the user-info branch.
            GameReserveManager.getInstance().saveReservations(data.data.mUserGameReserveInfoBean.data);
        }
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
