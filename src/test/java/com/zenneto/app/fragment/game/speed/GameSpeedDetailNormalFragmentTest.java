package com.zenneto.app.fragment.game.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.ss.android.ui.VPNActivity;
import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.common.service.ui.nav.GameNavigator;

/** Speed-up: the detail pages (without and with VIP), drawn as the screen draws them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class GameSpeedDetailNormalFragmentTest extends AppTestBase {

    private static final String GAME = "{\"gameId\":\"7\",\"name\":\"Sky Race\",\"packageName\":\"com.game.one\","
            + "\"regions\":[{\"mappingId\":31,\"belongRegion\":\"Asia\"}]}";

    @Before
    public void userAndLine() {
        logIn("5");
        server.answer("booster/server/getServerAuthByMappingId", "{\"ip\":\"127.0.0.1\",\"port\":" + server.getPort()
                + ",\"serverId\":3,\"needVPN\":true,\"packageNames\":[]}");
    }

    @Test
    public void detailPageShowsItsButtonsAndStartsTheSpeedUp() {
        GameNavigator.openSpeedDetail(app, JSON.parseObject(GAME, GameSpeedCCBean.class), 31);
        Intent detail = nextStarted();
        assertEquals(GameSpeedDetailNormalFragment.class.getName(), detail.getStringExtra("f_class"));
        BaseActivity activity = startActivity(detail);
        draw(activity, "speed_detail_normal");
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains(app.getString(R.string.speed_detail_start_stop)) && shown.contains(app.getString(R.string.speed_open_game)));

        // The user starts the speed-up with the page's button: the line is asked for, then the VPN consent.
        activity.findViewById(R.id.l2).performClick();
        settle();
        assertEquals("31", server.requests("booster/server/getServerAuthByMappingId").get(0).fields.get("mappingId"));
        assertEquals(VPNActivity.class.getName(), nextStarted().getComponent().getClassName());
        draw(activity, "speed_detail_normal_starting");
    }

    /** A VIP user's page (opened as the app opens it for a VIP) draws its speed circle. */
    @Test
    public void vipDetailPageDraws() {
        server.answer("booster/pageData/getByGpmId", "{}");
        Intent detail = GameNavigator.buildSpeedIntent(app, JSON.parseObject(GAME, GameSpeedCCBean.class), 31)
                .putExtra("f_class", GameSpeedDetailFragment.class.getName());
        BaseActivity activity = startActivity(detail);
        draw(activity, "speed_detail_vip");
        // The circle has room on the screen, and its ring shows a shape.
        assertTrue(activity.findViewById(R.id.fragment_game_speed_detail_circle_view).getHeight() > 0);
        assertTrue(activity.findViewById(R.id.game_speed_circle_ring).getBackground() != null);
    }
}
