package com.zenneto.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.jpush.android.api.JPushInterface;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

/** Push messages: the notification they show, where it leads, and who gets reply notices. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushReceiverTest extends AppTestBase {

    /** Delivers a custom message as the push service's receiver gets it. */
    private void push(String msgId, String json) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MSG_ID", msgId)
                .putExtra("cn.jpush.android.MESSAGE", json));
        settle();
    }

    @Test
    public void pushedGameMessageShowsANotificationThatOpensTheGame() throws Exception {
        JPushInterface.openedReports.clear();
        logIn(null);
        push("m1", "{\"msgTitle\":\"New game\",\"msgContent\":\"Try it\",\"contentType\":2,\"objectId\":\"42\",\"objectTitle\":\"Game\"}");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(3);
        assertNotNull(notification);
        assertEquals("New game", notification.tickerText);
        // Its custom view shows the message's title and content.
        FrameLayout shade = new FrameLayout(app);
        shade.addView(notification.contentView.apply(app, shade));
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(shade, new WindowManager.LayoutParams());
        settle();
        assertTrue(texts(shade), texts(shade).startsWith("New game|"));
        assertTrue(texts(shade), texts(shade).contains("|Try it|"));
        draw(shade, "push_notification");

        // Tapping it opens the message's deep link, which opens the game, reports the open and
        // takes the notification away.
        notification.contentIntent.send();
        settle();
        Intent link = nextStarted();
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        startActivity(link);
        Intent page = nextStarted();
        assertEquals(GameDetailPagerFragment.class.getName(), page.getStringExtra("f_class"));
        assertEquals("42", page.getStringExtra("id"));
        assertEquals(Collections.singletonList("m1:0"), JPushInterface.openedReports);
        assertNull(shadowOf(manager).getNotification(3));
    }

    @Test
    public void replyNoticesGoOnlyToTheirOwnUser() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nobody logged in: nothing is shown.
        push("m", "{\"contentType\":2,\"objectId\":\"42\"}");
        assertEquals(0, shadowOf(manager).size());

        logIn("u1");
        push("m", "{\"contentType\":1,\"userId\":\"u2\",\"msgTitle\":\"Reply\"}");
        assertEquals(0, shadowOf(manager).size());
        // The user id is compared without regard to case.
        push("m", "{\"contentType\":1,\"userId\":\"U1\",\"msgTitle\":\"Reply\"}");
        assertEquals("Reply", shadowOf(manager).getNotification(5).tickerText);
    }

    @Test
    public void pushesWithoutABodyOrExtrasAreHandled() {
        JPushInterface.openedReports.clear();
        logIn(null);
        // A custom message with no body, or one that does not parse, shows nothing.
        push("m3", null);
        push("m4", "not json");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());

        // A notification opened without n_extras is still reported, by the page and again by
        // NoticeReceiver, to which the page forwards it; then the page closes.
        OpenClickActivity open = startActivity(new Intent(app, OpenClickActivity.class).putExtra("JMessageExtra",
                "{\"msg_id\":\"m2\",\"rom_type\":0,\"n_title\":\"Hi\",\"n_content\":\"News\"}"));
        assertTrue(open.isFinishing());
        assertEquals(Arrays.asList("m2:0", "m2:0"), JPushInterface.openedReports);
    }
}
