/*
 * Drives each login route from the navigator's login dialog or the phone page it can open: SMS
 * code, WeChat, WeChat with phone binding, QQ and carrier one-key login. Each test then checks the
 * fields posted to the test server and the session in the UserManager singleton. chooseInDialog
 * opens the dialog, ticks the agreement and taps an entry; openPhonePage builds on it, and
 * assertLoggedIn reads the shared session. Each test registers its server answers before the tap
 * that sends the request, and calls settle() before it reads what was sent.
 */
package com.zenneto.app.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;
import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.service.net.response.AppInstaller;
import app.common.service.ui.nav.UserPageNavigator;
import app.format.ConfigManager;
import app.qqlogin.UserManager;
import app.qqlogin.WechatManager;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import stubs.onekey.Carrier;

/**
 * Job 13, login: the login dialog that "log in" opens, and the phone page it falls back to; each
 * way ends logged in through the backend stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginFragmentTest extends AppTestBase {

    /**
     * Resetting the flag makes the agreement click in chooseInDialog start from the same state in
     * every test.
     */
    @Before
    public void loggedOut() {
        // Statics outlive a test under Robolectric.
        OauthLoginFragment.policyAgreed = false;
    }

    @After
    public void forgetOutsideAnswers() {
        // Clears the injected carrier result, the QQ login response and the HTTP client, so no
        // later test meets an answer this test set.
        Carrier.set(null, null);
        Tencent.loginResponse = null;
        AppInstaller.getInstance().client = null;
    }

    /** The login dialog, agreement ticked, after a tap on one of its login types. */
    OauthLoginFragment chooseInDialog(String loginType) {
        UserPageNavigator.openLogin(app);
        // The navigator only queues an intent; nextStarted takes it and startActivity launches it,
        // and the dialog hangs off the OauthLoginFragment that activity hosts.
        OauthLoginFragment oauth = findFragment(startActivity(nextStarted()), OauthLoginFragment.class);
        View dialog = oauth.loginDialog.getWindow().getDecorView();
        // Records the dialog as first drawn, before any tap, under the name login_dialog.
        draw(dialog, "login_dialog");
        oauth.loginDialog.findViewById(R.id.cb_login_agreement).performClick();
        // withText finds the entry by the label it shows, and settle lets the work that the tap
        // starts finish before the fragment is returned.
        withText(dialog, loginType).performClick();
        settle();
        return oauth;
    }

    /** The phone page, which the dialog's one-key entry opens when no SIM can be used. */
    LoginFragment openPhonePage() {
        chooseInDialog("本机号码一键登录");
        // The phone page has its own agreement box; setChecked(true) rather than a click leaves it
        // ticked whatever state it had.
        LoginFragment login = findFragment(startActivity(nextStarted()), LoginFragment.class);
        login.agreeCheckBox.setChecked(true);
        return login;
    }

    void assertLoggedIn(String token) {
        // Both the login flag and the token are checked, the token being the one in the login
        // answer, such as tk7.
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(token, UserManager.getInstance().getUserToken());
    }

    @Test
    public void phoneCodeLoginEndsLoggedIn() {
        LoginFragment login = openPhonePage();
        draw(login.getActivity(), "login_phone");
        login.phoneInput.setText("13800138000");
        login.sendCodeButton.performClick();
        settle();
        // The code request goes to register/sendRegisterSms with type 1 here; the binding flow
        // below sends type 2.
        Map<String, String> sms = server.requests("register/sendRegisterSms").get(0).fields;
        assertEquals("13800138000", sms.get("phone"));
        assertEquals("1", sms.get("type"));

        // Both answers are in place before the login tap: doLoginByCode gives the token, and
        // getUserInfo gives the nickname checked below.
        server.answer("doLoginByCode", "{\"userId\":\"7\",\"userToken\":\"tk7\",\"bindPhone\":1,\"displayName\":\"Ann\"}");
        server.answer("user/getUserInfo", "{\"nickName\":\"Ann\",\"phone\":\"13800138000\"}");
        login.codeInput.setText("123456");
        withText(login.getView(), "登录").performClick();
        settle();
        Map<String, String> sent = server.requests("doLoginByCode").get(0).fields;
        assertEquals("13800138000", sent.get("phone"));
        assertEquals("123456", sent.get("validateCode"));
        assertLoggedIn("tk7");
        assertEquals("Ann", UserManager.getInstance().getNickName());
        // A finishing activity shows the page closed itself once logged in.
        assertTrue(login.getActivity().isFinishing());
    }

    @Test
    public void weChatLoginEndsLoggedIn() {
        List<BaseReq> sent = new ArrayList<>();
        SendAuth.Resp answer = new SendAuth.Resp();
        // The WeChat API is replaced so that each request lands in sent, while answer stays empty
        // until the request's state is known.
        WechatManager.getInstance().wxApi = weChat(sent, answer);

        OauthLoginFragment oauth = chooseInDialog("微信登录");
        SendAuth.Req req = (SendAuth.Req) sent.get(0);
        assertEquals("snsapi_userinfo", req.scope);

        // WeChat answers through the app's entry activity.
        answer.code = "wx-code";
        // The state is copied from the request that went out, so the response pairs with that
        // request.
        answer.state = req.state;
        server.answer("doLoginByWechatDirectly", "{\"userId\":\"8\",\"userToken\":\"tk8\",\"bindPhone\":1,\"displayName\":\"Bo\"}");
        server.answer("user/getUserInfo", "{\"nickName\":\"Bo\"}");
        // Launching the entry activity hands the filled response to the app, which then posts the
        // code to doLoginByWechatDirectly.
        startActivity(new Intent(app, WXEntryActivity.class));
        assertEquals("wx-code", server.requests("doLoginByWechatDirectly").get(0).fields.get("code"));
        assertLoggedIn("tk8");
        assertTrue(oauth.getActivity().isFinishing());
    }

    @Test
    public void aWeChatUserWithoutPhoneBindsOneToLogIn() {
        // With this switch on, a third-party account whose answer has bindPhone 0 is sent on to
        // phone binding instead of being logged in.
        ConfigManager.getInstance().getBaseConfig().thirdLoginBindPhoneNumber = true;
        SendAuth.Resp answer = new SendAuth.Resp();
        List<BaseReq> sent = new ArrayList<>();
        WechatManager.getInstance().wxApi = weChat(sent, answer);
        chooseInDialog("微信登录");
        answer.code = "wx-code";
        answer.state = ((SendAuth.Req) sent.get(0)).state;
        // The platform and openId in this answer reappear in the bind request below, checked at
        // fields platform and openId.
        server.answer("doLoginByWechatDirectly", "{\"userId\":\"8\",\"userToken\":\"tk8\",\"bindPhone\":0,\"platform\":1,\"openId\":\"wx-open\"}");
        startActivity(new Intent(app, WXEntryActivity.class));
        // A token came back, yet the session is not opened until a phone is bound.
        assertFalse(UserManager.getInstance().isLoggedIn());

        BindPhoneFragment bind = findFragment(startActivity(nextStarted()), BindPhoneFragment.class);
        draw(bind.getActivity(), "login_bind_phone");
        bind.phoneInput.setText("13800138000");
        bind.sendCodeButton.performClick();
        settle();
        // Binding asks for its code with type 2, unlike the type 1 of a plain code login.
        assertEquals("2", server.requests("register/sendRegisterSms").get(0).fields.get("type"));
        bind.codeInput.setText("654321");
        server.answer("user/bindPhoneNew", "{\"userId\":\"8\",\"userToken\":\"tk8\",\"bindPhone\":1}");
        server.answer("user/getUserInfo", "{\"nickName\":\"Bo\"}");
        withText(bind.getView(), "绑定并登录").performClick();
        settle();
        Map<String, String> fields = server.requests("user/bindPhoneNew").get(0).fields;
        assertEquals("13800138000", fields.get("phone"));
        assertEquals("654321", fields.get("validateCode"));
        assertEquals("wx-open", fields.get("openId"));
        assertEquals("1", fields.get("platform"));
        assertLoggedIn("tk8");
        assertTrue(bind.getActivity().isFinishing());
    }

    @Test
    public void phonePageButtonsLogInWithWeChatAndQq() throws Exception {
        List<BaseReq> sentToWeChat = new ArrayList<>();
        WechatManager.getInstance().wxApi = weChat(sentToWeChat, new SendAuth.Resp());
        LoginFragment login = openPhonePage();
        withText(login.getView(), "微信登录").performClick();
        assertTrue(sentToWeChat.get(0) instanceof SendAuth.Req);

        // QQ answers its login; the union id comes from QQ's graph server, here the stand-in.
        PackageInfo qq = new PackageInfo();
        // Installing a package under QQ's package name lets the app find QQ on the device.
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        // This JSON is what the QQ login answers here; its access_token and openid become the
        // token and openid fields of the backend request.
        Tencent.loginResponse = new JSONObject("{\"access_token\":\"qq-token\",\"openid\":\"qq-open\",\"expires_in\":7776000}");
        HttpUrl local = HttpUrl.get(server.getBaseUrl());
        AppInstaller.getInstance().client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme("http").host(local.host()).port(local.port()).build()).build())).build();
        // The unionid in this body comes back as the unionId field checked at the end.
        server.serveFile("oauth2.0/me", "{\"openid\":\"qq-open\",\"unionid\":\"qq-union\"}".getBytes());
        server.answer("doLoginByQQDirectly", "{\"userId\":\"9\",\"userToken\":\"tk9\",\"bindPhone\":1,\"displayName\":\"Cy\"}");
        server.answer("user/getUserInfo", "{\"nickName\":\"Cy\"}");
        withText(login.getView(), "QQ登录").performClick();
        settle();
        Map<String, String> sent = server.requests("doLoginByQQDirectly").get(0).fields;
        assertEquals("qq-token", sent.get("token"));
        assertEquals("qq-open", sent.get("openid"));
        assertEquals("qq-union", sent.get("unionId"));
        assertLoggedIn("tk9");
        // The nickname from getUserInfo is stored as the QQ nickname for a QQ login.
        assertEquals("Cy", UserManager.getInstance().getUserInfoBean().qqNickName);
    }

    @Test
    public void oneKeyLoginSendsTheCarrierToken() {
        // The carrier's answer: a masked number and the token that one-key login posts.
        Carrier.set("138****8000", "carrier-token");
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        // A ready SIM with an operator set, plus the switch below, let the dialog's one-key entry
        // use the carrier instead of opening the phone page.
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setSimOperator("46000");
        ConfigManager.getInstance().getBaseConfig().oneClickLoginSwitch = true;
        // What the guide's agree button does on the first start.
        app.initThirdPartySdks();
        settle();

        chooseInDialog("本机号码一键登录");
        Intent authPage = nextStarted();
        // The entry now starts the carrier SDK's authorisation activity, not the phone page.
        assertEquals(ShanYanOneKeyActivity.class.getName(), authPage.getComponent().getClassName());
        ShanYanOneKeyActivity auth = startActivity(authPage);
        server.answer("doLoginByToken", "{\"userId\":\"9\",\"userToken\":\"tk9\",\"bindPhone\":1}");
        server.answer("user/getUserInfo", "{\"nickName\":\"Cy\"}");
        // The first Button in the authorisation window is the one that confirms.
        first(auth.getWindow().getDecorView(), Button.class).performClick();
        settle();
        // Only checks that some token was sent, not its value.
        assertTrue(server.requests("doLoginByToken").get(0).fields.get("token").length() > 0);
        assertLoggedIn("tk9");
    }

}
