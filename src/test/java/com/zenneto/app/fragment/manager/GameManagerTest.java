package com.zenneto.app.fragment.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenneto.app.activity.BaseActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.common.service.net.download.DeviceTestBase;
import app.common.service.ui.InstalledAppManager;
import app.common.service.ui.dialog.GameUpdateManager;
import app.common.service.ui.nav.PageNavigator;

/** Job 9: the game manager lists updates, downloads and installed apps. */
public class GameManagerTest extends DeviceTestBase {

    void install(String pkg, String label, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + ".apk";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    static String game(int id, String name, String pkg, int versionCode) {
        return "{\"game\":{\"id\":" + id + ",\"name\":\"" + name + "\",\"packageName\":\"" + pkg + "\","
                + "\"versionInfo\":{\"id\":" + (id + 100) + ",\"versionCode\":" + versionCode + ",\"versionName\":\"2.0\",\"fileSize\":1000}}}";
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static void dump(View v, String ind) {
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + v.getId() + " shown=" + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void managerListsUpdatesDownloadsAndInstalledApps() throws Exception {
        deviceReady(true);
        install("com.example.old", "Old Star", 1);
        install("com.example.same", "Same Moon", 3);
        InstalledAppManager.instance = null;
        GameUpdateManager.instance = null;
        server.answer("game/info/getLastestVersionInfoByPackageName", "[" + game(21, "Old Star", "com.example.old", 3)
                + "," + game(22, "Same Moon", "com.example.same", 3) + "]");

        PageNavigator.openGameManager(app, false);
        BaseActivity activity = startActivity(nextStarted());
        settle();
        advance(1000);
        dump(activity.getWindow().getDecorView(), "");
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(com.zenneto.R.id.layout_viewpager);
        pager.setCurrentItem(0);
        settle();
        advance(1000);
        dump(pager, "");
        pager.setCurrentItem(2);
        settle();
        advance(1000);
        dump(pager, "");
        System.out.println("TEXTS " + texts(activity.getWindow().getDecorView()));
        System.out.println("REQ " + server.requests("game/info/getLastestVersionInfoByPackageName").size());
    }
}
