package stubs.vpn;

import com.ss.android.ui.LocalVpnService;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowVpnService;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stands in for libproxyjni, the native proxy behind LocalVpnService's startProxy, stopProxy and
 * closeProxy, which can't be had on the test host. Robolectric sends the service's native methods
 * here once com.ss.android.ui.LocalVpnService is instrumented (its System.loadLibrary call then
 * does nothing) and this class is a registered shadow.
 * <p>
 * startProxy connects to the speed-up server that the proxy JSON names (serverHost, serverPort)
 * and reports through LocalVpnService.onConnectState as the library does: state 1 with code 0 and
 * the measured delay when the server accepts, code -1 when it doesn't. stopProxy reports code 4
 * (stopped) for a started proxy; closeProxy drops it without a report. No packets are forwarded.
 * It extends ShadowVpnService so the service keeps the framework's shadow behaviour.
 */
@Implements(LocalVpnService.class)
public class ProxyJniStandIn extends ShadowVpnService {
    public static final int CONNECT_TIMEOUT = 3000;
    public static volatile boolean running;

    @Implementation
    protected final void startProxy(String proxyJson, int fd, int mtu, String user, int mappingId, String serverJson,
            String configJson, String customConfig, String savePath) {
        try {
            JSONObject proxy = new JSONObject(proxyJson);
            long start = System.currentTimeMillis();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(proxy.optString("serverHost"), proxy.optInt("serverPort")), CONNECT_TIMEOUT);
            }
            running = true;
            LocalVpnService.onConnectState(1, new JSONObject().put("code", 0)
                    .put("delay", System.currentTimeMillis() - start).put("loss", 0).toString());
        } catch (Exception e) {
            try {
                LocalVpnService.onConnectState(1, new JSONObject().put("code", -1).put("msg", String.valueOf(e)).toString());
            } catch (Exception ignored) {
                // JSONObject.put only throws for non-finite numbers
            }
        }
    }

    @Implementation
    protected final void stopProxy() {
        if (running) {
            running = false;
            LocalVpnService.onConnectState(1, "{\"code\":4}");
        }
    }

    @Implementation
    protected final void closeProxy() {
        running = false;
    }

    @Resetter
    public static void reset() {
        running = false;
    }
}
