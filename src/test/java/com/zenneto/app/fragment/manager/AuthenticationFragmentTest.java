/*
 * Fills the real-name page and checks three outcomes: names refused on the device before anything
 * is sent, backend refusals, and backend acceptance, along with what is posted to
 * realNameAuth/info/checkIdCard. submit sets both inputs, clears the click guard, taps and
 * settles, so several submits can run on one page. The last test drives the same check from the
 * speed tab, with real-name and anti-addiction switched on by the config answers, for a verified
 * minor and then for an unverified user.
 */
package com.zenneto.app.fragment.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.GameSpeedPagerFragment;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.common.service.ui.nav.PageNavigator;
import app.dialog.NoticeDialog;
import app.dialog.RealNameAuthDialog;
import app.dialog.RealNameAuthDialog2;
import app.qqlogin.UserManager;
import stubserver.StubServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthenticationFragmentTest extends AppTestBase {

    /**
     * Shared by the answers and the request lookups below, so both name the same endpoint.
     */
    static final String PATH = "realNameAuth/info/checkIdCard";

    AuthenticationFragment submit(AuthenticationFragment page, String name, String idNumber) {
        page.nameInput.setText(name);
        page.idNumberInput.setText(idNumber);
        // The double-click guard runs on the wall clock: each submit is a later click.
        ViewClickAspect.lastClickTimes.clear();
        page.submitButton.performClick();
        settle();
        return page;
    }

    @Test
    public void realNameIsCheckedLocallyThenByTheBackend() {
        PageNavigator.openRealNameAuth(app);
        BaseActivity activity = startActivity(nextStarted());
        AuthenticationFragment page = findFragment(activity, AuthenticationFragment.class);

        // A name that is not written in Chinese characters is refused before anything is sent.
        submit(page, "Zhang San", "11010519491231002X");
        // No request at all shows that the refusal came from the page's own check.
        assertTrue(server.requests(PATH).isEmpty());

        // The backend refuses: its reason is shown and the button offers to submit again.
        server.answers.put(PATH, StubServer.envelope(100001, "refused", "{\"authResultMsg\":\"ID and name do not match\"}"));
        submit(page, "张三", "11010519491231002X");
        assertEquals("ID and name do not match", ShadowToast.getTextOfLatestToast());
        assertEquals("重新提交", page.submitButton.getText().toString());

        // The backend accepts: the page shows the verified state with masked, locked inputs.
        server.answer(PATH, "{\"realNameAuthStatus\":1}");
        submit(page, "张三", "11010519491231002X");
        // Index 1 is the accepted submit: the locally refused one sent nothing, and the refused
        // one is index 0.
        Map<String, String> sent = server.requests(PATH).get(1).fields;
        assertEquals("张三", sent.get("realName"));
        assertEquals("11010519491231002X", sent.get("idCard"));
        assertEquals(View.VISIBLE, page.verifiedText.getVisibility());
        assertEquals(View.GONE, page.submitButton.getVisibility());
        assertFalse(page.nameInput.isEnabled());
        // The middle digits are missing from what the input shows, so the number is masked.
        assertFalse(page.idNumberInput.getText().toString().contains("0519491231"));
    }

    @Test
    public void aNameOfThreeDottedPartsIsSentToTheBackend() {
        PageNavigator.openRealNameAuth(app);
        BaseActivity activity = startActivity(nextStarted());
        AuthenticationFragment page = findFragment(activity, AuthenticationFragment.class);

        server.answer(PATH, "{\"realNameAuthStatus\":1}");
        // Middle dots between name parts pass the local check: exactly one request goes out, with
        // the name as typed.
        submit(page, "阿卜杜·热合曼·买买提", "11010519491231002X");
        assertEquals(1, server.requests(PATH).size());
        assertEquals("阿卜杜·热合曼·买买提", server.requests(PATH).get(0).fields.get("realName"));
        assertEquals(View.VISIBLE, page.verifiedText.getVisibility());
    }

    /**
     * Job 20 from the speed tab: real-name and anti-addiction on (start-up config), an overseas
     * game for 16 and up whose age group the backend opens. A verified 12-year-old is stopped by
     * the anti-addiction notice; a user who verifies first gets the status that the check answers.
     */
    @Test
    public void speedTabStopsAMinorWithTheAntiAddictionNotice() {
        answerMainScreen();
        install("com.game.one");
        server.answer("booster/server/getMyGameNew", "[{\"packageName\":\"com.game.one\",\"localGame\":{\"gameId\":7,\"gameName\":\"Sky Race\"},"
                + "\"speedGame\":{\"gameId\":\"7\",\"name\":\"Sky Race\",\"packageName\":\"com.game.one\",\"isDomestic\":2,\"ageGroup\":16,"
                + "\"regions\":[{\"mappingId\":31,\"belongRegion\":\"Asia\",\"limitFreeFlag\":2}]}}]");
        server.answer("user/center/getRemainSpeedTimeNew", "{\"remainSpeedTime\":3600}");
        server.answer("realNameAuth/config/getConfig", "{\"realNameAuthSwitch\":1,\"antiAddictionSwitch\":1,"
                + "\"antiAddictionOutPopupTitle\":\"防沉迷提示\",\"antiAddictionOutPopupContent\":\"未成年人当前不能加速\"}");
        // The game's age group 16 has status 2 in the age-group config, and associateRealNameAuth
        // ties it to the real-name state.
        server.answer("ageGroup/config/getConfig", "{\"associateRealNameAuth\":true,\"list\":[{\"ageGroup\":16,\"status\":2}]}");
        // A verified user aged 12, which is what the anti-addiction notice below stops.
        server.answer("user/getUserInfo", "{\"userId\":\"5\",\"realNameAuthStatus\":1,\"age\":12}");
        logIn("5");

        GameSpeedPagerFragment tab = findFragment(openPage(GameSpeedPagerFragment.class, null), GameSpeedPagerFragment.class);
        GameSpeedLayoutBtn button = first(tab.getView(), GameSpeedLayoutBtn.class);
        button.performClick();
        settle();
        NoticeDialog notice = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertEquals("防沉迷提示|未成年人当前不能加速|我知道了|", texts(notice.getWindow().getDecorView()));
        draw(notice.getWindow().getDecorView(), "anti_addiction_notice");
        notice.sureButton.performClick();
        settle();
        // No started activity means the speed-up never began.
        assertNull("no speed-up for the minor", nextStarted());

        // A user not yet verified: the real-name step first, then the check's anti-addiction status.
        server.answer("user/getUserInfo", "{\"userId\":\"5\",\"realNameAuthStatus\":0,\"antiAddictionStatus\":0}");
        server.answer("realNameAuth/info/checkIdCard", "{\"realNameAuthStatus\":1,\"antiAddictionStatus\":1}");
        tab = findFragment(openPage(GameSpeedPagerFragment.class, null), GameSpeedPagerFragment.class);
        // This tap follows the first tap closely, so the click records are cleared or the guard
        // would drop it.
        ViewClickAspect.clearClickRecords();
        first(tab.getView(), GameSpeedLayoutBtn.class).performClick();
        settle();
        ((RealNameAuthDialog) ShadowDialog.getLatestDialog()).degreeButton.performClick();
        settle();
        RealNameAuthDialog2 form = (RealNameAuthDialog2) ShadowDialog.getLatestDialog();
        form.editName.setText("张三");
        form.editId.setText("11010519491231002X");
        form.btnAgree.performClick();
        settle();
        // The status from the ID check answer is stored, and the notice shows again with no page
        // started.
        assertTrue(UserManager.getInstance().isShowAntiAddiction());
        assertEquals("防沉迷提示|未成年人当前不能加速|我知道了|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertNull(nextStarted());
    }
}
