/*
 * User-center page. Most public methods report an event from MyPageEvents, VipEvents2 or
 * LoginEvents and then open a page, web view or dialog, so each body, not its name, shows what it
 * opens. Server calls go through addPendingTask, except the coupon check, which runs its own
 * request. onRefresh and onLoginRequired both go through requestUserStatus. The hasCheckedStatus
 * flag, set on a successful fetch, decides whether a logged-out refresh calls the server or only
 * redraws.
 */
package app.common.service.report.page;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.coupons.DiscountCouponsResultBean;
import com.zenneto.app.bean.data.ManagerData;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserCenterDetailBean;
import com.zenneto.app.bean.user.UserInfoBean;

import app.callback.ActionDispatcher;
import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.nav.UserPageNavigator;
import app.common.service.ui.stats.LoginEvents;
import app.common.service.ui.stats.MyPageEvents;
import app.common.service.ui.stats.VipEvents2;
import app.data.request.ManagerDataRequest;
import app.dialog.ExchangeDialog;
import app.dialog.InviteCodeDialog;
import app.format.ConfigManager;
import app.qqlogin.UserManager;
import app.settings.dialog.RewardDialog;
import app.ui.account.BaseUserInfoPage;
import app.ui.list.GameDetailCallback;
import app.user.ConvertVipCdkeyRequest;
import app.user.MyAllCouponListRequest;
import app.user.SetInviteCodeRequest;
import app.user.UserCenterDetailRequest;
import app.util.ToastUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 用户中心
 */
public class UserCenterActivity extends BaseUserInfoPage<GameDetailCallback> {

    /**
     * Stays false until a ManagerData request succeeds. While logged out, true means later
     * refreshes skip the network.
     */
    public boolean hasCheckedStatus=false;

    /**
     * 打点后通过应用派发打开用户页面
     */
    public static void postOpenUserPage(int type) {
        // Static and usable without a page: the event is reported at once, and the user page opens
        // later, in the dispatcher's onStart, with the application as its context.
        MyPageEvents.showFollowedGames();
        BoxApplication.instance.start(new ActionDispatcher() {
            @Override
            public void onStart() {
                UserPageNavigator.openUserPage(BoxApplication.instance, type);
            }
        });
    }

    /**
     * 会员管理打点
     */
    public void openFeedback(){
        // Only reports two events and opens nothing.
        VipEvents2.reportVipManagement();

        MyPageEvents.showVipMember();
    }

    /**
     * 打开会员中心
     */
    public void openLicense(){
        MyPageEvents.showMemberCenter();
        PageNavigator.openMemberCenter(activity);
    }


    /**
     * 打开微信群页面
     */
    public void openChargeRecords(){
        MyPageEvents.followWeChatAction();
        // The WeChat group address comes from ConfigManager, with an empty title.
        PageNavigator.openWebPageWithOptions(activity, ConfigManager.getInstance().getWapWXGroup(), "",true,false,true);
    }

    /**
     * 游戏代充
     */
    public void openGameCharge() {
        MyPageEvents.showGameTopUp();

        // The toast appears before the web page opens.
        ToastUtil.getInstance().showResourceText(R.string.toast_game_charge);
        // 打开游戏代充
        String gameChargeUrl = ConfigManager.getInstance().getGameChargeUrl();
        PageNavigator.openWebPage(activity, gameChargeUrl,"游戏代充", true);
    }


    /**
     * 官方群
     */
    public void openLogin() {
        // 打点
        MyPageEvents.joinOfficialGroup();
        String wapUrl = ConfigManager.getInstance().getWapQQGroup();
        PageNavigator.openWebPageWithOptions(activity, wapUrl,"",true,false,true);


    }
    /**
     * 用户协议
     */
    public void openUserAgreement() {
        MyPageEvents.showUserAgreement();
        // Both agreement pages use fixed addresses rather than ConfigManager values.
        PageNavigator.openWebPageSimple(activity, "http://static.example/h5/htmls/service.html", getString(R.string.text_manager_user_agreement));
    }

    /**
     * 隐私协议
     */
    public void openPrivacyAgreement() {
        MyPageEvents.showPrivacy();
        PageNavigator.openWebPageSimple(activity, "http://static.example/h5/htmls/private.html", getString(R.string.text_manager_privacy_agreement));
    }

    /**
     * The caller's callback receives the result directly, and showInviteDialog is the caller here.
     */
    public void submitInviteCode(String inviteCode, RequestCallback<String> callback) {
        SetInviteCodeRequest request = new SetInviteCodeRequest();
        request.setInviteCode(inviteCode);
        addPendingTask(request, callback);
    }

    /**
     * 兑换码弹窗
     */
    public void exchangeCode() {
        MyPageEvents.exchangeMember();
        DialogManager.getInstance().showLinkDialog(activity,new ExchangeDialog.OnExchangeListener() {

            @Override
            public void onExchange(@NotNull String code) {
                // 兑换代码；
                ConvertVipCdkeyRequest request = new ConvertVipCdkeyRequest();
                // On failure the exchange dialog stays open and shows the server message. On
                // success it is closed, a toast shows, and onRefresh reloads the user status.
                request.setCdkey(code);
                addPendingTask(request, new RequestCallback<String>() {
                    @Override
                    public void onSuccess(EntityResponseBean<String> response) {
                        super.onSuccess(response);

                        DialogManager.getInstance().dismissDialogsOfClass(activity,ExchangeDialog.class);
                        ToastUtil.getInstance().showMessage("兑换成功！");
                        onRefresh();
                    }

                    @Override
                    public void onFailure(EntityResponseBean<String> response) {
                        super.onFailure(response);
                        // Reads response.msg directly, so it expects a non-null response.
                        ToastUtil.getInstance().showMessage(response.msg);
                    }
                });
            }
        });
    }

    /**
     * 登录
     */
    public void openSettings() {
        LoginEvents.showLogin();

        UserPageNavigator.openLogin(activity);
    }

    /**
     * 活动广场
     */
    public void openNotices() {


        MyPageEvents.showActivityPlaza();
        GameNavigator.openActivityTagList(activity);
    }

    /**
     * 购买账号
     */
    public void openShop() {
        MyPageEvents.buyAccount();

        PageNavigator.openAccountPurchaseDefault(activity);
    }

    /**
     * 打开设置
     */
    public void openMyOrders() {
        MyPageEvents.showSettings();
        PageNavigator.openSettingsFragment(activity);
    }

    /**
     * 打开谷歌助手
     */
    public void openMessages() {
        MyPageEvents.showGoogleSuite();
        UserPageNavigator.openGoogleHelper(activity);
    }

    /**
     * 常见问题
     */
    public void openFaq() {
        MyPageEvents.showFaq();
        PageNavigator.openWebPage(activity, ConfigManager.getInstance().getFaqUrl(), "常见问题", true);
    }

    /**
     * 加速反馈
     */
    public void openBindPage() {
        MyPageEvents.showAccelerationFeedback();
        GameNavigator.openRunFeedback(activity, null);
    }

    public void openAbout() {
        PageNavigator.openSettingsFragment(activity);
    }

    /**
     * 填写邀请码弹窗
     */
    public void showInviteDialog() {
        MyPageEvents.fillInviteCode();
        DialogManager.getInstance().showCustomDialog(activity, new InviteCodeDialog.InviteCodeListener() {
            @Override
            public void onSubmit(InviteCodeDialog inviteCodeDialog, String inviteCode) {
                submitInviteCode(inviteCode, new RequestCallback<String>() {
                    @Override
                    public void onSuccess(EntityResponseBean<String> response) {
                        super.onSuccess(response);
                        // After success the dialog is closed, the inviter binding is recorded in
                        // UserManager, and the model receives the invite-code menu text through
                        // showError.
                        DialogManager.getInstance().dismissDialogsOfClass(activity,InviteCodeDialog.class);
                        ToastUtil.getInstance().showMessage("邀请码设置成功！");
                        UserManager.getInstance().bindInviterSuccess();// 记录邀请码设置成功
                        model.showError(activity.getString(R.string.manager_menu_invite_code));
                    }

                    @Override
                    public void onFailure(EntityResponseBean<String> response) {
                        super.onFailure(response);
                        ToastUtil.getInstance().showMessage(response.msg);
                    }
                });
            }
        });
    }

    /**
     * 邀请奖励弹窗
     */
    public void loadInviteStats() {
        addPendingTask(new UserCenterDetailRequest(), new RequestCallback<UserCenterDetailBean>() {
            @Override
            public void onSuccess(EntityResponseBean<UserCenterDetailBean> response) {
                super.onSuccess(response);
                // Null data shows 0, and so does a failed request, so the reward dialog opens
                // either way.
                new RewardDialog(activity).setState(response.data != null ? response.data.inviteUserCountByWeek : 0).show();
            }

            @Override
            public void onFailure(EntityResponseBean<UserCenterDetailBean> response) {
                super.onFailure(response);

                new RewardDialog(activity).setState(0).show();
            }
        });
    }

    public void openHelpPage() {
        PageNavigator.openWebPage(activity, ConfigManager.getInstance().getFaqUrl(), "常见问题", true);
    }

    @Override
    public void onRefresh() {
        // The user type is 1 when logged in and 3 otherwise. onLoginRequired also uses 3.
        requestUserStatus(UserManager.getInstance().isLoggedIn() ? 1 : 3);
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean response) {
        model.onUserInfo(response);
    }

    @Override
    public void onLoginRequired() {
        requestUserStatus(3);
        // After asking for status as user type 3, the shown user info is replaced with an empty
        // UserInfoBean.
        model.onUserInfo(new UserInfoBean());
    }

    @Override
    public void onLoad() {
        // The base load runs first. refreshCouponStatus repeats the login check itself, so callers
        // elsewhere need not check first.
        super.onLoad();
        if (UserManager.getInstance().isLoggedIn()) {
           refreshCouponStatus();
        }
    }

    public void refreshCouponStatus() {
        // Does nothing when the coupon feature is off in ConfigManager or when no user is logged
        // in.
        if (!ConfigManager.getInstance().isCouponFunctionEnabled()) {
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        BaseRequest<List<DiscountCouponsResultBean.DiscountCouponsBean>> request = new MyAllCouponListRequest();
        request.setCallback(new RequestCallback<List<DiscountCouponsResultBean.DiscountCouponsBean>>(){

            @Override
            public void onSuccess(EntityResponseBean<List<DiscountCouponsResultBean.DiscountCouponsBean>> response) {
                super.onSuccess(response);
                int status = 0;

                // Status is 1 when at least one coupon comes back, and 0 for a null response, null
                // data or an empty list. No failure handler is overridden, so this method writes
                // no status on failure.
                if (response != null && response.data != null && response.data.size()>0){
                    status = 1;
                }
                UserManager.getInstance().setDiscountCoupons(status);
            }
        });
        // Runs the request directly with execute instead of queuing it through addPendingTask.
        request.execute();
    }

    public void requestUserStatus(int userType) {
        // 已登录或尚未请求过时刷新后台数据；否则本地处理
        if (UserManager.getInstance().isLoggedIn() || !hasCheckedStatus) {
            ManagerDataRequest request = new ManagerDataRequest();
            request.setUserType(userType);
            addPendingTask(request, new RequestCallback<ManagerData>() {

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish(EntityResponseBean<ManagerData> response) {
                    super.onFinish(response);

                    // Runs onBack and then redraws the detail view.
                    onBack();

                    model.refreshDetail();
                }

                @Override
                public void onSuccess(EntityResponseBean<ManagerData> response) {
                    // Does not call super and does not read the response; it only marks the status
                    // as checked.
                    hasCheckedStatus = true;
                }

            });
        } else {

            // Without a request, the model redraws from what it already holds.
            model.refreshDetail();
        }
    }
}
