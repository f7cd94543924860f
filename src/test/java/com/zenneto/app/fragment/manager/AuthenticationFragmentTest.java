package com.zenneto.app.fragment.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.aspect.ViewClickAspect;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.common.service.ui.nav.PageNavigator;
import stubserver.StubServer;

public class AuthenticationFragmentTest extends AppTestBase {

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
        assertTrue(server.requests(PATH).isEmpty());

        // The backend refuses: its reason is shown and the button offers to submit again.
        server.answers.put(PATH, StubServer.envelope(100001, "refused", "{\"authResultMsg\":\"ID and name do not match\"}"));
        submit(page, "张三", "11010519491231002X");
        assertEquals("ID and name do not match", ShadowToast.getTextOfLatestToast());
        assertEquals("重新提交", page.submitButton.getText().toString());

        // The backend accepts: the page shows the verified state with masked, locked inputs.
        server.answer(PATH, "{\"realNameAuthStatus\":1}");
        submit(page, "张三", "11010519491231002X");
        Map<String, String> sent = server.requests(PATH).get(1).fields;
        assertEquals("张三", sent.get("realName"));
        assertEquals("11010519491231002X", sent.get("idCard"));
        assertEquals(View.VISIBLE, page.verifiedText.getVisibility());
        assertEquals(View.GONE, page.submitButton.getVisibility());
        assertFalse(page.nameInput.isEnabled());
        assertFalse(page.idNumberInput.getText().toString().contains("0519491231"));
    }
}
