package com.bravonor.adsdk.Utils;

/**
 * Stands in for the Bravonor ad SDK's checks of which network SDKs are present and how new.
 */
public class SdkCompatUtils {
    public static boolean isClassExist(String className) {
        if (className == null || className.length() == 0) {
            return false;
        }
        try {
            Class.forName(className);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Compares dotted versions part by part: 1 when first is newer, -1 when older, 0 when equal. A
     * missing or non-numeric part counts as 0.
     */
    public static int compareVersion(String first, String second) {
        String[] a = first == null ? new String[0] : first.split("\\.");
        String[] b = second == null ? new String[0] : second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
