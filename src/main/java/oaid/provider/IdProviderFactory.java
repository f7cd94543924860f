package oaid.provider;

/**
 * Picks the OAID provider for a device maker (given in upper case); makers without a provider give
 * null.
 */
public class IdProviderFactory {
    public static IdProvider forManufacturer(String manufacturer) {
        if (manufacturer == null) {
            return null;
        }
        switch (manufacturer) {
            case "XIAOMI":
            case "REDMI":
            case "BLACKSHARK":
                return new ReflectIdProvider();
            case "VIVO":
                return new VivoIdProvider();
            case "OPPO":
            case "ONEPLUS":
            case "REALME":
                return new ServiceIdProvider("com.heytap.openid", "com.heytap.openid.IdentifyService",
                        "action.com.heytap.openid.OPEN_ID_SERVICE", "com.heytap.openid.IOpenID");
            default:
                return null;
        }
    }
}
