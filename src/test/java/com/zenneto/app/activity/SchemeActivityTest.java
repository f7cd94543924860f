package com.zenneto.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragment;
import com.zenneto.app.fragment.game.recommend.GameEditorRecommendDetailFragment;

import org.junit.Test;

/**
 * sbapp:// links: the manifest routes them to SchemeActivity, which opens the page the link's path
 * names and closes.
 */
public class SchemeActivityTest extends AppTestBase {

    private Intent follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(SchemeActivity.class.getName(), target.activityInfo.name);
        // Making the intent explicit starts exactly the activity that resolution named.
        view.setClassName(app, target.activityInfo.name);
        SchemeActivity scheme = startActivity(view);
        assertTrue(scheme.isFinishing());
        return nextStarted();
    }

    @Test
    public void linksOpenThePagesTheyName() {
        Intent detail = follow("sbapp:///game_detail?id=com.example.star");
        assertEquals(GameDetailPagerFragment.class.getName(), detail.getStringExtra("f_class"));
        assertEquals("com.example.star", detail.getStringExtra("id"));

        // The builder gives the same link form as the typed one above; the int 12 comes back as
        // the string extra "12".
        Intent editor = follow(new SchemeActivity.SchemeUrlBuilder(SchemeActivity.PATH_EDITOR_DETAIL).addParam("id", 12).build());
        assertEquals(GameEditorRecommendDetailFragment.class.getName(), editor.getStringExtra("f_class"));
        assertEquals("12", editor.getStringExtra("id"));

        // A path the app doesn't know starts the app.
        assertEquals(InitActivity.class.getName(), follow("sbapp:///unknown").getComponent().getClassName());
    }
}
