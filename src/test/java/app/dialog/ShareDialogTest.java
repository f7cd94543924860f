/*
 * Opens game 12's detail page, whose game info answer points its icon at a served PNG, then drives
 * the share dialog and the gift poster. Before each test, WechatManager's API is replaced by one
 * built from the list sentToWeChat, and the tests read the SendMessageToWX requests from that
 * list. QQ shares are read from Tencent.lastShare and copied links from the clipboard. openShare
 * reuses openDetail, selects the page's share menu item and takes the latest dialog shown.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.bean.game.GameDisplayHitBean;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.nav.GameNavigator;
import app.qqlogin.WechatManager;

/**
 * Job 19, share: a game detail page's share dialog to WeChat, QQ and the clipboard, and the poster
 * of a speed gift shared as an image.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareDialogTest extends AppTestBase {

    static final String GAME_LINK = "http://m.booster.example/booster/game/detail/12";

    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time.
     */
    List<BaseReq> sentToWeChat = new ArrayList<>();

    @Before
    public void weChatInstalled() {
        WechatManager.getInstance().wxApi = weChat(sentToWeChat, new SendAuth.Resp());
    }

    /** Game 12's detail page, its icon served by the stand-in. */
    BaseActivity openDetail() {
        // A 64×64 bitmap written as PNG is served as icon.png. The icon URL in the game info
        // answer then resolves, and each WeChat check expects non-empty thumbData.
        Bitmap icon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.serveFile("icon.png", png.toByteArray());
        server.answer("game/info/getGameInfo", "{\"game\":{\"id\":12,\"name\":\"Star Road\",\"devRecommend\":\"Fast\","
                + "\"versionInfo\":{\"icon\":\"" + server.getBaseUrl() + "icon.png\"}},\"publisher\":{\"name\":\"Pub\"},"
                + "\"tabs\":{\"details\":0,\"comment\":0}}");
        // Opening by query "12" leads to the detail page of game 12, and its started intent is
        // launched here.
        GameNavigator.openGameSearchByQuery(app, "12");
        return startActivity(nextStarted());
    }

    /** The share dialog of game 12's detail page (its menu's share item). */
    Dialog openShare() {
        // The menu item id goes straight to onOptionsItemSelected, without inflating a menu.
        findFragment(openDetail(), GameDetailPagerFragment.class).onOptionsItemSelected(new RoboMenuItem(R.id.uy));
        settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareToWeChatSendsTheGamePage() {
        Dialog share = openShare();
        View sheet = share.getWindow().getDecorView();
        draw(sheet, "share_sheet");
        withText(sheet, "微信好友").performClick();
        // This waits at most 20 settle passes for a request. If none comes, get(0) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 20 && sentToWeChat.isEmpty(); i++) {
            settle();
        }
        SendMessageToWX.Req req = (SendMessageToWX.Req) sentToWeChat.get(0);
        // WXSceneSession sends to a single chat, while the poster test expects WXSceneTimeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(GAME_LINK, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("Star Road", req.message.title);
        assertEquals("Fast", req.message.description);
        assertTrue(req.message.thumbData.length > 0);
        // Sending also closes the share dialog.
        assertFalse(share.isShowing());
    }

    @Test
    public void shareToQqAndCopyLink() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering a package named com.tencent.mobileqq makes QQ appear installed to the app.
        shadowOf(app.getPackageManager()).installPackage(qq);
        Dialog share = openShare();
        withText(share.getWindow().getDecorView(), "QQ好友").performClick();
        Bundle sent = Tencent.lastShare;
        assertEquals("Star Road", sent.getString("title"));
        assertEquals("Fast", sent.getString("summary"));
        assertEquals(GAME_LINK, sent.getString("targetUrl"));
        assertEquals(server.getBaseUrl() + "icon.png", sent.getString("imageUrl"));

        // A fresh detail page and share dialog are opened for the copy-link check.
        share = openShare();
        withText(share.getWindow().getDecorView(), "复制链接").performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(GAME_LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void posterOfASpeedGiftIsSharedAsAnImage() {
        BaseActivity page = openDetail();
        GameDisplayHitBean gift = new GameDisplayHitBean();
        gift.gameName = "Star Road";
        gift.shareUrl = "http://m.booster.example/share/12";
        gift.giftType = 1;
        gift.grantSpeedTime = 30;
        // The speed list offers this when a game's gift is to be had by sharing.
        DialogManager.getInstance().showGameHitDialog(page, gift, null);
        View tips = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        settle();
        draw(tips, "share_poster_tips");
        withText(tips, "分享").performClick();
        ShareDialog poster = (ShareDialog) ShadowDialog.getLatestDialog();
        // The clock moves 500 ms before the poster's image file must exist.
        advance(500);
        assertTrue(poster.imageFile.exists());
        draw(poster.getWindow().getDecorView(), "share_poster");
        View moments = withText(poster.getWindow().getDecorView(), "朋友圈");
        // The entries stay on the screen under the poster.
        assertTrue(moments.getGlobalVisibleRect(new Rect()));
        moments.performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) sentToWeChat.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // The poster goes out as an image object rather than a webpage link.
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertTrue(req.message.thumbData.length > 0);
    }
}
