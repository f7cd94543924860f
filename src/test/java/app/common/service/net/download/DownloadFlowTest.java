/*
 * Robolectric tests that drive a game's download button end to end on the faked device from
 * DeviceTestBase. Each test calls deviceReady, opens a game page with openGame so that the stub
 * server serves its detail and file, and clicks the button. runUntil then keeps opening permission
 * pages, running started services and moving the clock until the expected activity intent has been
 * recorded. Assertions check the saved file bytes, the download row read through the content
 * provider, the requests the stub server received, and the intents and dialogs the app opened.
 */
package app.common.service.net.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.activity.DownloadThreePartActivity;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragment;
import com.zenneto.app.fragment.main.home.HomeOnlineGameFragment;
import com.zenneto.app.fragment.settings.DownByWifiFragment;
import com.zenneto.app.fragment.settings.SignatureNoticeFragment;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.down.GameButtonView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.common.service.ui.InstalledAppManager;
import app.common.service.ui.nav.GameNavigator;
import app.settings.request.DownloadGameIcpConfigRequest;
import stubserver.StubServer;

/** Job 8: a game's download button downloads the served file, stores it, and hands it to the installer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadFlowTest extends DeviceTestBase {

    /** Records the button's text each time the download of its url reports. */
    static List<String> recordTexts(final GameButtonView button) {
        // Each call the download manager makes on the listener adds one snapshot of the button's
        // text, so the list shows the labels in order.
        final List<String> texts = new ArrayList<>();
        DownloadListener recorder = (DownloadListener) java.lang.reflect.Proxy.newProxyInstance(
                DownloadListener.class.getClassLoader(), new Class<?>[]{DownloadListener.class},
                (proxy, method, args) -> {
                    // Only methods declared by DownloadListener count as reports; Object methods
                    // are handled on the next line.
                    if (method.getDeclaringClass() == DownloadListener.class) {
                        texts.add(button.getText().toString());
                    }
                    // equals, hashCode and toString are forwarded to the texts list, so the
                    // manager can hash, compare or print the proxy. Listener methods return null,
                    // so they must be void or return objects; a primitive return type would fail
                    // on unboxing.
                    return method.getDeclaringClass() == Object.class ? method.invoke(texts, args) : null;
                });
        // The listener is registered for this button's url, so reports for other downloads are not
        // recorded.
        DownloadManager.getInstance().addListener(button.getContext(), button.getUrl(), recorder);
        return texts;
    }

    @Test
    public void buttonDownloadsServedApkStoresRowAndOpensInstaller() throws Exception {
        deviceReady(true);
        // The 300000-byte entry makes the body large enough that the button shows a percentage
        // before it finishes, which the check on texts below depends on.
        final byte[] apk = zip("AndroidManifest.xml", bytes(100), "classes.dex", bytes(300000));
        final GameButtonView button = openGame(12, "com.example.star", 77, apk, 1);
        assertEquals("下载", button.getText().toString());
        List<String> texts = recordTexts(button);
        final String url = button.getUrl();

        button.performClick();
        // The loop stops once an ACTION_VIEW intent, the installer request, has been recorded, or
        // after about 100 rounds of 250 ms.
        runUntil(() -> started(Intent.ACTION_VIEW) != null);

        // Exactly one request means the file came in a single transfer with no repeat.
        assertEquals(1, server.requests("game/version/download/77").size());
        DownloadFileBean bean = button.getFileBean();
        assertArrayEquals(apk, Files.readAllBytes(new File(bean.savePath).toPath()));
        // The stored row must hold status 128 and a current byte count equal to the whole archive.
        assertArrayEquals(new long[]{128, apk.length}, downloadRow(url));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("%")));
        assertEquals("安装", button.getText().toString());
        Intent install = started(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install uri comes through the app's FileProvider authority, not a raw file path.
        assertEquals("com.zenneto.app.fileProvider", install.getData().getAuthority());
        // the page that the chain opens after the checks: the game manager
        assertNotNull(started("com.zenneto.app.activity.GameManagerActivity"));
    }

    /** An earlier download of the button's game, paused a third of the way. */
    DownloadFileBean pauseAtAThird(GameButtonView button, byte[] apk) throws Exception {
        DownloadFileBean paused = button.getFileBean();
        // Integer division: for a 3001-byte archive, the offset is 1000.
        int offset = apk.length / 3;
        // The first third of the real bytes goes onto disk at the bean's save path, matching the
        // byte count stored with the task.
        Files.write(new File(paused.savePath).toPath(), java.util.Arrays.copyOf(apk, offset));
        // Status 16 and currentBytes equal to the offset are stored together through insertTask. A
        // game page opened afterwards finds a part-done task for this url.
        paused.status = 16;
        paused.currentBytes = offset;
        DownloadManager.getInstance().insertTask(paused);
        return paused;
    }

    @Test
    public void pausedDownloadResumesFromItsOffset() throws Exception {
        deviceReady(true);
        byte[] apk = zip("AndroidManifest.xml", bytes(100), "classes.dex", bytes(200000));
        GameButtonView button = openGame(13, "com.example.moon", 78, apk, 1);
        DownloadFileBean paused = pauseAtAThird(button, apk);
        int offset = apk.length / 3;

        // Opening the same game again builds a new button that reads the stored task. That is why
        // its label changes to the resume text.
        button = openGame(13, "com.example.moon", 78, apk, 1);
        assertEquals("继续", button.getText().toString());
        button.performClick();
        runUntil(() -> started(Intent.ACTION_VIEW) != null);

        // The resumed request asks for an open-ended range from the offset. The full file on disk
        // then shows the new bytes were appended after the first third.
        assertEquals("bytes=" + offset + "-", server.requests("game/version/download/78").get(0).headers.get("range"));
        assertArrayEquals(apk, Files.readAllBytes(new File(paused.savePath).toPath()));
        assertArrayEquals(new long[]{128, apk.length}, downloadRow(paused.url));
    }

    @Test
    public void resumeFromAServerThatIgnoresTheRangeStillGivesTheWholeFile() throws Exception {
        deviceReady(true);
        final byte[] apk = zip("AndroidManifest.xml", bytes(100), "classes.dex", bytes(200000));
        GameButtonView button = openGame(18, "com.example.cloud", 83, apk, 1);
        DownloadFileBean paused = pauseAtAThird(button, apk);
        // this server sends the whole file with 200, whatever the Range asks
        server.server.removeContext("/");
        server.server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("game/version/download/83")) {
                try {
                    StubServer.send(exchange, 200, "application/octet-stream", apk);
                } finally {
                    exchange.close();
                }
            } else {
                server.handle(exchange);
            }
        });

        button = openGame(18, "com.example.cloud", 83, apk, 1);
        button.performClick();
        runUntil(() -> started(Intent.ACTION_VIEW) != null);

        // The file must equal the archive exactly. The whole 200 body must therefore replace the
        // partial third rather than be appended to it.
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
        // The manifest names one base apk and one obb expansion with its install path under
        // external storage. total_size is the sum of the two payload lengths.
        byte[] capk = zip("manifest.json", "{\"package_name\":\"" + pkg + "\",\"version_code\":\"3\",\"total_size\":"
                        + (base.length + obb.length) + ",\"split_apks\":[{\"id\":\"base\",\"file\":\"" + pkg + ".apk\"}],"
                        + "\"expansions\":[{\"file\":\"main.3." + pkg + ".obb\",\"install_location\":\"EXTERNAL_STORAGE\","
                        + "\"install_path\":\"" + obbPath + "\"}]}",
                pkg + ".apk", base, "main.3." + pkg + ".obb", obb);
        // fileType 2 marks the download as this bundle, which is saved with a .capk name.
        GameButtonView button = openGame(14, pkg, 79, capk, 2);
        assertTrue(button.getFileBean().savePath.endsWith(".capk"));
        button.performClick();
        runUntil(() -> started(Intent.ACTION_VIEW) != null);

        // The obb must be extracted to the manifest's install_path under external storage.
        assertArrayEquals(obb, Files.readAllBytes(new File(android.os.Environment.getExternalStorageDirectory(), obbPath).toPath()));
        Intent install = started(Intent.ACTION_VIEW);
        assertNotNull(install);
        // The base apk is expected next to the .capk, named package name, underscore, then the
        // apk's file name. The install intent must point at this file.
        File apk = new File(new File(button.getFileBean().savePath).getParentFile(), pkg + "_" + pkg + ".apk");
        assertArrayEquals(base, Files.readAllBytes(apk.toPath()));
        assertTrue(install.getData().getPath().endsWith(apk.getName()));
    }

    @Test
    public void onMobileDataTheConfirmPageStartsTheDownload() throws Exception {
        // false selects mobile data as the connected network. The button should then ask for
        // confirmation instead of downloading.
        deviceReady(false);
        byte[] apk = zip("AndroidManifest.xml", bytes(100), "classes.dex", bytes(1000));
        GameButtonView button = openGame(15, "com.example.rain", 80, apk, 1);
        button.performClick();
        runUntil(() -> started(DownByWifiFragment.class.getName()) != null);
        // No download request may happen before the user confirms.
        assertEquals(0, server.requests("game/version/download/80").size());

        BaseActivity confirm = startActivity(started(DownByWifiFragment.class.getName()));
        // Pressing the sure button on the confirm page starts the download, and the page closes.
        confirm.findViewById(com.zenneto.R.id.dlg_notice_sure).performClick();
        runUntil(() -> started(Intent.ACTION_VIEW) != null);
        assertTrue(confirm.isFinishing());
        assertArrayEquals(new long[]{128, apk.length}, downloadRow(button.getUrl()));
    }

    /**
     * A game that the user's download level refuses (ICP state 1 under the default strict level):
     * a list's button says so and opens the game's detail; there the same button moves to the
     * comments, as GameDetailDownLeftBtn means for status 257. Nothing is downloaded.
     */
    @Test
    public void refusedGameShowsTheTipAndItsDetail() throws Exception {
        deviceReady(true);
        // The list entry carries icpLwbaState 1, which the default level refuses.
        server.answer("index/game/cloudGame", "{\"list\":[{\"game\":{\"id\":16,\"name\":\"Snow Run\",\"packageName\":\"com.example.snow\","
                + "\"versionInfo\":{\"id\":81,\"versionCode\":3,\"versionName\":\"1.0\",\"versionType\":2,\"fileType\":1,\"icpLwbaState\":1}}}],"
                + "\"currentPage\":1,\"totalPage\":1}");
        BaseActivity list = openPage(HomeOnlineGameFragment.class, null);
        first(list.getWindow().getDecorView(), GameButtonView.class).performClick();
        settle();
        assertEquals("暂不支持下载", ShadowToast.getTextOfLatestToast());
        // After the toast, the refused button opens the game's detail page. The id is passed as
        // the string "16".
        Intent detail = nextStarted();
        assertEquals(GameDetailPagerFragment.class.getName(), detail.getStringExtra("f_class"));
        assertEquals("16", detail.getStringExtra("id"));

        // This must be set before openGame, because openGame copies it into the served detail.
        icpLwbaState = 1;
        GameButtonView button = openGame(16, "com.example.snow", 81, bytes(100), 1);
        GameDetailPagerFragment page = findFragment((BaseActivity) button.getContext(), GameDetailPagerFragment.class);
        // The toast is cleared so the count below covers only the detail page's click.
        ShadowToast.reset();
        button.performClick();
        settle();
        // On the detail page, the click moves the pager to item 1 instead of showing a toast or
        // downloading.
        assertEquals(1, page.viewPager.getCurrentItem());
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, server.requests("game/version/download/81").size());
    }

    /** Under the relaxed level (1) an ICP-1 game is fetched from its third-party link, after its tips. */
    @Test
    public void relaxedLevelShowsTheThirdPartyTipsInsteadOfDownloading() throws Exception {
        deviceReady(true);
        server.answer("game/info/getLastestVersionInfoByPackageName", "[]");
        // The served config sets both ICP levels to 1. fetchDownloadGameConfig and settle let the
        // app read it before the game is opened.
        server.answer("config/getDownloadGameConfig", "{\"oriIcpConfigLevel\":1,\"calculationUserIcpConfigLevel\":1}");
        DownloadGameIcpConfigRequest.fetchDownloadGameConfig();
        settle();
        // The third-party link the app should fetch, with the name and platform the tips must
        // show.
        server.answer("download/apk/getGameDownloadLink", "{\"gameId\":\"17\",\"downloadUrl\":\"https://store.example/ice\","
                + "\"gameName\":\"Ice Road\",\"versionName\":\"1.0\",\"fileSize\":2048,\"platformName\":\"store.example\"}");
        icpLwbaState = 1;
        GameButtonView button = openGame(17, "com.example.ice", 82, bytes(100), 1);
        button.performClick();
        // Clicking starts the third-party download page instead of a download from the stub
        // server.
        runUntil(() -> started(DownloadThreePartActivity.class.getName()) != null);
        startActivity(started(DownloadThreePartActivity.class.getName()));
        Dialog tips = ShadowDialog.getLatestDialog();
        // The dialog's view tree is drawn, then its texts are gathered for the check below.
        draw(tips.getWindow().getDecorView(), "third_download_tips");
        String shown = texts(tips.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Ice Road|") && shown.contains("store.example"));
        tips.findViewById(com.zenneto.R.id.dlg_game_download).performClick();
        // The dialog's download button opens the third-party url itself. No request reaches the
        // app's own download path.
        assertEquals("https://store.example/ice", nextStarted().getDataString());
        assertEquals(0, server.requests("game/version/download/82").size());
    }

    /**
     * An installed game whose served update is signed by another key: once downloaded, the signature
     * notice opens instead of the installer, its message as the body and the sure button as "确定".
     */
    @Test
    public void updateSignedByAnotherKeyOpensTheSignatureNotice() throws Exception {
        deviceReady(true);
        // An installed version 1 of the package, signed with a 64-byte signature, makes the served
        // version 3 an update.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.wind";
        installed.versionCode = 1;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.sourceDir = "/data/app/com.example.wind/base.apk";
        installed.signatures = new Signature[]{new Signature(bytes(64))};
        shadowOf(app.getPackageManager()).installPackage(installed);
        // The cached instance is cleared after the package is registered, so the page uses one
        // created afterwards.
        InstalledAppManager.instance = null;
        byte[] apk = zip("AndroidManifest.xml", bytes(100), "classes.dex", bytes(1000));
        // as openGame, but the served version carries its signature's MD5
        server.answer("game/info/getGameInfo", detail(19, "com.example.wind", 84, apk.length, 1, 2)
                .replace("\"versionCode\":3,", "\"versionCode\":3,\"sign\":\"0123456789abcdef0123456789abcdef\","));
        server.serveFile("game/version/download/84", apk);
        GameNavigator.openGameSearchByQuery(app, "19");
        // The follow-status answer from deviceReady still holds, so only the detail and the file
        // are answered here.
        GameButtonView button = startActivity(nextStarted()).findViewById(com.zenneto.R.id.C9);
        assertEquals("更新", button.getText().toString());

        button.performClick();
        runUntil(() -> started(SignatureNoticeFragment.class.getName()) != null);
        assertEquals(1, server.requests("game/version/download/84").size());
        // Nothing may be handed to the installer; the signature notice is the only page expected.
        assertNull(started(Intent.ACTION_VIEW));
        startActivity(started(SignatureNoticeFragment.class.getName()));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        TextView body = notice.findViewById(com.zenneto.R.id.dlg_notice_content);
        assertEquals(View.VISIBLE, body.getVisibility());
        // The notice body must be visible and show string s1, and the sure button must carry
        // dlg_sure.
        assertEquals(app.getString(com.zenneto.R.string.s1), body.getText().toString());
        assertEquals(app.getString(com.zenneto.R.string.dlg_sure),
                ((TextView) notice.findViewById(com.zenneto.R.id.dlg_notice_sure)).getText().toString());
    }
}
