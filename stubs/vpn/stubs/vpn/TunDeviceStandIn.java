package stubs.vpn;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the tun device behind VpnService.Builder, which the test host doesn't have (the
 * framework's builder needs libcore's address parser and the system VPN service). Addresses,
 * routes and DNS servers are taken as given; an allowed application must be installed, as on a
 * device, and is kept in allowedApplications. establish() opens a temporary file as the tunnel's
 * descriptor.
 */
@Implements(VpnService.Builder.class)
public class TunDeviceStandIn {
    public static final List<String> allowedApplications = new CopyOnWriteArrayList<>();

    @RealObject
    public VpnService.Builder realBuilder;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        allowedApplications.add(packageName);
        return realBuilder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        File tun = File.createTempFile("tun", null);
        tun.deleteOnExit();
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }

    @Resetter
    public static void reset() {
        allowedApplications.clear();
    }
}
