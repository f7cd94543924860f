/*
 * Drives one regions request through the request base against the local test server and checks
 * what reaches the listener. The helper execute builds a RegionsRequest for game 42, sets its
 * cache flag and a Recorder as the callback, then pumps the main looper until "finish" is recorded
 * or five seconds pass. Recorder keeps the callback names in order, so each test compares the
 * whole sequence as one string, and it keeps the last response for field checks. The server
 * records each request it gets, so tests can count requests per path and read the posted fields.
 */
package app.common.service.net.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.common.service.net.request.RegionsRequest;
import app.common.service.net.response.callback.ResponseListener;
import app.qqlogin.UserManager;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.request.EntityResponseBean;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The request base: signing, sending, parsing, the expired-login answer and the answer cache. */
public class BaseRequestTest extends AppTestBase {

    private static final String PATH = "game/info/getRegions";
    private static final String REGIONS = "[{\"mappingId\":7,\"belongRegion\":\"HK\"}]";

    /** Runs a regions request and waits (at most five seconds) until its callback finished. */
    private Recorder execute(boolean useCache) {
        Recorder recorder = new Recorder();
        RegionsRequest request = new RegionsRequest().setGameId("42");
        request.useCache = useCache;
        request.setCallback(recorder);
        request.execute();
        // The five-second limit is wall-clock time from System.nanoTime, not the test clock. If
        // "finish" never arrives, the recorder is still returned and the sequence assertion fails.
        long end = System.nanoTime() + 5_000_000_000L;
        while (!recorder.calls.contains("finish") && System.nanoTime() < end) {
            settle();
        }
        return recorder;
    }

    @Test
    public void requestIsSignedSentAndItsAnswerParsed() {
        server.answer(PATH, REGIONS);
        Recorder recorder = execute(false);

        // Every callback runs on the main thread, in order.
        assertEquals("[start, success, finish]", recorder.calls.toString());
        assertEquals(100000, recorder.response.code);
        List<RegionInfo> regions = recorder.response.data;
        assertEquals(1, regions.size());
        assertEquals(7, regions.get(0).mappingId);
        assertEquals("HK", regions.get(0).belongRegion);

        List<StubServer.Recorded> sent = server.requests(PATH);
        assertEquals(1, sent.size());
        assertEquals("42", sent.get(0).fields.get("gameId"));
        // Only the length of the signature is checked, not its value.
        assertEquals(32, sent.get(0).fields.get("api_sign").length());
    }

    @Test
    public void expiredLoginFailsTheRequestAndLogsTheUserOut() {
        logIn(null);
        server.answerError(PATH, 200005, "expired");

        Recorder recorder = execute(false);
        // The clock moves 600 ms before the logout and the started screen are checked.
        advance(600);

        assertEquals("[start, failure, finish]", recorder.calls.toString());
        assertEquals(200005, recorder.response.code);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("com.zenneto.app.activity.MainActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    @Config(instrumentedPackages = {"app.common.service.net.response"})
    public void cachedAnswerServesWithinItsExpiryOnly() {
        server.answer(PATH, REGIONS);
        execute(true);
        Recorder cached = execute(true);
        // Two executions but one recorded request, so the second answer came from the cache with
        // the same callback sequence.
        assertEquals(1, server.requests(PATH).size());
        assertEquals("[start, success, finish]", cached.calls.toString());
        assertEquals("HK", cached.response.data.get(0).belongRegion);

        // Past the cache's expiry time the request goes out again.
        advance(301_000);
        Recorder fresh = execute(true);
        assertEquals(2, server.requests(PATH).size());
        assertTrue(fresh.calls.contains("success"));
    }

    /** Records the callbacks in order, marking any that ran off the main thread. */
    static class Recorder implements ResponseListener<List<RegionInfo>> {
        final List<String> calls = new ArrayList<>();
        EntityResponseBean<List<RegionInfo>> response;

        private void add(String name) {
            // A callback that ran off the main looper gets "@background" appended, so the
            // whole-string comparison of the sequence fails.
            calls.add(name + (Looper.myLooper() == Looper.getMainLooper() ? "" : "@background"));
        }

        @Override
        public void onStart() {
            add("start");
        }

        @Override
        public void onSuccess(EntityResponseBean<List<RegionInfo>> response) {
            this.response = response;
            add("success");
        }

        @Override
        public void onFailure(EntityResponseBean<List<RegionInfo>> response) {
            this.response = response;
            add("failure");
        }

        @Override
        public void onFinish(EntityResponseBean<List<RegionInfo>> response) {
            add("finish");
        }
    }
}
