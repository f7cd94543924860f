/*
 * Picks an identifier provider for the device manufacturer and drives it in a fixed order:
 * isAvailable, then isSupported, then getOaid, each step only if the one before it succeeded. The
 * outcome of the last check is kept in instance fields. Provider exceptions are swallowed, so
 * callers get null instead. prefetchOaid runs the lookup on a new thread and stores the result in
 * IdPrefs. getInstance hands out one helper, created on first use.
 */
package oaid.provider;

import android.content.Context;
import android.os.Build;

import sdk.core.oaid.prefs.IdPrefs;

public class OaidHelper {
    public IdProvider provider;
    public boolean available = false;
    public boolean supported = false;
    public Context appContext;

    public OaidHelper() {
        // The factory receives the manufacturer name in upper case.
        this.provider = IdProviderFactory.forManufacturer(Build.MANUFACTURER.toUpperCase());
    }

    private String fetchOaid(Context context) {
        checkSupport(context);
        if (supported) {
            return readOaid();
        } else {
            return null;
        }
    }

    private void checkSupport(Context cxt) {
        if (provider != null) {
            if (cxt != null) {
                // The application context is kept rather than the one passed in. With a null
                // context, appContext keeps whatever an earlier call stored.
                appContext = cxt.getApplicationContext();
            }
        }
        // checkAvailable returns false when appContext or provider is null, which guards the
        // provider call on the next lines.
        available = checkAvailable();
        // supported is only written when the provider is available. Otherwise it keeps the value
        // from an earlier call.
        if (available) {
            supported = provider.isSupported(appContext);
        }
    }

    private boolean checkAvailable() {
        boolean providerAvailable = false;
        try {
            if (appContext != null && provider != null) {
                providerAvailable = provider.isAvailable(appContext);
            }
        } catch (Throwable t) {
        }
        return providerAvailable;
    }

    public static OaidHelper instance;

    public static OaidHelper getInstance() {
        if (instance == null) {
            instance = new OaidHelper();
        }
        return instance;
    }

    private String readOaid() {
        String oaid = null;
        try {
            // supported is checked again so that readOaid never reaches the provider unless the
            // support step succeeded.
            if (appContext != null && provider != null && supported) {
                oaid = provider.getOaid(appContext);
            }
        } catch (Throwable t) {
        }
        return oaid;
    }

    public void prefetchOaid(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String oaid = queryOaid(OaidHelper.this, context);
                    // The result is stored even when it is null. Failures in either step are
                    // dropped.
                    IdPrefs.putString(context, IdPrefs.KEY_OAID, oaid);
                } catch (Exception e) {
                }
            }
        }).start();
    }

    public static String queryOaid(OaidHelper helper, Context context) {
        return helper.fetchOaid(context);
    }
}
