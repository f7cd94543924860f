/*
 * Wraps the connectivity, telephony and wifi system services, fetched once for a lazily created
 * shared instance, and answers questions about connection state, network type, carrier, proxy and
 * APN. Several features reach platform members that are not public through reflection: the APN
 * table constants, the hotspot state and toggle, the mobile-data flag and the FileDescriptor
 * field. Most of them return a default when an exception is thrown. requestNetwork registers a
 * cellular request whose callback stores the granted Network in the shared network field, and
 * bindSocketToNetwork reads that field. A connected or not-connected flag is written to the prefs
 * inherited from PrefsBase, which listeners can observe through registerListener2.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Proxy;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.zenneto.lib.application.LibApplication;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils extends PrefsBase {

    /**
     * updateWorkState stores only these two values under PREF_KEY_WORK_STATE.
     */
    public static final int NETWORK_TYPE_NONE = 0;
    public static final int NETWORK_TYPE_ANY = 1;

    public static final String PREF_KEY_WORK_STATE = "new_work_state_";
    public ConnectivityManager connectivityManager = null;
    public TelephonyManager telephonyManager = null;
    public WifiManager wifiManager = null;
    public static final String TAG = "NetworkUtils";
    public static volatile NetworkUtils instance = null;
    /**
     * Written only by setNetwork, from the onAvailable callback. It stays null until a requested
     * cellular network has become available.
     */
    public Network network;

    public NetworkUtils() {
        connectivityManager = (ConnectivityManager) LibApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) LibApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        wifiManager = (WifiManager) LibApplication.instance.getSystemService(Context.WIFI_SERVICE);
    }

    public static NetworkUtils getInstance() {
        if (instance == null) {
            synchronized (NetworkUtils.class) {
                if (instance == null) {
                    instance = new NetworkUtils();
                }
            }
        }
        return instance;
    }

    /**
     * An interface counts as a VPN only if it is up, has at least one address, and is named tun0
     * or ppp0. Any Throwable while enumerating gives false.
     */
    public static boolean isVpnConnected() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {

                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }

                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        // The VPN is up
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 得到相应类的某静态域具体值
     *
     * @param clazz     类名
     * @param fieldName 域名
     * @return 具体值
     */
    public static Object getStaticFieldValue(String clazz, String fieldName)
            throws SecurityException, NoSuchFieldException,
            IllegalArgumentException, IllegalAccessException,
            ClassNotFoundException, InstantiationException {
        // getDeclaredField finds only fields declared by that class itself, not inherited ones.
        // Passing null to get works only for static fields. A non-public field throws
        // IllegalAccessException, because accessibility is never changed here.
        Class<?> klass = Class.forName(clazz);
        Field field = klass.getDeclaredField(fieldName);

        // 静态域，无需实例
        return field.get(null);
    }

    /**
     * 热点的状态为枚举类型
     * WIFI_AP_STATE_DISABLING,WIFI_AP_STATE_DISABLED,WIFI_AP_STATE_ENABLING,WIFI_AP_STATE_ENABLED,WIFI_AP_STATE_FAILED
     */
    public enum WifiApState {
        WIFI_AP_STATE_DISABLING, WIFI_AP_STATE_DISABLED, WIFI_AP_STATE_ENABLING,
        WIFI_AP_STATE_ENABLED, WIFI_AP_STATE_FAILED
    }

    /**
     * 通过反射调用 WifiManager 的 getWifiApState()
     */
    private WifiApState getWifiApState() {
        try {
            // Values above 10 are shifted down before being used as an ordinal. For example, 13
            // becomes index 3 (WIFI_AP_STATE_ENABLED), while 2 maps straight to
            // WIFI_AP_STATE_ENABLING. An index outside 0 to 4 throws
            // ArrayIndexOutOfBoundsException, which is caught and reported as
            // WIFI_AP_STATE_FAILED, as is a missing method.
            int stat = (Integer) wifiManager.getClass().getMethod("getWifiApState").invoke(wifiManager);
            if (stat > 10)
                return WifiApState.class.getEnumConstants()[stat - 10];
            else
                return WifiApState.class.getEnumConstants()[stat];
        } catch (Exception e) {
            e.printStackTrace();
            return WifiApState.WIFI_AP_STATE_FAILED;
        }
    }

    /**
     * 得到APN名字的列名
     */
    public static String getApnColumnName() throws SecurityException,
            IllegalArgumentException, NoSuchFieldException,
            IllegalAccessException, ClassNotFoundException,
            InstantiationException {
        return (String) getStaticFieldValue("android.provider.Telephony$Carriers", "APN");
    }

    /**
     * 得到APN表的Uri
     */
    public static Uri getApnUri() throws ClassNotFoundException,
            SecurityException, IllegalArgumentException, NoSuchFieldException,
            IllegalAccessException, InstantiationException {
        return (Uri) getStaticFieldValue("android.provider.Telephony$Carriers", "CONTENT_URI");
    }

    /**
     * 得到Proxy字段的列名
     */
    public static String getProxyColumnName() throws SecurityException,
            IllegalArgumentException, NoSuchFieldException,
            IllegalAccessException, ClassNotFoundException,
            InstantiationException {
        return (String) getStaticFieldValue("android.provider.Telephony$Carriers", "PROXY");
    }

    /**
     * 判断网络是否有代理servername或者代理IP
     */
    public boolean hasProxy(Context context) {
        boolean hasProxy = false;
        String proxyHost = null;
        int proxyPort = 0;

        // From API 14 the JVM proxy properties are read. A missing port becomes -1, so no proxy is
        // reported. A non-numeric port makes Integer.parseInt throw NumberFormatException, which
        // is not caught here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyHost = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyHost = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }

        hasProxy = (!TextUtils.isEmpty(proxyHost)) && (proxyPort != -1);
        return hasProxy;
    }

    /**
     * The result depends only on isNetworkConnected: connected gives NETWORK_TYPE_ANY, otherwise
     * NETWORK_TYPE_NONE. The value is persisted before it is returned.
     */
    public int updateWorkState() {
        int state = NETWORK_TYPE_NONE;
        // 判断网络连接
        if (isNetworkConnected()) {
            if (getActiveNetworkType() == ConnectivityManager.TYPE_WIFI) {

            } else if (getActiveNetworkType() == NETWORK_TYPE_NONE) {
                // 4g网络
                if (is3GNetwork()) {
                }
            }
            state = NETWORK_TYPE_ANY;
        }
        saveWorkState(state);
        return state;
    }

    public void saveWorkState(int state) {
        // apply() commits the change asynchronously, and any listener registered through
        // registerListener2 is notified of the key change.
        prefs.edit().putInt(PREF_KEY_WORK_STATE, state).apply();
    }

    public String getCurrentApn() {
        String apn = null;
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // First pass: the active network's extra info is compared case-insensitively against each
        // row of the carriers table, and the proxy column of the first row whose APN contains it
        // is returned. Any exception in this pass returns null at once instead of falling through
        // to the preferred-APN lookup below.
        if (info != null) {
            try {
                String name = info.getExtraInfo();
                if (name != null) {
                    int apn_ID = -1;
                    int apn_proxy = -1;
                    String proxyValue = null;
                    Cursor cursor = null;
                    // If the query returns null, moveToFirst throws a NullPointerException, which
                    // the outer catch turns into a null result.
                    cursor = LibApplication.instance.getContentResolver().query(getApnUri(), null, null, null, null);
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                // getColumnIndex returns -1 when a column is absent, and getString
                                // then throws. The outer catch turns that into null.
                                apn_ID = cursor.getColumnIndex(getApnColumnName());
                                apn_proxy = cursor.getColumnIndex(getProxyColumnName());
                                apn = cursor.getString(apn_ID).toUpperCase();
                                proxyValue = cursor.getString(apn_proxy);
                                // Substring test: extra info "internet" matches a row whose APN is
                                // "INTERNET.EXAMPLE", because both sides are upper-cased first.
                                if (apn.contains(name.toUpperCase())) {
                                    return proxyValue;
                                }
                            } while (cursor.moveToNext());
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            } catch (Exception e) {
                return null;
            }
        }

        Cursor cr = null;
        try {
            // Reached when there is no active network, no extra info, or no matching row. It
            // returns the proxy column of the first preferred-APN row, or null if there is none or
            // the lookup throws.
            cr = LibApplication.instance.getContentResolver().query(Uri.parse("content://telephony/carriers/preferapn"), null, null, null, null);
            if (cr != null && cr.moveToFirst()) {
                int apn_proxy = cr.getColumnIndex(getProxyColumnName());
                return cr.getString(apn_proxy);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cr != null) {
                cr.close();
            }
        }

        return null;
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean is3GNetwork() {
        // Only the listed types and LTE give true. Any other type, including unknown, gives false.
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_UMTS:// 3G
            case TelephonyManager.NETWORK_TYPE_HSDPA:// 3.5G
            case TelephonyManager.NETWORK_TYPE_HSPA:// 3.5G
            case TelephonyManager.NETWORK_TYPE_HSUPA:// 3.5G
            case TelephonyManager.NETWORK_TYPE_HSPAP:// 3.5G
            case TelephonyManager.NETWORK_TYPE_EVDO_0:// 3.5G
            case TelephonyManager.NETWORK_TYPE_EVDO_A:// 3.5G
            case TelephonyManager.NETWORK_TYPE_EVDO_B:// 3.5G
            case TelephonyManager.NETWORK_TYPE_EHRPD:// 3.5G

            case TelephonyManager.NETWORK_TYPE_LTE:// 4G
                return true;
            default:
                return false;
        }
    }

    public void registerListener2(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener2(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Checks whether a wifi network is connected.
     *
     * @return whether the wifi is connected.
     */
    public boolean isWifiConnected() {
        if (connectivityManager != null) {
            // The type name must equal "WIFI" exactly. The first connected entry with that name
            // ends the scan.
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getTypeName().equals("WIFI") && info[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks whether the wifi is connected and mobile data is enabled.
     */
    public boolean hasNetworkConnection() {
        // Passing null makes isMobileDataEnabled look up getMobileDataEnabled with no parameters.
        return isWifiConnected() && isMobileDataEnabled(null);
    }

    /**
     * Gets the IP address of the WIFI, which should be the local Intranet
     * address.
     *
     * @return the IP address gotten.
     */
    public String getIpAddress2() {
        if (wifiManager != null) {
            // get android phone's wifi ip
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The first octet is held in the lowest byte. For example, 0x0101A8C0 becomes
            // 192.168.1.1. In the last term the shift binds tighter than &, and the mask removes
            // the sign extension when the top byte is 128 or more.
            int ipAddress = wifiInfo.getIpAddress();
            // Zero means no address is assigned, which is reported as an empty string.
            if (ipAddress == 0)
                return "";
            return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "."
                    + (ipAddress >> 24 & 0xFF);
        }
        return "";
    }

    /**
     * Gets the SSID that the wifi is currently connecting or has connected to.
     *
     * @return the SSID.
     */
    public String getSsid() {
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            // The platform returns the SSID in double quotation marks when it decodes as UTF-8, so
            // callers comparing names may need to strip them.
            return info.getSSID();
        }
        return "";
    }

    /**
     * 第一步：关闭或开启WiFi
     * <p>
     * 第二步：设置wifi热点配置信息
     * <p>
     * 第三步：开启或关闭wifi热点
     */
    public boolean enableHotspot(boolean isEnable, String wifiSsid, String wifiPwd) {
        System.out.println("NetworkUtils:开启热点");
        // Wifi is turned off when enabling the hotspot and on when disabling it. This toggle
        // happens before the reflective call, so it is not undone if that call throws and false is
        // returned.
        if (isEnable) {
            //第一步：关闭wifi
            wifiManager.setWifiEnabled(false);
            System.out.println("NetworkUtils:关闭wifi");
        } else {
            //第一步：开启wifi
            wifiManager.setWifiEnabled(true);
        }

        //第二步：设置wifi热点配置信息
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.SSID = wifiSsid;  //设置SSID
        wifiConfiguration.preSharedKey = wifiPwd; //设置wifi热点密码
        // Only WPA_PSK key management is set on the configuration.
        wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK); //开启哪些模式
        try {
            //通过反射执行setWifiApEnabled
            Boolean isSuccess = (Boolean) wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
                    .invoke(wifiManager, wifiConfiguration, isEnable);

            return isSuccess;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 如果当前wifi开启热点时，热点的状态为true,否则为false
     */
    public boolean isWifiApEnabled() {
        // Only the exact ENABLED state counts, so ENABLING, DISABLING and any reflection failure
        // all give false.
        return getWifiApState() == WifiApState.WIFI_AP_STATE_ENABLED;
    }

    /**
     * 单独请求网络
     */
    @TargetApi(21)
    public void requestNetwork() {
        Log.d(TAG, "start requestNetwork");
        // This local variable shadows the field and fetches the service again from the
        // application.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                LibApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();

        // 设置请求的网络能力
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

        // 请求的网络类型
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);

        // 创建一个NetworkRequest对象
        NetworkRequest networkRequest = builder.build();

        // 网络回调
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                NetworkUtils.setNetwork(NetworkUtils.this, network);

                Log.d(TAG, "onAvailable = " + network.toString());
            }

            @Override
            public void onLosing(Network network, int maxMsToLive) {
                super.onLosing(network, maxMsToLive);

                Log.d(TAG, "onLosing = " + network.toString());
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);

                Log.d(TAG, "onLost = " + network.toString());
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();

                Log.d(TAG, "onUnavailable");
            }
        };

        // 注册网络回调
        connectivityManager.requestNetwork(networkRequest, networkCallback);
    }

    @TargetApi(23)
    public void bindSocketToNetwork(int socketfd) {
        Log.d(TAG, "start bindSocketToNetwork--1 mNetWork = " + network);
        // Does nothing until onAvailable has stored a network, and does nothing below API 23.
        if (network != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FileDescriptor fileDescriptor = new FileDescriptor();
            try {
                // 通过反射设置描述符
                Field field = FileDescriptor.class.getDeclaredField("descriptor");
                field.setAccessible(true);
                field.setInt(fileDescriptor, socketfd);
                network.bindSocket(fileDescriptor);
                Log.d(TAG, "bindSocketToNetwork success: network = " + network + "+，socketfd = " + socketfd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static so that the anonymous callback can assign the field on the given instance. It returns
     * the same network it was passed.
     */
    public static Network setNetwork(NetworkUtils networkUtils, Network network) {
        networkUtils.network = network;
        return network;
    }

    // 获得当前的网络状态
    public int getActiveNetworkType() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // -1 means there is no active network or it is neither connected nor connecting. Otherwise
        // the result is a ConnectivityManager TYPE_ constant, and TYPE_MOBILE is 0.
        if (info == null || !info.isConnectedOrConnecting()) {
            return -1;
        } else {
            return info.getType();
        }
    }

    public int getApnType() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnectedOrConnecting()) {

            String apnName = info.getExtraInfo();

            if (apnName != null && !apnName.equals("cmnet") && !apnName.equals("cmwap")
                    && !apnName.equals("3gwap") && !apnName.equals("3gnet") && !apnName.equals("uniwap")) {
                apnName.equals("uninet");
            }
        }
        return -1;
    }

    /**
     * 判断手机移动数据是否开启
     */
    public boolean isMobileDataEnabled(Object[] args) {
        boolean isOpen = false;
        try {
            // Returns false straight away when isSimReady reports no card. Any reflection failure,
            // including a missing method or an argument mismatch, leaves isOpen false.
            if (isSimReady() == false) {//没有sim卡
                return false;
            }
            Class cmClass = connectivityManager.getClass();
            Class[] argClasses = null;
            if (args != null) {
                // With non-null args, the looked-up method must take a single parameter of the
                // args array's class.
                argClasses = new Class[]{args.getClass()};
            }

            Method method = cmClass.getMethod("getMobileDataEnabled",
                    argClasses);

            isOpen = (Boolean) method.invoke(connectivityManager, args);
        } catch (Exception e) {

        }

        return isOpen;
    }

    /**
     * Blocks the calling thread for about two seconds at most and then checks once more. An
     * interrupt cuts the wait short and goes straight to the second check.
     */
    public boolean waitForNetwork() {
        boolean hasConnection = isNetworkConnected();
        if (!hasConnection) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            hasConnection = isNetworkConnected();
        }

        return hasConnection;
    }

    /**
     * 判断手机是否插有Sim卡
     */
    public boolean isSimReady() {
        int SimState = telephonyManager.getSimState();

        // Only UNKNOWN and ABSENT count as no SIM. Locked states such as PIN_REQUIRED are treated
        // as present.
        if (SimState == TelephonyManager.SIM_STATE_UNKNOWN || SimState == TelephonyManager.SIM_STATE_ABSENT) {
            return false;
        }

        return true;
    }

    // 按 SIM 运营商编码返回运营商
    public CarrierType getCarrier() {
        String simOperator = telephonyManager.getSimOperator();
        if (TextUtils.isEmpty(simOperator)) {
            return CarrierType.Other;
        }

        // The operator string is parsed as one decimal number. For example, "46001" becomes 46001
        // and falls into the second group. A non-numeric string throws NumberFormatException,
        // which is not caught.
        int mcc_mnc = Integer.parseInt(simOperator);

        if (mcc_mnc == 46000 || mcc_mnc == 46002 || mcc_mnc == 46004 || mcc_mnc == 46007 || mcc_mnc == 46008) {
            return CarrierType.Mobile;
        }

        if (mcc_mnc == 46001 || mcc_mnc == 46006 || mcc_mnc == 46009) {
            return CarrierType.Unicom;
        }

        if (mcc_mnc == 46003 || mcc_mnc == 46005 || mcc_mnc == 46011) {
            return CarrierType.Telecom;
        }

        if (mcc_mnc == 46020) {
            return CarrierType.Tietong;
        }

        return CarrierType.Other;
    }

    public enum CarrierType {
        Mobile("移动"), Unicom("联通"), Telecom("电信"), Tietong("铁通"), Other("其他");

        /**
         * Display text for each constant, returned by getLabel.
         */
        public final String label;

        CarrierType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return this.label;
        }
    }

}
