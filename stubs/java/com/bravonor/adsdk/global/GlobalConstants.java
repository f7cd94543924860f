package com.bravonor.adsdk.global;

/**
 * Stands in for the Bravonor ad SDK's shared state: screen size (set by AdCenter.init and
 * ViewUtils.prepare), the load/show split switch and the last touch of an API ad.
 */
public class GlobalConstants {
    /**
     * When true a loaded splash waits for the caller to show it; the stand-in SDK shows at once.
     */
    public static boolean IS_LOADSHOW_SPLIT = false;
    public static int Width;
    public static int Height;
    public static String JH_APPID = "";
    public static String JH_SW = "";
    public static String JH_SH = "";
    public static String JH_DTS = "", JH_STS = "", JH_ADX = "", JH_DX = "", JH_ADY = "", JH_DY = "", JH_SDX = "", JH_SDY = "";
    public static String JH_UTS = "", JH_ETS = "", JH_AUX = "", JH_UX = "", JH_AUY = "", JH_UY = "", JH_SUX = "", JH_SUY = "";
}
