/*
 * Starts nothing itself: the application object that the manifest names is already running, and
 * each test checks one shared piece built on it. One test checks that the libraries it starts have
 * the app as their base context, that its run-time receivers and content provider answer, and that
 * a page opened through GameNavigator gets its presenter. The others check that
 * SearchHotKeywordManager calls only the listeners still added, and that a double tap on the
 * guide's skip starts one activity.
 */
package com.zenneto.app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.InitActivity;
import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;
import com.zenneto.app.fragment.game.recommend.GameEditorRecommendDetailFragment;
import com.zenneto.app.receiver.NetworkChangeReceiver;
import com.zenneto.lib.capk.CApkApplication;
import com.zenneto.ocr.base.OcrApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.service.ui.dialog.SearchHotKeywordManager;
import app.common.service.ui.nav.GameNavigator;
import app.provider.tables.SearchHistoryTable;
import app.ui.search.HotKeywordCallback;

/**
 * The application as the manifest starts it, and the framework parts every page rests on: the
 * presenter built from a page's generic type, the listener registry, the click throttle.
 */
public class BoxApplicationTest extends AppTestBase {

    @Test
    public void manifestApplicationJoinsItsParts() {
        assertSame(app, RuntimeEnvironment.getApplication());
        // The parts that BoxApplication starts are attached to it.
        assertSame(app, AmApplication.instance.getBaseContext());
        assertSame(app, CApkApplication.getInstance().getBaseContext());
        assertSame(app, OcrApplication.getInstance().getBaseContext());
        // Receivers registered at run time hear their broadcasts.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(NetworkChangeReceiver.ACTIONS[0])));
        // ACTION_TIME_TICK cannot be received by receivers declared in the manifest, so this one
        // can only have been registered at run time.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
        // The provider answers at the URIs that DBProvider registers.
        ContentValues row = new ContentValues();
        row.put(SearchHistoryTable.CONTENT, "racer");
        row.put(SearchHistoryTable.TIME, 1L);
        row.put(SearchHistoryTable.SEARCH_TYPE, "0");
        app.getContentResolver().insert(SearchHistoryTable.CONTENT_URI, row);
        // try-with-resources closes the cursor even when an assertion fails.
        try (Cursor cursor = app.getContentResolver().query(SearchHistoryTable.CONTENT_URI, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("racer", cursor.getString(cursor.getColumnIndex(SearchHistoryTable.CONTENT)));
        }
    }

    @Test
    public void pageOpenedThroughTheLauncherGetsThePresenterOfItsType() {
        // The navigator starts no page itself; it asks for an activity whose f_class extra names
        // the fragment.
        GameNavigator.openEditorRecommendDetail(app, "12");
        Intent page = nextStarted();
        assertEquals(GameEditorRecommendDetailFragment.class.getName(), page.getStringExtra("f_class"));
        GameEditorRecommendDetailFragment detail = findFragment(startActivity(page), GameEditorRecommendDetailFragment.class);
        assertNotNull(detail.presenter);
        // The presenter is made by the page's framework, and its class is checked by simple name.
        assertEquals("GameEditorRecommendPage", detail.presenter.getClass().getSimpleName());
    }

    @Test
    public void listenerRegistryDeliversToAddedListenersOnly() {
        // One keyword, so the listener still added records "kept:1".
        server.answer("game/hotword/getList", "{\"list\":[{\"name\":\"racer\"}]}");
        final List<String> heard = new ArrayList<>();
        HotKeywordCallback kept = new HotKeywordCallback() {
            @Override
            public void onHotKeywordsLoaded(List<GameSearchHotKeywordBean> keywords, int type) {
                heard.add("kept:" + keywords.size());
            }
        };
        HotKeywordCallback removed = new HotKeywordCallback() {
            @Override
            public void onHotKeywordsLoaded(List<GameSearchHotKeywordBean> keywords, int type) {
                heard.add("removed");
            }
        };
        SearchHotKeywordManager manager = SearchHotKeywordManager.getInstance();
        manager.addListener(kept);
        manager.addListener(removed);
        // Removed before the load starts, so only the first listener may hear it.
        manager.removeListener(removed);
        try {
            manager.loadKeywords(0);
            settle();
            assertEquals("[kept:1]", heard.toString());
        } finally {
            // The manager is a singleton, so the listener is removed even if the assertion fails,
            // keeping later tests free of it.
            manager.removeListener(kept);
        }
    }

    @Test
    public void aSecondTapWithinTheClickWindowIsDropped() {
        answerMainScreen();
        InitActivity guide = startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_privace_agreement_agree).performClick();
        settle();
        // A double tap on the guide's skip opens the main screen once.
        guide.findViewById(R.id.ce).performClick();
        guide.findViewById(R.id.ce).performClick();
        assertNotNull(nextStarted());
        assertEquals(null, nextStarted());
    }
}
