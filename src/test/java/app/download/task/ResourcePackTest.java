/*
 * Serves a zip that holds a 40,000-byte level file and a readme, lists it as game 9's resource
 * pack in the speed list answer, and clicks the pack's download button. The test then waits until
 * the level file appears under the game's external data folder and compares its bytes with what
 * was zipped. It also checks the button text, the download row's status in ResourcesTable and that
 * the archive at the save path has been deleted.
 */
package app.download.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.fragment.GameSpeedPagerFragment;
import com.zenneto.app.widget.game.speed.GameSpeedListResourceDownView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import app.common.service.net.download.DeviceTestBase;
import app.provider.tables.ResourcesTable;

/**
 * Jobs 26 and 27: a game's resource pack on the speed list is downloaded and unzipped into the game's
 * data folder, its record kept in the content provider.
 */
public class ResourcePackTest extends DeviceTestBase {

    static final String GAME = "com.game.pack";

    @Test
    public void resourcePackIsDownloadedAndUnzipped() throws Exception {
        deviceReady(true);
        install(GAME);
        byte[] level = bytes(40000);
        byte[] pack = zip("levels/one.dat", level, "readme.txt", "pack 1");
        server.serveFile("res/pack-1.zip", pack);
        server.answer("booster/server/getMyGameNew", "[{\"packageName\":\"" + GAME + "\",\"localGame\":{\"gameId\":9,\"gameName\":\"Sea Run\",\"icpLwbaState\":2},"
                + "\"speedGame\":{\"gameId\":\"9\",\"name\":\"Sea Run\",\"packageName\":\"" + GAME + "\","
                + "\"regions\":[{\"mappingId\":31,\"belongRegion\":\"Asia\",\"limitFreeFlag\":2}],"
                + "\"resourcePackage\":{\"id\":4,\"gameId\":9,\"downloadUrl\":\"" + server.getBaseUrl() + "res/pack-1.zip\","
                + "\"realPackageName\":\"" + GAME + "\",\"dir\":\"\",\"fileSize\":" + pack.length + ",\"versionCode\":1}}}]");
        server.answer("game/info/getLastestVersionInfoByPackageName", "[]");
        server.answer("user/getUserInfo", "{\"userId\":\"5\"}");
        server.answer("user/center/getRemainSpeedTimeNew", "{\"remainSpeedTime\":3600}");

        BaseActivity activity = openPage(GameSpeedPagerFragment.class, null);
        androidx.recyclerview.widget.RecyclerView list = first(activity.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        // Scrolling to position 1 and settling binds the game row whose download button is looked
        // up next.
        list.scrollToPosition(1);
        settle();
        GameSpeedListResourceDownView button = first(list, GameSpeedListResourceDownView.class);
        assertEquals(android.view.View.VISIBLE, button.getVisibility());
        button.performClick();
        final File unzipped = new File(Environment.getExternalStorageDirectory(), "Android/data/" + GAME + "/files/levels/one.dat");
        // runUntil waits only for the unzipped file. The 1000 ms advance then gives the remaining
        // steps time before the record and the deletion are checked.
        runUntil(unzipped::exists);
        advance(1000);
        // Exactly one download of the archive must be recorded.
        assertEquals(1, server.requests("res/pack-1.zip").size());
        assertArrayEquals(level, Files.readAllBytes(unzipped.toPath()));
        assertEquals(app.getString(com.zenneto.app.R.string.ab), button.getText().toString());
        // the record in the content provider says installed; the downloaded archive is gone
        try (android.database.Cursor row = app.getContentResolver().query(ResourcesTable.CONTENT_URI, null,
                ResourcesTable.COLUMN_DOWNLOAD_URL + " = ? ", new String[]{button.resourceFile.url}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(129, row.getInt(row.getColumnIndexOrThrow(ResourcesTable.COLUMN_STATUS)));
        }
        assertTrue(!new File(button.resourceFile.savePath).exists());
    }
}
