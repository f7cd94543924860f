/*
 * Walks the reply picture flow from a game's score page. "Add" goes through the permission page to
 * the picture selector. The test feeds back a real 8×8 PNG as the selector's result and checks the
 * fragment's picture list and thumbnail. It opens the viewer at index 0, closes it with a tap, and
 * finally removes the picture with the thumbnail's delete icon.
 */
package com.zenneto.app.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.github.chrisbanes.photoview.PhotoView;
import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.fragment.reply.ReplyPictureFragment;
import com.zenneto.app.widget.icon.PictureChoseIconView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.common.service.ui.nav.GameNavigator;

/**
 * Job 23, pictures: a reply's "add picture" opens the local picker; the picked picture shows as a
 * thumbnail, and tapping it opens the viewer, which a tap closes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureViewFragmentTest extends AppTestBase {

    @Test
    public void pickedPictureShowsAndOpensInViewer() throws Exception {
        // Storage, camera and media-images permissions are granted up front. READ_MEDIA_IMAGES is
        // given by its string name.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        GameInfo game = new GameInfo();
        game.id = 12;
        GameNavigator.openGameScoreWithInfo(app, game);
        BaseActivity activity = startActivity(nextStarted());
        advance(500);
        ReplyPictureFragment pictures = findFragment(activity, ReplyPictureFragment.class);
        pictures.getView().findViewById(R.id.fragment_reply_picture_add).performClick();
        advance(500);
        // the storage permission is asked through the permission page, which then opens the picker
        Intent ask = nextStarted();
        startActivity(ask);
        advance(500);
        // The picker is started for a result by the reply activity, not by the permission page, so
        // the result is delivered back to that activity.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.intent.getComponent().getClassName());
        assertEquals(32, picker.requestCode);
        // Drops the picker's entry from the plain started queue, so the next nextStarted returns
        // the viewer's intent.
        nextStarted();

        File photo = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real PNG is written, so the picked path points at a decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // putIntentResult builds the selector's result data holding the one picked LocalMedia.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settle();
        // The fragment's list holds exactly the picked file's path.
        assertEquals(Collections.singletonList(photo.getPath()), pictures.getPictureList());
        PictureChoseIconView thumbnail = pictures.getView().findViewById(R.id.df);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());

        thumbnail.getImageView().performClick();
        Intent viewer = nextStarted();
        assertEquals(PictureViewFragment.class.getName(), viewer.getStringExtra("f_class"));
        assertEquals(0, viewer.getIntExtra("index", -1));
        BaseActivity viewerActivity = startActivity(viewer);
        PictureViewFragment page = findFragment(viewerActivity, PictureViewFragment.class);
        // The viewer's adapter has one page, and its first picture's icon is the picked path.
        assertEquals(1, page.adapter.getCount());
        PhotoView shown = (PhotoView) page.viewPager.getChildAt(0);
        assertEquals(photo.getPath(), page.adapter.pictures.get(0).icon);
        // a tap on the picture closes the viewer
        shown.performClick();
        assertTrue(viewerActivity.isFinishing());

        // the thumbnail's delete icon shows, and a tap on it takes the picture out
        draw(activity, "h4_reply_picture");
        ImageView delete = thumbnail.findViewById(R.id.Qv);
        // The delete icon must be shown and have a drawable, not just exist in the layout.
        assertTrue(delete.isShown() && delete.getDrawable() != null);
        delete.performClick();
        assertTrue(pictures.getPictureList().isEmpty());
    }
}
