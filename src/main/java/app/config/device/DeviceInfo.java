/*
 * Builds one DeviceInfo lazily, and its constructor reads hardware, build, telephony, network and
 * app-package values into public fields through init, turning empty strings into the text "null".
 * The identifier methods read telephony and system properties on demand. getDeviceId caches a
 * non-empty telephony ID in deviceId, while getSessionId and getUniqueId store their values in the
 * MACHINE_INFO SharedPreferences so later calls return the stored value. getUniqueId hashes the
 * serial, the device ID or a random UUID, and the WLAN MAC with MD5. The other helpers are
 * independent queries; getPhoneType2 and getImsi depend on the context that init stores.
 */
package app.config.device;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.util.Md5Utils;

import com.zenneto.ocr.base.OcrApplication;

import java.io.File;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 设备信息收集单例类
 * 收集设备硬件、系统、应用相关信息，并通过 MD5 生成唯一标识
 *
 * 包含的功能:
 *      - 设备硬件信息（品牌、型号、CPU架构、分辨率）
 *      - 系统版本信息（SDK版本、Android版本）
 *      - 存储信息（内部/外部存储）
 *      - Sensor 检测
 *      - Session ID 生成与持久化
 *      - Unique ID 生成（基于硬件信息的MD5）
 *      - URL 编码工具
 *
 * 使用示例:
 *      String id = DeviceInfo.getInstance().getUniqueId(context);
 *      String sessionId = DeviceInfo.getInstance().getSessionId(context);
 *
 * 注意: 未申请对应权限时部分信息可能返回默认值
 *
 */
public class DeviceInfo {

    // ==================== 单例 ====================

    public static final String PREFS_NAME = "MACHINE_INFO";
    /**
     * Set by getInstance on its first call and returned unchanged afterwards.
     */
    public static DeviceInfo instance;
    /**
     * Reassigned by getSessionId and getUniqueId from whichever context each call receives.
     */
    public SharedPreferences prefs;

    // ==================== 设备信息字段 ====================

    public Context context;
    /**
     * Stays empty until getDeviceId reads a non-empty telephony ID. The all-zero fallback is never
     * stored here, so later calls try telephony again.
     */
    public String deviceId = "";
    public String imsi = "";
    public String macAddress;
    public String manufacturer = "";
    public String model = "";
    public String device = "";
    /**
     * These defaults remain only until readBuildInfo overwrites them from Build and the display
     * metrics during init.
     */
    public int sdkInt = 3;
    public int densityDpi = 160;
    public String wifiMac = "";
    public String serialNumber = "";
    /**
     * These placeholders are replaced by readBuildInfo unless an exception is thrown inside its
     * try block before the matching assignment.
     */
    public String hardware = "default";
    public String display = "unknown";
    public String release;
    public String osVersion = "unknown";
    public String board = "unknown";
    public String screenResolution = "";
    /**
     * True when cpuAbi contains "armeabi". For example, "armeabi-v7a" and "armeabi" both match,
     * but "arm64-v8a" does not.
     */
    public boolean isArmeabi;
    public int versionCode = 0;
    public String versionName;
    public String cpuAbi = "";

    // ==================== 静态常量 ====================

    public static final String TAG = "MachineInfo";
    public static final String ABI_ARMEABI = "armeabi";

    // ==================== 构造 ====================

    public DeviceInfo() {
        // The whole collection runs at construction, so the first getInstance call performs the
        // telephony, package, display and network reads.
        init(OcrApplication.getInstance());
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * The first call constructs and initializes the instance; every later call returns that same
     * object.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    // ==================== 内部辅助方法 ====================

    /**
     * 获取 WLAN MAC 地址
     *
     * @return WLAN MAC 字符串，获取失败返回 null
     */
    private String getWifiMac() {
        try {
            // Scans the interfaces and returns at the first one named wlan0, ignoring case. If no
            // such interface exists or enumeration throws, the method falls through to null.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;

                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 interface with no readable hardware address gives an empty string, which
                // callers can tell apart from the null returned when there is no wlan0.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon. For example, bytes
                    // 0x0A and 0xFF build "0A:FF:", and the trailing colon is removed next.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * 读取屏幕分辨率
     *
     * @return 格式为"高x宽"的分辨率字符串
     */
    private String readScreenResolution() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Height comes first, so a display reporting 1080 pixels wide and 2340 tall gives
        // "2340x1080".
        return dm.heightPixels + "x" + dm.widthPixels;
    }

    /**
     * 若字符串为空，用 "null" 占位
     *
     * @param value 原始字符串
     * @return 非空字符串或 "null" 占位
     */
    private String defaultIfEmpty(String value) {
        // Both null and empty input come back as the four-letter string "null"; any other value is
        // returned unchanged.
        String result = "null";
        if (!TextUtils.isEmpty(value)) {
            result = value;
        }
        return result;
    }

    /**
     * 读取 Build 相关信息（品牌、型号、SDK 版本等）
     */
    private void readBuildInfo() {
        try {
            // All reads share one try block, so if an earlier read throws, every later field keeps
            // its default.
            densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            sdkInt = Build.VERSION.SDK_INT;
            release = Build.VERSION.RELEASE;
            defaultIfEmpty(release);

            manufacturer = defaultIfEmpty(Build.MANUFACTURER);
            model = defaultIfEmpty(Build.MODEL);
            device = defaultIfEmpty(Build.DEVICE);
            hardware = defaultIfEmpty(Build.HARDWARE);
            display = defaultIfEmpty(Build.DISPLAY);
            osVersion = defaultIfEmpty(Build.VERSION.RELEASE);
            board = defaultIfEmpty(Build.BOARD);
            board = defaultIfEmpty(board);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取电话管理器中的设备标识（IMEI 或 SIM 序列号）
     *
     * @return IMEI 或 SIM 序列号字符串
     */
    @SuppressLint("MissingPermission")
    private String readTelephonyId() {
        // Prefers getDeviceId and falls back to the SIM serial when that is empty. An exception
        // returns whatever value was assigned before it, which starts as the empty string.
        String result = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            result = tm.getDeviceId();
            if (TextUtils.isEmpty(result)) {
                result = tm.getSimSerialNumber();
            }
        } catch (Exception e) {
        }
        return result;
    }

    // ==================== 公开 API ====================

    /**
     * 获取设备 IMEI / 设备 ID
     *
     * @return 设备 ID，无法获取则返回默认值
     */
    public String getDeviceId() {
        // A cached value wins, so telephony is queried again only while no non-empty ID has been
        // found.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        String result = readTelephonyId();
        if (TextUtils.isEmpty(result)) {
            // Sixteen zeros mark a missing ID; getUniqueId tests for this exact string.
            result = "0000000000000000";
        } else {
            deviceId = result;
        }

        return result;
    }

    /**
     * 获取 IMSI（国际移动用户识别码）
     *
     * @return IMSI 字符串，无法获取则返回空字符串
     */
    @SuppressLint("MissingPermission")
    public String getImsi() {
        String result = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            result = tm.getSubscriberId();
        } catch (Exception e) {
        }
        // A null subscriber ID and a failed lookup both end up as the empty string.
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        return "";
    }

    /**
     * 读取设备序列号
     *
     * @return 序列号字符串，读取失败时返回随机 UUID
     */
    public String readSerialNumber() {
        try {
            // Reads ro.serialno through SystemProperties.get by reflection and returns the
            // property as it is, possibly empty. Any reflection failure returns a fresh random
            // UUID, which differs on every call.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            String serial = (String) method.invoke(null, "ro.serialno");
            return serial;
        } catch (Exception e) {
            return UUID.randomUUID().toString();
        }
    }

    /**
     * 获取外部存储可用容量（字节）
     *
     * @return 可用字节数，无存储时返回 -1
     */
    public long getExternalAvailableBytes() {
        // Returns -1 whenever the external storage state is anything other than mounted.
        if (DeviceInfo.isExternalStorageMounted()) {
            File storageDir = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(storageDir.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Multiplies the available block count by the block size as longs. For example,
            // 1,000,000 blocks of 4096 bytes give 4,096,000,000.
            return availableBlocks * blockSize;
        } else {
            return -1;
        }
    }

    /**
     * 获取或生成 Session ID
     *
     * @param context 上下文
     * @return Session ID 字符串
     */
    public String getSessionId(Context context) {
        // A new UUID is created and saved only when the stored key is missing or empty, so the
        // same ID is returned across restarts.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString("sessionId", "");
        if (TextUtils.isEmpty(id)) {
            id = String.valueOf(UUID.randomUUID());
            prefs.edit().putString("sessionId", id).apply();
        }
        return id;
    }

    /**
     * 获取或生成全局唯一 ID（基于设备信息的 MD5）
     *
     * @param context 上下文
     * @return MD5 字符串
     */
    public String getUniqueId(Context context) {
        // The ID is computed once and then read back from preferences, so later changes to the
        // serial, telephony ID or MAC do not alter it.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String result = prefs.getString("uniqueId", "");
        if (TextUtils.isEmpty(result)) {
            String serialno = readSerialNumber();
            String deviceId = getDeviceId();
            StringBuilder key = new StringBuilder();
            key.append(serialno);
            // A random UUID is mixed in only when the device ID equals getDeviceId's fallback and
            // the serial is empty, "unknown" or "00000000", so such devices still get distinct keys.
            if ("0000000000000000".equals(deviceId) && (TextUtils.isEmpty(serialno)
                    || "unknown".equalsIgnoreCase(serialno) || "00000000".equals(serialno))) {
                key.append(UUID.randomUUID());
            } else {
                key.append(deviceId);
            }
            // getWifiMac can return null, which StringBuilder appends as the text "null".
            key.append(getWifiMac());
            // The MD5 covers the serial, then the device ID or UUID, then the MAC, concatenated
            // with no separators.
            result = Md5Utils.md5OfString(key.toString());
            prefs.edit().putString("uniqueId", result).apply();
        }
        return result;
    }

    /**
     * 获取应用版本号（versionCode）
     *
     * @param context 上下文
     * @return 版本号
     */
    public int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
        }
        // Returns 0 when the package lookup throws.
        return 0;
    }

    /**
     * 获取应用版本名（versionName）
     *
     * @param context 上下文
     * @return 版本名字符串
     */
    public String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
        }
        // Returns an empty string when the package lookup throws.
        return "";
    }

    /**
     * 初始化设备信息
     *
     * @param context Application 上下文
     */
    public void init(Application context) {
        // Must be assigned first, because getImsi, readScreenResolution, readBuildInfo and the
        // later helpers all read this field.
        this.context = context;
        // An unavailable IMSI is stored as "null" rather than as an empty string.
        imsi = defaultIfEmpty(getImsi());
        serialNumber = defaultIfEmpty(readSerialNumber());
        versionCode = getVersionCode(this.context);
        versionName = defaultIfEmpty(getVersionName(this.context));
        cpuAbi = defaultIfEmpty(Build.CPU_ABI);
        // Depends on cpuAbi having just been set, which is always non-null here because of
        // defaultIfEmpty.
        isArmeabi = cpuAbi.contains(ABI_ARMEABI);
        screenResolution = defaultIfEmpty(readScreenResolution());
        readBuildInfo();
        macAddress = defaultIfEmpty(getWifiMac());
    }

    /**
     * 获取内部存储可用容量（字节）
     *
     * @return 可用字节数
     */
    public long getInternalAvailableBytes() {
        // Measures the partition that holds the data directory rather than external storage.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * 获取电话类型
     *
     * @return TelephonyManager.PHONE_TYPE_* 常量，获取失败返回 -1
     */
    public int getPhoneType2() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any failure, such as an unavailable service, returns -1 instead of a phone type.
            return tm.getPhoneType();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 检查设备是否拥有可用 Sensor
     *
     * @param context 上下文
     * @return true 表示有 Sensor
     */
    public boolean hasSensor(Context context) {
        SensorManager sManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Returns true whenever the system supplies a SensorManager; it does not query for any
        // particular sensor.
        if (sManager != null) {
            return true;
        }
        return false;
    }

    /**
     * URL 编码（UTF-8 优先，失败时降级默认编码）
     *
     * @param input 原始字符串
     * @return URL 编码后的结果
     */
    public String urlEncode(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        try {
            // Encodes as UTF-8, turning spaces into "+": for example, "a b&c" becomes "a+b%26c".
            // The one-argument form is used only if this call throws.
            return URLEncoder.encode(input, "utf-8");
        } catch (Exception e) {
            return URLEncoder.encode(input);
        }
    }

    /**
     * 获取固定的库版本号
     *
     * @param context 上下文
     * @return 版本号
     */
    public int getLibraryVersion(Context context) {
        // Returns a fixed constant whatever context is passed.
        return 2019011510;
    }
}
