/*
 * Identifies the device's vendor system variant. It probes vendor system properties through a
 * getprop process in a fixed order, then checks Build.DISPLAY, and finally falls back to
 * Build.MANUFACTURER. Both the detected name and the raw text behind it are cached in static
 * fields. Every isX check, getRomName and getRomInfo go through checkRom, so only the first call
 * starts processes and later calls compare against the cached name. The class also sets status bar
 * flags on an activity and tests Build.DISPLAY against a version pattern.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 判断 Rom 的工具类
 * <p>
 */

public class RomUtils {

    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_QIKU = "QIKU";

    public static final String ROM_LABEL = "Rom";

    public static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    public static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    public static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    public static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    public static final String PROP_VIVO_VERSION = "ro.vivo.os.version";

    /**
     * Holds the matched property value, which keeps the trailing newline added by
     * execShellCommand, or Build.DISPLAY, or "unknown" when only the manufacturer fallback
     * matched.
     */
    public static String cachedRomInfo;
    /**
     * 拿到的 rom 类型
     */
    public static String cachedRom;

    /**
     * 检测 MIUI
     *
     * @return 是否为 MIUI 系统
     */
    public static boolean isMiui() {
        return checkRom(ROM_MIUI);
    }

    /**
     * 检测 EMUI
     *
     * @return 是否为 EMUI 系统
     */
    public static boolean isEmui() {
        return checkRom(ROM_EMUI);
    }

    /**
     * 检测 Flyme
     *
     * @return 是否为 Flyme 系统
     */
    public static boolean isFlyme() {
        return checkRom(ROM_FLYME);
    }

    /**
     * 检测 OPPO
     *
     * @return 是否为 OPPO 系统
     */
    public static boolean isOppo() {
        return checkRom(ROM_OPPO);
    }

    /**
     * 检测 SMARTISAN
     *
     * @return 是否为 坚果 系统
     */
    public static boolean isSmartisan() {
        return checkRom(ROM_SMARTISAN);
    }


    /**
     * 检测 VIVO
     *
     * @return 是否为 VIVO 系统
     */
    public static boolean isVivo() {
        return checkRom(ROM_VIVO);
    }

    /**
     * 检测 奇酷
     *
     * @return 是否为 奇酷 系统
     */
    public static boolean isQiku() {
        // Also accepts "360" because, when no property matches, cachedRom is the upper-cased
        // manufacturer.
        return checkRom(ROM_QIKU) || checkRom("360");
    }

    /**
     * 获取厂商
     *
     * @return
     */
    public static String getRomName() {

        if (cachedRom == null) {
            // An empty target matches nothing and is used only to fill the cache.
            checkRom("");
        }

        return cachedRom;
    }

    /**
     * 设置显示/隐藏 状态栏字体颜色
     * 传入Activity
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        View decorView = activity.getWindow().getDecorView();

        // setSystemUiVisibility replaces the whole flag set, so any other flags set earlier on the
        // decor view are cleared. In dark mode the light-status-bar flag asks the system for dark
        // status icons.
        if (darkMode) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * @return 是否是 Flyme OS
     */
    public static boolean isFlymeOs() {
        String displayId = Build.DISPLAY;
        if (!TextUtils.isEmpty(displayId) && displayId.contains("Flyme")) {
            String[] displayIdArray = displayId.split(" ");

            for (String temp : displayIdArray) { // 版本号需从 4.X 开始
                // The token must start with a digit from 4 to 9, followed by at least two
                // dot-separated parts. "5.1.2" matches, "4.5" fails for lack of a second dot, and
                // "10.1" fails because its second character is not a dot.
                if (temp.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    /**
     * 通过 getprop 读取系统属性
     *
     * @return
     */
    public static String getSystemProperty(String propName) {
        return execShellCommand("getprop" + " " + propName);
    }

    public static boolean checkRom(String romAim) {
        // Once set, the cached name is never recomputed, so each later check is only a string
        // comparison.
        if (cachedRom != null) {
            return cachedRom.equals(romAim);
        }

        // Order matters: the first property that returns non-empty text decides the result, and
        // later probes are skipped.
        cachedRomInfo = getSystemProperty(PROP_MIUI_VERSION_NAME);
        if (!TextUtils.isEmpty(cachedRomInfo)) {
            cachedRom = ROM_MIUI;
            return cachedRom.equals(romAim);
        }


        cachedRomInfo = getSystemProperty(PROP_EMUI_VERSION);
        if (!TextUtils.isEmpty(cachedRomInfo)) {
            cachedRom = ROM_EMUI;
            return cachedRom.equals(romAim);
        }

        cachedRomInfo = getSystemProperty(PROP_OPPO_VERSION);
        if (!TextUtils.isEmpty(cachedRomInfo)) {
            cachedRom = ROM_OPPO;
            return cachedRom.equals(romAim);
        }


        cachedRomInfo = getSystemProperty(PROP_VIVO_VERSION);
        if (!TextUtils.isEmpty(cachedRomInfo)) {
            cachedRom = ROM_VIVO;
            return cachedRom.equals(romAim);
        }

        cachedRomInfo = getSystemProperty(PROP_SMARTISAN_VERSION);
        if (!TextUtils.isEmpty(cachedRomInfo)) {
            cachedRom = ROM_SMARTISAN;
            return cachedRom.equals(romAim);
        }

        cachedRomInfo = Build.DISPLAY;
        // Build.DISPLAY is upper-cased first, so the check ignores case.
        if (cachedRomInfo.toUpperCase().contains(ROM_FLYME)) {
            cachedRom = ROM_FLYME;
        } else {
            cachedRomInfo = "unknown";
            // The manufacturer is upper-cased so that equals can match the upper-case constants.
            cachedRom = Build.MANUFACTURER.toUpperCase();
        }

        return cachedRom.equals(romAim);
    }

    public static String getRomInfo() {
        if (cachedRomInfo == null) {
            checkRom("");
        }

        return cachedRomInfo;
    }

    /**
     * Runtime.exec with a single string splits the command on whitespace and runs it without a
     * shell. Only standard output is read, after waitFor returns, and every line gets a trailing
     * newline. An IOException returns null, which TextUtils.isEmpty treats as empty. An
     * interruption during waitFor returns whatever was read, which is usually an empty string.
     */
    public static String execShellCommand(String command) {
        //接收返回值
        StringBuffer output = new StringBuffer();
        BufferedReader reader = null;
        Process process;
        try {
            //执行命令
            process = Runtime.getRuntime().exec(command);
            //等待命令执行完成
            process.waitFor();
            //获取执行结果字符流
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 8 * 1024);

            String line;
            //读取
            while ((line = reader.readLine()) != null) {
                output.append(line);
                output.append("\n");
            }
            reader.close();
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //返回结果
        return output.toString();

    }


}
