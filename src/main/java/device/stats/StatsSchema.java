/*
 * Defines the string keys used as column or field names for recorded statistics. The entries cover
 * step timing, result codes, SDK details and device and network attributes.
 */
package device.stats;

public interface StatsSchema {
    /**
     * Each constant's value is the literal name stored or looked up, so renaming a value changes
     * what existing data is matched against.
     */
    interface Fields {
        String ID = "id";
        String STEP_TIME = "stepTime";
        String INNER_CODE = "innerCode";
        String INNER_DESC = "innerDesc";
        String BEGIN_TIME = "beginTime";
        String COST_TIME = "costTime";
        String UUID = "uuid";
        String RES_CODE = "resCode";
        String RES_DESC = "resDesc";
        String STATUS = "status";
        String COUNT = "count";
        String SDK_VERSION = "sdkVersion";
        String SDK_MODE = "sdkMode";
        String APP_PLATFORM = "appPlatform";
        String SID = "sid";
        /**
         * These five keys use upper-case values, unlike the camelCase values around them; code
         * comparing keys as Java strings must use them exactly as written.
         */
        String DID = "DID";
        String TELCOM = "telcom";
        String IMSI = "IMSI";
        String ICCID = "ICCID";
        String IMEI = "IMEI";
        String MAC = "MAC";
        String NETWORK = "network";
        String IP = "ip";
        String DBM = "dbm";
        String WIFI_DBM = "wifidbm";
        String DEVICE = "device";
        String OS_VERSION = "osVersion";
        String ROM_VERSION = "romVersion";
        String DEVICE_NAME = "deviceName";
        String OAID = "oaid";
        String METHOD = "method";
        String PROCESS_NAME = "processName";
    }
}
