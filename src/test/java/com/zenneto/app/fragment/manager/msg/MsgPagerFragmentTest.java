/*
 * Opens the message centre against a scripted server and checks the notices list and the replies
 * tab's count. The first test answers msg/getMessageByType with one notice and waits for its row
 * to bind. It checks the request's messageType and follows the row's deep link until the game
 * detail page is opened. The second test logs in, sends a JPush message broadcast while the centre
 * is open, and checks that the count on the second tab rises from 0 to 1.
 */
package com.zenneto.app.fragment.manager.msg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.common.service.ui.nav.PageNavigator;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.adapter.holder.manager.SystemMsgHolder;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragment;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import org.junit.Test;

/** The message centre: the notices list and the link a notice carries. */
public class MsgPagerFragmentTest extends AppTestBase {

    @Test
    public void noticeOpensTheGameItLinks() {
        // pushMsg is JSON text escaped inside the JSON answer. Its contentType 2 and objectId "42"
        // lead to the detail page opened with id "42".
        server.answer("msg/getMessageByType", "{\"list\":[{\"userInfo\":{\"nickName\":\"Box\"},"
                + "\"msgBean\":{\"id\":1,\"msgTitle\":\"New game\",\"msgContent\":\"Try it\",\"createTime\":1700000000000,"
                + "\"pushMsg\":\"{\\\"messageType\\\":\\\"notice\\\",\\\"contentType\\\":2,\\\"objectId\\\":\\\"42\\\"}\"}}],"
                + "\"currentPage\":1,\"totalPage\":1,\"totalCount\":1}");
        PageNavigator.openMsgCenter(app);
        BaseActivity page = startActivity(nextStarted());

        CustomRecyclerView list = findFragment(page, SystemMsgFragment.class).recyclerView;
        // Polls up to 50 times at 100 ms, which is 5 s of test time, until position 0 has a bound
        // holder. If it never binds, row is null and reading its title throws.
        for (int i = 0; i < 50 && list.findViewHolderForAdapterPosition(0) == null; i++) {
            advance(100);
        }
        assertEquals("notice", server.requests("msg/getMessageByType").get(0).fields.get("messageType"));
        SystemMsgHolder row = (SystemMsgHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("New game", row.titleView.getText().toString());
        assertEquals("Try it", row.contentView.getText().toString());

        // The row opens the notice's link (a deep link), which opens the game's detail page.
        row.itemView.performClick();
        settle();
        Intent link = nextStarted();
        // The click starts an implicit intent. Resolving it through the package manager fills in
        // the component so the test can start the activity that handles the link.
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        startActivity(link);
        Intent game = nextStarted();
        assertEquals(GameDetailPagerFragment.class.getName(), game.getStringExtra("f_class"));
        assertEquals("42", game.getStringExtra("id"));
    }

    @Test
    public void aReplyPushedWhileTheCentreIsOpenCountsOnTheRepliesTab() {
        logIn("u1");
        PageNavigator.openMsgCenter(app);
        BaseActivity page = startActivity(nextStarted());
        MsgPagerFragment centre = findFragment(page, MsgPagerFragment.class);
        assertEquals(0, centre.tabWidget2.secondCount);

        // The broadcast uses JPush's action and extras. Its userId is "u1", the same as the
        // account logged in at the start of the test.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MSG_ID", "m2")
                .putExtra("cn.jpush.android.MESSAGE", "{\"contentType\":1,\"userId\":\"u1\",\"msgTitle\":\"Reply\"}"));
        settle();
        assertEquals(1, centre.tabWidget2.secondCount);
    }
}
