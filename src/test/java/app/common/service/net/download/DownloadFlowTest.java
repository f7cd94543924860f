package app.common.service.net.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.fragment.settings.DownByWifiFragment;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.down.GameButtonView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Job 8: a game's download button downloads the served file, stores it, and hands it to the installer. */
public class DownloadFlowTest extends DeviceTestBase {

    /** Records the button's text each time the download of its url reports. */
    static List<String> recordTexts(final GameButtonView button) {
        final List<String> texts = new ArrayList<>();
        DownloadListener recorder = (DownloadListener) java.lang.reflect.Proxy.newProxyInstance(
                DownloadListener.class.getClassLoader(), new Class<?>[]{DownloadListener.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == DownloadListener.class) {
                        texts.add(button.getText().toString());
                    }
                    return method.getDeclaringClass() == Object.class ? method.invoke(texts, args) : null;
                });
        DownloadManager.getInstance().addListener(button.getContext(), button.getUrl(), recorder);
        return texts;
    }

    @Test
    public void buttonDownloadsServedApkStoresRowAndOpensInstaller() throws Exception {
        deviceReady(true);
        final byte[] apk = zip("AndroidManifest.xml", bytes(100), "classes.dex", bytes(300000));
        final GameButtonView button = openGame(12, "com.example.star", 77, apk, 1);
        assertEquals("下载", button.getText().toString());
        List<String> texts = recordTexts(button);
        final String url = button.getUrl();

        button.performClick();
        runUntil(() -> started(Intent.ACTION_VIEW) != null);

        assertEquals(1, server.requests("game/version/download/77").size());
        DownloadFileBean bean = button.getFileBean();
        assertArrayEquals(apk, Files.readAllBytes(new File(bean.savePath).toPath()));
        assertArrayEquals(new long[]{128, apk.length}, downloadRow(url));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("%")));
        assertEquals("安装", button.getText().toString());
        Intent install = started(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.zenneto.app.fileProvider", install.getData().getAuthority());
        // the page that the chain opens after the checks: the game manager
        assertNotNull(started("com.zenneto.app.activity.GameManagerActivity"));
    }

    @Test
    public void pausedDownloadResumesFromItsOffset() throws Exception {
        deviceReady(true);
        byte[] apk = zip("AndroidManifest.xml", bytes(100), "classes.dex", bytes(200000));
        GameButtonView button = openGame(13, "com.example.moon", 78, apk, 1);
        // an earlier download of this game was paused a third of the way
        DownloadFileBean paused = button.getFileBean();
        int offset = apk.length / 3;
        Files.write(new File(paused.savePath).toPath(), java.util.Arrays.copyOf(apk, offset));
        paused.status = 16;
        paused.currentBytes = offset;
        DownloadManager.getInstance().insertTask(paused);

        button = openGame(13, "com.example.moon", 78, apk, 1);
        assertEquals("继续", button.getText().toString());
        button.performClick();
        runUntil(() -> started(Intent.ACTION_VIEW) != null);

        assertEquals("bytes=" + offset + "-", server.requests("game/version/download/78").get(0).headers.get("range"));
        assertArrayEquals(apk, Files.readAllBytes(new File(paused.savePath).toPath()));
        assertArrayEquals(new long[]{128, apk.length}, downloadRow(paused.url));
    }

    @Test
    public void capkIsUnpackedIntoItsApkAndObb() throws Exception {
        deviceReady(true);
        String pkg = "com.example.sun";
        byte[] base = zip("AndroidManifest.xml", bytes(64));
        byte[] obb = bytes(50000);
        String obbPath = "Android/obb/" + pkg + "/main.3." + pkg + ".obb";
        byte[] capk = zip("manifest.json", "{\"package_name\":\"" + pkg + "\",\"version_code\":\"3\",\"total_size\":"
                        + (base.length + obb.length) + ",\"split_apks\":[{\"id\":\"base\",\"file\":\"" + pkg + ".apk\"}],"
                        + "\"expansions\":[{\"file\":\"main.3." + pkg + ".obb\",\"install_location\":\"EXTERNAL_STORAGE\","
                        + "\"install_path\":\"" + obbPath + "\"}]}",
                pkg + ".apk", base, "main.3." + pkg + ".obb", obb);
        GameButtonView button = openGame(14, pkg, 79, capk, 2);
        assertTrue(button.getFileBean().savePath.endsWith(".capk"));
        button.performClick();
        runUntil(() -> started(Intent.ACTION_VIEW) != null);

        assertArrayEquals(obb, Files.readAllBytes(new File(android.os.Environment.getExternalStorageDirectory(), obbPath).toPath()));
        Intent install = started(Intent.ACTION_VIEW);
        assertNotNull(install);
        File apk = new File(new File(button.getFileBean().savePath).getParentFile(), pkg + "_" + pkg + ".apk");
        assertArrayEquals(base, Files.readAllBytes(apk.toPath()));
        assertTrue(install.getData().getPath().endsWith(apk.getName()));
    }

    @Test
    public void onMobileDataTheConfirmPageStartsTheDownload() throws Exception {
        deviceReady(false);
        byte[] apk = zip("AndroidManifest.xml", bytes(100), "classes.dex", bytes(1000));
        GameButtonView button = openGame(15, "com.example.rain", 80, apk, 1);
        button.performClick();
        runUntil(() -> started(DownByWifiFragment.class.getName()) != null);
        assertEquals(0, server.requests("game/version/download/80").size());

        BaseActivity confirm = startActivity(started(DownByWifiFragment.class.getName()));
        confirm.findViewById(com.zenneto.R.id.dlg_notice_sure).performClick();
        runUntil(() -> started(Intent.ACTION_VIEW) != null);
        assertTrue(confirm.isFinishing());
        assertArrayEquals(new long[]{128, apk.length}, downloadRow(button.getUrl()));
    }
}
