/*
 * Holds the build's compile-time constants: version code and name, channel, keys and app
 * identifiers, build type, debug flag, device identifier and package name. Java inlines these
 * constant values into any class that reads them.
 */
package app.common.service;

public final class AppConfig {
    public static final int VERSION_CODE = 2024032015;
    public static final String VERSION_NAME = "3.1";
    public static final String CHANNEL_ID = "19c59fd0";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_CODE = "YOUR_APP_ID";
    public static final boolean DEBUG = false;
    public static final String DEVICE_ID = "2dd2a6f6c3ed";
    public static final String PACKAGE_NAME = "com.zenneto";
}
