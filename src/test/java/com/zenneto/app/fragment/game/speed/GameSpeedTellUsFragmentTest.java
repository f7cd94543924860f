/*
 * Installs an app the backend has no speed-up for and announces it with a package-added broadcast.
 * It then opens the "tell us" page through GameNavigator and checks that the row shows the app's
 * label. Tapping apply must post a feedback request with the package name, label, version code and
 * version name. After that the page shows a toast and finishes.
 */
package com.zenneto.app.fragment.game.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.common.service.ui.nav.GameNavigator;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameSpeedTellUsFragmentTest extends AppTestBase {

    @Test
    public void userAsksForSpeedSupportOfAnInstalledApp() {
        // The PackageInfo is built by hand, so its version fields and label are known exactly.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.other.app";
        info.versionName = "2.1";
        info.versionCode = 21;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = "/data/app/com.other.app/base.apk";
        // nonLocalizedLabel supplies the label "Other App" without any resource lookup.
        info.applicationInfo.nonLocalizedLabel = "Other App";
        shadowOf(app.getPackageManager()).installPackage(info);
        // The backend has no speed-up for it.
        server.answer("booster/server/getMyGameNew", "[]");
        server.answer("game/info/getLastestVersionInfoByPackageName", "[]");
        // The broadcast names the new package so the app can learn of the install.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other.app")));
        logIn("5");
        server.answer("booster/server/feedback", "\"ok\"");

        // The navigator only starts an activity; nextStarted() takes its intent to launch it.
        GameNavigator.openGameSpeedTellUs(app);
        BaseActivity activity = startActivity(nextStarted());
        RecyclerView list = findFragment(activity, GameSpeedTellUsFragment.class).recyclerView;
        assertEquals("Other App", ((TextView) list.findViewById(R.id.fragment_game_speed_tell_us_item_title)).getText().toString());

        draw(activity, "speed_tell_us");
        TextView ask = list.findViewById(R.id.fragment_game_speed_tell_us_item_btn);
        // The button shows the apply text before it is tapped.
        assertEquals(app.getString(R.string.speed_tell_us_apply), ask.getText().toString());
        ask.performClick();
        settle();
        Map<String, String> sent = server.requests("booster/server/feedback").get(0).fields;
        assertEquals("com.other.app", sent.get("packageName"));
        assertEquals("Other App", sent.get("name"));
        // The versionCode int 21 is sent as the string "21".
        assertEquals("21", sent.get("versionCode"));
        assertEquals("2.1", sent.get("versionName"));
        // The success toast is the one shown after the feedback request.
        assertEquals("已提交申请，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The page closes itself after submitting.
        assertTrue(activity.isFinishing());
    }
}
