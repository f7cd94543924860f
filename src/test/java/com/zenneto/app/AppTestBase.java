package com.zenneto.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.fragment.manager.GameArchiveFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Base of the app's tests: the manifest's application under Robolectric, the backend stand-in on
 * this machine, and the app's API host setting (the debug page's) pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BoxApplication app;
    protected StubServer server;

    @Before
    public void startBackend() throws Exception {
        app = (BoxApplication) RuntimeEnvironment.getApplication();
        // BaseActivity.onResume asks about external storage, which needs a mounted folder here.
        ShadowEnvironment.addExternalDir("sdcard");
        server = new StubServer(0, null);
        app.getSharedPreferences(GameArchiveFragment.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("1", server.getBaseUrl()).commit();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Runs the main looper, lets background requests answer, and runs it again, until nothing
     * is left to do for a while (or about five seconds have passed).
     */
    protected void settle() {
        for (int quiet = 0, i = 0; quiet < 5 && i < 250; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Moves the main looper's clock on, running what falls due, then settles. */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Opens a page as ActivityLauncher does: its fragment's class name in f_class. */
    protected BaseActivity openPage(Class<? extends Fragment> page, Bundle extras) {
        Intent intent = new Intent(app, BaseActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("f_class", page.getName());
        return startActivity(intent);
    }

    /** Builds, starts and resumes the activity that an intent names, then settles. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A startActivity(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity that the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The first fragment of a class that an activity shows, searched through child fragments. */
    protected static <F extends Fragment> F findFragment(FragmentActivity activity, Class<F> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <F extends Fragment> F find(java.util.List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            if (fragment.isAdded()) {
                F child = find(fragment.getChildFragmentManager().getFragments(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    protected static Bundle extras(Object... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(key, (android.os.Parcelable) value);
            }
        }
        return bundle;
    }
}
