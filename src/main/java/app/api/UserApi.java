/*
 * Holds user account, coupon, booking and real-name paths, plus three static helpers that send
 * requests and read or write state through UserManager.getInstance(). loginAfterApplyDestroy and
 * fetchUserSpeedTime first check the login state and, on success, store the returned user info or
 * speed time in UserManager. loginWithAuth sends the real name and id card, wraps the caller's
 * listener, and on a passing status updates the stored auth, calls fetchUserSpeedTime, then
 * reports success. The helpers return void, so results reach others through UserManager and the
 * listener.
 */
package app.api;

import app.qqlogin.UserManager;
import app.user.CheckIdCardRequest;
import app.user.RemainSpeedTimeRequest;
import app.user.UserInfoRequest;
import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.net.response.callback.ResponseListener;
import app.util.LogUtils;

import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserAuthBean;
import com.zenneto.app.bean.user.UserInfoBean;
import com.zenneto.app.bean.user.UserSpeedTime;

/**
 * All members are static; the helpers keep no fields of their own and rely on UserManager for
 * state.
 */
public class UserApi {

    /**
     * 更新用户资料
     */
    public static final String UPDATE_PROFILE = "user/updateProfile";
    /**
     * 获取用户信息
     */
    public static final String USER_INFO = "user/getUserInfo";
    /**
     * 绑定手机号
     */
    public static final String BIND_PHONE = "user/bindPhone";
    /**
     * 绑定手机号(新)
     */
    public static final String BIND_PHONE_NEW = "user/bindPhoneNew";
    /**
     * 绑定QQ
     */
    public static final String BIND_QQ = "user/bindQq";
    /**
     * 绑定微信号
     */
    public static final String BIND_WECHAT = "user/bindWechat";

    /**
     * 激活兑换码
     */
    public static final String VIP_CDKEY_CONVERT = "activity/vipCdkey/convert";
    /**
     * 获取用户剩余加速时间
     */
    public static final String REMAIN_SPEED_TIME_NEW = "user/center/getRemainSpeedTimeNew";

    /**
     * SET_INVITE_CODE shares the user/center prefix with REMAIN_SPEED_TIME_NEW.
     */
    public static final String SET_INVITE_CODE = "user/center/setInviteCode";


    /** 获取我关注的游戏 **/
    public static final String MY_FOLLOW_GAMES = "user/getMyFollowGames";


    /**
     * 查询用户登陆后申请注销状态
     */
    public static final String LOGIN_AFTER_APPLY_DESTROY = "user/loginAfterApplyDestroy";

    /**
     * 实名认证校验身份证
     */
    public static final String CHECK_ID_CARD = "realNameAuth/info/checkIdCard";

    /**
     * 获取用户可获取的未领取的优惠券
     */
    public static final String OPEN_APP_UNREAD_COUPON = "UserCoupon/getOpenAppUnreadCoupon";

    /**
     * 获取我预约的游戏
     */
    public static final String MY_BESPEAK_GAMES = "game/bespeak/getMyBespeakGames";

    /**
     * 获取用户的全部优惠券
     */
    public static final String MY_ALL_COUPON_LIST = "UserCoupon/getMyAllCouponList";

    //预约游戏
    public static final String BESPEAK = "game/bespeak/bespeak";

    //申请注销
    public static final String APPLY_DESTROY = "user/applyDestroy";

    //获取用户预约列表
    public static final String BESPEAK_RECORDS = "game/bespeak/getBespeakRecords";

    //谷歌账号展示框列表
    public static final String GOOGLE_FRAME_LIST  = "googleFrame/list";

    //防掉线教程
    public static final String PREVENT_OFFLINE_TUTORIAL  = "booster/preventOfflineTutorial/getByBrand";

    /**
     * 获取并保存用户信息
     */
    public static void loginAfterApplyDestroy() {
        // Returns without sending anything when no user is logged in.
        UserManager mgr = UserManager.getInstance();
        if (mgr.isLoggedIn()) {
            BaseRequest<UserInfoBean> request = new UserInfoRequest();
            // Only onSuccess is overridden; failure and finish use RequestCallback's inherited
            // handling.
            request.setCallback(new RequestCallback<UserInfoBean>() {
                @Override
                public void onSuccess(EntityResponseBean<UserInfoBean> responseBean) {
                    super.onSuccess(responseBean);
                    UserManager.getInstance().saveUserInfo(responseBean.data);
                }
            });
            request.execute();
        }
    }

    /**
     * Does not check login state, unlike the other two helpers; listener must be non-null, since
     * each callback path calls a method on it.
     */
    public static void loginWithAuth(String realName, String idCard, ResponseListener<UserAuthBean> listener) {
        CheckIdCardRequest request = new CheckIdCardRequest();
        request.setRealName(realName);
        request.setIdCard(idCard);
        request.setCallback(new RequestCallback<UserAuthBean>() {

            // Forwards onFinish to the caller after running the superclass handler.
            @Override
            public void onFinish(EntityResponseBean<UserAuthBean> responseBean) {
                super.onFinish(responseBean);
                listener.onFinish(responseBean);
            }

            @Override
            public void onSuccess(EntityResponseBean<UserAuthBean> responseBean) {
                super.onSuccess(responseBean);
                UserAuthBean bean = responseBean.data;
                // A successful response still counts as a failure unless data is present and
                // realNameAuthStatus is exactly 1; e.g. null data, or status 0 or 2, goes to
                // listener.onFailure with the same response.
                if (bean != null && bean.realNameAuthStatus == 1) {
                    // Auth is stored before the listener is told of success, with
                    // fetchUserSpeedTime called in between.
                    UserManager.getInstance().updateAuth(bean);
                    //获取用户游戏加速剩余时间
                    fetchUserSpeedTime();
                    listener.onSuccess(responseBean);
                } else {
                    listener.onFailure(responseBean);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<UserAuthBean> responseBean) {
                super.onFailure(responseBean);
                // Failures reported by the request reach the same listener.onFailure as a rejected
                // status above; the listener can tell them apart only from the response contents.
                listener.onFailure(responseBean);
            }
        });
        request.execute();
    }

    /**
     * 获取用户游戏加速剩余时间
     */
    public static void fetchUserSpeedTime() {
        // The debug log is written before the login check, so it appears even when no request is
        // sent.
        LogUtils.logDebugMessage("getUserSpeedTime");
        // Without a logged-in user nothing is requested and no stored speed time changes.
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        BaseRequest<UserSpeedTime> request = new RemainSpeedTimeRequest();
        request.setCallback(new RequestCallback<UserSpeedTime>() {
            @Override
            public void onSuccess(EntityResponseBean<UserSpeedTime> responseBean) {
                super.onSuccess(responseBean);
                // Null data is ignored, so a previously saved speed time is kept.
                if (responseBean.data != null) {
                    UserManager.getInstance().saveSpeedTime(responseBean.data);
                }
            }
        });
        request.execute();
    }
}
