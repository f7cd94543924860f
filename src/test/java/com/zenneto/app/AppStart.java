package com.zenneto.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.fragment.manager.GameArchiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/**
 * The README's start: the backend stand-in with stubs/server/data, the manifest's application,
 * the launcher activity from the manifest's launch intent, the guide with its privacy agreement
 * accepted and left as a user does, then the main screen, where the user taps the Home tab. Prints
 * the activity and the fragments on screen and saves the screen as target/app-start.png.
 * <p>
 * Run it with {@code mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(0, new File("stubs/server/data"));
        try {
            BoxApplication app = (BoxApplication) RuntimeEnvironment.getApplication();
            ShadowEnvironment.addExternalDir("sdcard");
            app.getSharedPreferences(GameArchiveFragment.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString("1", server.getBaseUrl()).commit();
            System.out.println("application: " + app.getClass().getName() + ", backend stand-in at "
                    + server.getBaseUrl() + " with " + server.dataDir);

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = start(launch);
            print(activity);

            // First run: the guide shows the privacy agreement; agree, then skip the guide.
            Dialog agreement = ShadowDialog.getLatestDialog();
            if (agreement != null && agreement.isShowing()) {
                agreement.findViewById(R.id.dlg_privace_agreement_agree).performClick();
                settle();
            }
            View skip = activity.findViewById(R.id.ce);
            if (skip != null) {
                skip.performClick();
                settle();
            }
            // Later runs show the splash, which goes on by itself after its countdown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
                // The main screen opens on the tab that the guide names; the user taps Home.
                View home = activity.findViewById(R.id.layout_main_tab_home);
                if (home != null) {
                    home.performClick();
                    settle();
                }
                // Lets the pager's scroll to the tab finish.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                settle();
            }
            print(activity);
            save(activity, new File("target/app-start.png"));
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until it stays idle a while, letting background requests answer. */
    private static void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 5 && i < 250; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            Thread.sleep(20);
        }
    }

    private static void print(Activity activity) {
        System.out.println("activity on screen: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            print(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
        }
    }

    private static void print(List<Fragment> fragments, String indent) {
        for (Fragment fragment : fragments) {
            if (fragment.getView() == null || !fragment.isVisible() || !fragment.getUserVisibleHint()) {
                continue;
            }
            System.out.println(indent + "fragment: " + fragment.getClass().getName());
            print(fragment.getChildFragmentManager().getFragments(), indent + "  ");
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
