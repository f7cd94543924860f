/*
 * Checks two notices that the app opens by itself: a game helper's download dialog reached from
 * the speed list, and the auto-install notice page opened over the accessibility settings. Each
 * test draws the screen in native graphics mode and reads its texts before clicking a control.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.R;
import com.zenneto.app.AppTestBase;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.fragment.GameSpeedPagerFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.common.service.ui.nav.PageNavigator;

/** The download and install notices that the app raises on its own: each shows its controls and they act. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstallNoticeDialogsTest extends AppTestBase {

    /** A speed-list game's download helper: the helper's detail opens its download dialog. */
    @Test
    public void speedListHelperOpensItsDownloadDialog() {
        answerMainScreen();
        install("com.game.one");
        server.answer("booster/server/getMyGameNew", "[{\"packageName\":\"com.game.one\",\"localGame\":{\"gameId\":7,\"gameName\":\"Sky Race\"},"
                + "\"gameHelperList\":[{\"id\":5,\"title\":\"Mod Tool\"}],"
                + "\"speedGame\":{\"gameId\":\"7\",\"name\":\"Sky Race\",\"packageName\":\"com.game.one\",\"regions\":[{\"mappingId\":31}]}}]");
        server.answer("game/helper/detail", "{\"id\":5,\"type\":1,\"title\":\"Mod Tool\",\"gameId\":9,\"downloadPopupContent\":\"Install the tool first\","
                + "\"downloadUrl\":\"" + server.getBaseUrl() + "tool.apk\",\"downloadVersion\":\"1.0\",\"downloadPckName\":\"com.tool.mod\"}");
        // openPage returns the hosting activity, and findFragment takes the speed tab out of it.
        GameSpeedPagerFragment tab = findFragment(openPage(GameSpeedPagerFragment.class, null), GameSpeedPagerFragment.class);
        RecyclerView helpers = tab.getView().findViewById(com.zenneto.app.R.id.game_helper_type_recycleview);
        // The first child of the helper list is the Mod Tool entry from gameHelperList. Clicking
        // it asks for the helper detail with id 5.
        helpers.getChildAt(0).performClick();
        settle();
        assertEquals("5", server.requests("game/helper/detail").get(0).fields.get("id"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The clock moves 300 ms before the dialog is drawn.
        advance(300);
        draw(dialog.getWindow().getDecorView(), "game_helper_download");
        String shown = texts(dialog.getWindow().getDecorView());
        // The trailing "|" in each expected string marks where that text ends in the joined screen
        // string. Without it, a longer text that merely starts with the same words would also
        // match.
        assertTrue(shown, shown.contains("Install the tool first|") && shown.contains("取消|"));
        dialog.findViewById(R.id.dlg_notice_close).performClick();
        assertTrue(!dialog.isShowing());
    }

    /** Turning on auto-install opens the system's accessibility settings with the notice page over them. */
    @Test
    public void autoInstallNoticeClosesItself() {
        PageNavigator.openAccessibilitySettings(app);
        // The notice page is the first intent started, and the accessibility settings intent is
        // the next one. The settings intent is checked only for its action and is not launched.
        BaseActivity notice = startActivity(nextStarted());
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", nextStarted().getAction());
        draw(notice, "auto_install_notice");
        notice.findViewById(R.id.fragment_notice_auto_install_btn).performClick();
        // The page is already finishing right after the click, without any settle.
        assertTrue(notice.isFinishing());
    }
}
