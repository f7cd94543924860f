/*
 * Gets the identifier by binding to a service in a target package and making one binder call. The
 * call carries this app's package name, the SHA-1 hex of its first signing certificate and an
 * action string. isAvailable checks that the target package is installed with a version code of at
 * least 1. isSupported builds the intent and binds, blocking until connected. getOaid then runs
 * the transaction and unbinds once it gets a non-empty value. The latch, the cached identifier and
 * the availability flags are static and shared by every instance.
 */
package oaid.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

public class ServiceIdProvider implements IdProvider{
    /**
     * The count of one is used up by the first connection and never reset. After that, every later
     * await in the process returns immediately.
     */
    public static final CountDownLatch _server = new CountDownLatch(1);
    public static String cachedOaid;
    public static boolean cachedAvailable;
    public static boolean checked = false;
    public String targetPackage;
    public String targetClass;
    public String action;
    public String cachedSignatureHash;
    public String interfaceDescriptor;

    public ServiceIdProvider(String targetPackage, String targetClass, String action, String interfaceDescriptor) {
        this.targetPackage = targetPackage;
        this.targetClass = targetClass;
        this.action = action;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    public String packageName;
    public String getPackageName(Context context) {
        // The package name of the first context seen is kept for the life of the instance.
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    public OaidServiceConnection connection;
    @Override
    public boolean isSupported(Context context) {
        if (context == null || TextUtils.isEmpty(targetPackage)) {
            return false;
        }
        if (connection == null) {
            connection = new OaidServiceConnection(interfaceDescriptor, _server);
        }
        Intent intent = new Intent();
        // Without a class name the intent names only the package and lets the system resolve the
        // service inside it. With a class name it names the exact component.
        if (TextUtils.isEmpty(targetClass)) {
            intent.setPackage(targetPackage);
        } else {
            intent.setComponent(new ComponentName(targetPackage, targetClass));
        }
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        // When the bind succeeds this blocks until the service connects, so isSupported must not
        // run on the callback thread.
        return connection.connect(context, intent);
    }

    public String getFallbackOaid(Context context) {
        return null;
    }

    public String getSignatureHash(Context context) {
        if (TextUtils.isEmpty(cachedSignatureHash)) {
            try {
                String pn = getPackageName(context);
                if (!TextUtils.isEmpty(pn)) {
                    PackageManager pm = context.getPackageManager();
                    // Only the first signature is hashed. A missing package, empty signatures or a
                    // digest failure leaves the cache empty, and the next call tries again.
                    PackageInfo pi = pm.getPackageInfo(pn, PackageManager.GET_SIGNATURES);
                    if (pi != null) {
                        Signature[] sigs = pi.signatures;
                        if (sigs != null && sigs.length > 0) {
                            byte[] sig = sigs[0].toByteArray();
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                            byte[] hashValue = messageDigest.digest(sig);
                            StringBuilder sb = new StringBuilder();
                            for (byte b : hashValue) {
                                // Setting bit 8 forces three hex digits so that substring(1, 3)
                                // keeps a leading zero. For example, byte 0x0A gives "10a", which
                                // yields "0a". Byte -1 masks to 0xFF, giving "1ff" and "ff". The
                                // 20-byte SHA-1 digest becomes 40 characters.
                                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                            }
                            cachedSignatureHash = sb.toString();
                        }
                    }
                }
            } catch (Throwable t) {
                //ignore
            }
        }
        return cachedSignatureHash;
    }

    public String getSecondaryOaid(Context context) {
        return null;
    }

    @Override
    public String getOaid(Context context) {
        if (TextUtils.isEmpty(cachedOaid)) {
            if (connection != null) {
                IdServiceProxy service = connection.getService();
                if (service != null) {
                    try {
                        // An empty signature hash or package name is left out of the call by
                        // transactString, which shifts the order of the remaining strings.
                        cachedOaid = service.transactString(getPackageName(context), getSignatureHash(context), getAction(), getTransactionCode());
                        // The service is unbound only after a non-empty reply, so an empty reply
                        // keeps the binding open for another attempt.
                        if (!TextUtils.isEmpty(cachedOaid)) {
                            context.unbindService(connection);
                        }
                    } catch (Throwable e) {
                        // ignore;
                    }
                }
            }
        }
        return cachedOaid;
    }

    @Override
    public boolean isAvailable(Context context) {
        if (checked) {
            return cachedAvailable;
        }
        if (context == null || TextUtils.isEmpty(targetPackage)) {
            cachedAvailable = false;
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                // An uninstalled package makes getPackageInfo throw, which lands in the catch and
                // returns false without caching.
                PackageInfo pi = pm.getPackageInfo(targetPackage, 0);
                // From API 28 the long version code is read. This branch returns without setting
                // checked or cachedAvailable, so on those versions every call queries the package
                // manager again.
                if (Build.VERSION.SDK_INT >= 28) {
                    if(pi == null || pi.getLongVersionCode() < 1) {
                        return false;
                    }
                    return true;
                } else {
                    cachedAvailable = pi != null && pi.versionCode >= 1;
                }
            } catch (Throwable t) {
                return false;
            }
        }
        checked = true;
        return cachedAvailable;
    }

    /**
     * getOaid sends this action string. It is fixed here, alongside the transaction code below.
     */
    public String getAction() {
        return "OUID";
    }

    public int getTransactionCode() {
        return 1;
    }
}
