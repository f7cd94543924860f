package com.zenneto.app.fragment.main.home;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.InitActivityTest;
import com.zenneto.app.activity.MainActivity;
import com.zenneto.app.fragment.MainFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import app.common.service.ui.nav.MainNavigator;

public class ExploreTmpTest extends AppTestBase {
    @Test
    public void explore() {
        ShadowEnvironment.addExternalDir("sdcard");
        InitActivityTest.answerMainScreen(server);
        server.answer("content/release/getLastestVersion", "{\"versionCode\":2024032099,\"versionName\":\"9.9\",\"updateLog\":\"Faster\"}");
        MainNavigator.openMainTab(app, MainFragment.homeTab);
        MainActivity main = startActivity(nextStarted());
        try {
            System.out.println("DBGDLG " + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " " + break_.static_.else_.this_.window.WindowManager2.getInstance().windows);
            main.findViewById(R.id.layout_main_tab_user).performClick();
            settle();
            System.out.println("DBG cur " + findFragment(main, MainFragment.class).presenter.getCurrentFragment());
            System.out.println("DBG my " + InitActivityTest.texts(findFragment(main, com.zenneto.app.fragment.main.ManagerFragment.class).getView()).replace('\n','|'));
            main.findViewById(R.id.layout_main_tab_speed).performClick();
            settle();
            System.out.println("DBG cur " + findFragment(main, MainFragment.class).presenter.getCurrentFragment());
        } finally {
            for (stubserver.StubServer.Recorded r : server.recorded) System.out.println("DBGREQ " + r.path + " " + r.fields);
        }
    }
}
