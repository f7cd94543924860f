/*
 * Keeps an in-memory catalogue of user-installed packages, keyed by package name in apkInfos and
 * grouped by the first letter of each label in letterGroups, to back an alphabetical list with
 * section headers. The constructor seeds one header bean (mType 1) per letter, then passes each
 * non-system package to addApp. addApp stores a bean at once and fills in its label, size,
 * signature and letter later, on a pool thread at startup or inline for later installs, before
 * appending it to its letter group under the letterGroups lock. getSortedApps flattens the groups
 * and records each header's offset, so it must run before getLetterPosition. Other helpers read
 * signatures, versions, labels and icons through PackageManager.
 */
package app.common.service.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.util.DeviceInfo;
import app.util.Md5Utils;
import app.util.PrefsBase;
import app.util.ThreadPools;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.dialog.GameUpdateManager;
import app.text.pinyin.PinyinUtil;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.lib.application.LibApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public class InstalledAppManager extends PrefsBase {
    /**
     * Each list holds a header bean (mType 1) at index 0, followed by app beans in the order their
     * background work finished, not sorted by label.
     */
    public ConcurrentHashMap<String, List<ApkInfoBean>> letterGroups;
    /**
     * Holds one bean per package name. A bean is put here before its details are filled, so
     * letter, mSequence and signature can still be unset while its work runs.
     */
    public ConcurrentHashMap<String, ApkInfoBean> apkInfos;
    public PackageManager packageManager = null;
    /**
     * Holds the package names from the last non-empty setSpeedPackages call; getSpeedPackages
     * returns this same list object.
     */
    public List<String> speedPackages;

    public boolean loading = false;

    public void setSpeedPackages(List<GameSpeedItemBean> games) {
        // A null or empty list returns early and keeps the previous names instead of clearing
        // them.
        if (games == null || games.size() <= 0) return;
        speedPackages.clear();
        for (GameSpeedItemBean item : games) {
            speedPackages.add(item.packageName);
        }
    }

    /**
     * isSelfSigned compares this with getSha1Fingerprint, so it must use the same format:
     * uppercase two-digit hex bytes joined by colons.
     */
    public String getExpectedFingerprint() {
        return "FA:61:65:CE:1F:50:52:17:C9:90:3E:11:33:1A:0A:C6:97:84:E1:5D";
    }

    public InstalledAppManager() {
        apkInfos = new ConcurrentHashMap<>();
        speedPackages = new ArrayList<>();
        letterGroups = new ConcurrentHashMap<>();
        // Any exception here stops the scan and is swallowed, leaving the manager with only the
        // packages added before it.
        try {
            for (String letter : letters) {
                List<ApkInfoBean> list = new ArrayList<>();
                ApkInfoBean mApkInfoBean = new ApkInfoBean();
                mApkInfoBean.mType = 1;
                mApkInfoBean.letter = letter;
                list.add(mApkInfoBean);
                letterGroups.put(letter, list);
            }
            packageManager = LibApplication.instance.getPackageManager();
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            // 循环加入工具集合
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo tmpInfo = packageInfos.get(i);
                //过滤掉系统app
                if ((ApplicationInfo.FLAG_SYSTEM & tmpInfo.applicationInfo.flags) != 0 || (tmpInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)
                    continue;
                // Only packages with neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP reach this
                // call, so preinstalled apps stay out even after they are updated.
                addApp(tmpInfo, true);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * "#" collects labels whose first letter falls outside A to Z. The order of this list is the
     * section order used by getSortedApps.
     */
    public static final List<String> letters = Arrays.asList(
            "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");

    public static final int letterCount = letters.size();

    /**
     * Returns the offset written by the last getSortedApps call. For a letter not in letterGroups,
     * get returns null and the chained get(0) throws.
     */
    public int getLetterPosition(String letter) {
        return letterGroups.get(letter).get(0).position;
    }

    public List<ApkInfoBean> getSortedApps() {
        List<ApkInfoBean> sorted = new ArrayList<>();
        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);
            List<ApkInfoBean> list = letterGroups.get(letter);
            // The offset is recorded even for empty groups, so an empty letter points to the start
            // of the next non-empty group. For example, if "#" is empty and A has two apps, both
            // "#" and A get 0, A's header and apps fill 0 to 2, and B gets 3.
            list.get(0).position = sorted.size();
            // A group holding only its header is skipped, so a letter with no apps has no section.
            if (list.size() < 2) continue;
            sorted.addAll(list);
        }
        return sorted;
    }

    public static String[] googlePackages = new String[] {"com.google.android.gsf",
            "com.google.android.gms", "com.android.vending" };

    /**
     * Double-checked locking: volatile makes other threads see the instance only once it is fully
     * built. The first caller runs the whole package scan on its own thread.
     */
    public static volatile InstalledAppManager instance;
    public static InstalledAppManager getInstance() {
        if (instance == null) {
            synchronized (InstalledAppManager.class) {
                if (instance == null) {
                    instance = new InstalledAppManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null name throws NullPointerException.
     */
    public static boolean isSpecialPackage(String name) {
        return name.equals("com.cc.agentweb.plug") || name.equals("com.example.myapplication");
    }

    public List<ApkInfoBean> getAllApps() {
        List<ApkInfoBean> apps = new ArrayList<>();
        // This is a copy, but it includes beans whose background work has not finished and still
        // have unset fields.
        apps.addAll(apkInfos.values());
        return apps;
    }

    public List<String> getAllPackageNames() {
        List<String> apps = new ArrayList<>();
        // The cast only changes the static type; the copy is taken from the same key view.
        apps.addAll(((AbstractMap<String, ApkInfoBean>) apkInfos).keySet());
        return apps;
    }

    public void addApp(PackageInfo packageInfo, boolean init) {
        ApkInfoBean apkInfo = new ApkInfoBean();
        apkInfo.packageInfo = packageInfo;
        // The bean is put in the map before its details load, so containsApp and getApkInfo see
        // the package at once. Re-adding a package replaces the bean, and the identity check below
        // then drops the older bean's pending work.
        apkInfos.put(packageInfo.packageName, apkInfo);
        Runnable work = new Runnable() {
            @Override
            public void run() {
                try {
                    // 获取签名
                    PackageInfo withSig = packageManager.getPackageInfo(packageInfo.packageName, PackageManager.GET_SIGNATURES);
                    // getSignature later returns this MD5 of the first signature's char string. If
                    // the lookup fails, signature stays unset and the remaining fields are still
                    // filled.
                    apkInfo.signature = Md5Utils.md5OfString(withSig.signatures[0].toCharsString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                apkInfo.mFileLength = new File(packageInfo.applicationInfo.sourceDir).length();
                apkInfo.mSequence = packageInfo.applicationInfo.loadLabel(packageManager);
                apkInfo.letter = String.valueOf(PinyinUtil
                        .getFirstLetter(apkInfo.mSequence.toString()));
                apkInfo.mType = 0;
                // PinyinUtil gives the label's first letter. Any result not in letters falls back
                // to "#".
                if (!letters.contains(apkInfo.letter)) {
                    apkInfo.letter = "#";
                }
                synchronized (letterGroups) {
                    // If the package was removed or re-added while this work ran, this bean is no
                    // longer current and is dropped, so each package has at most one bean in the
                    // groups.
                    if (apkInfos.get(packageInfo.packageName) != apkInfo) return;
                    List<ApkInfoBean> letterGroup = letterGroups.get(apkInfo.letter);
                    // The constructor creates a group for every letter, so this branch runs only
                    // if that setup stopped early.
                    if (letterGroup == null) {
                        letterGroup = new ArrayList<>();
                        ApkInfoBean mApkInfoBean = new ApkInfoBean();
                        mApkInfoBean.mType = 1;
                        mApkInfoBean.letter = apkInfo.letter;
                        letterGroup.add(mApkInfoBean);

                        letterGroups.put(apkInfo.letter, letterGroup);
                    }
                    letterGroup.add(apkInfo);
                }
            }
        };
        // At startup the work goes to a cached pool so the scan returns quickly. For a later
        // install, listeners are notified and the server is asked about the package, then the work
        // runs inline.
        if (init) {
            ThreadPools.getInstance().executeCached(work);
        } else {
            AppStatusDispatcher.getInstance().onInstall(packageInfo.packageName);
            JSONArray packages = new JSONArray();
            // The request body is a JSON array holding only this package name.
            packages.put(packageInfo.packageName);
            GameUpdateManager.getInstance().requestGames(packages.toString(), new RequestCallback<List<GameInfoAndTagBean>>() {
                @Override
                public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> responseBean) {
                    super.onSuccess(responseBean);
                    GameUpdateManager.getInstance().onFirstGameLoaded(responseBean);
                }
            }, false, false);
            // Because the work runs on the caller's thread, the bean is complete and placed in its
            // group when addApp returns.
            work.run();
        }
    }

    /**
     * Returns the SHA-1 of this app's first signing certificate as uppercase hex pairs joined by
     * colons, or null on any failure.
     */
    public String getSha1Fingerprint(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            byte[] hash = MessageDigest.getInstance("SHA1").digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                String appendString = Integer.toHexString(0xFF & hash[i])
                        .toUpperCase(Locale.US);
                // Integer.toHexString drops leading zeros, so a byte of 0x0A gives "A" and is
                // padded to "0A".
                if (appendString.length() == 1) hexString.append("0");
                hexString.append(appendString);
                if (i < hash.length - 1) hexString.append(":");
            }
            return hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isSelfSigned() {
        // The expected value is the receiver, so a null fingerprint gives false instead of
        // throwing.
        if (getExpectedFingerprint().equals(getSha1Fingerprint(LibApplication.instance))) {
            return true;
        }
        return false;
    }


    public String getPackageSignature(String packageName) {
        try {
            // Queries PackageManager directly and returns hex of the raw certificate bytes, not
            // the cached MD5. A missing package gives "".
            PackageInfo withSig = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return Md5Utils.toHexString(withSig.signatures[0].toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public String getSignature(String packageName) {
        try {
            // An uncached package throws NullPointerException here, which is caught and gives "".
            // A cached bean whose work has not finished returns null.
            return apkInfos.get(packageName).signature;
        } catch (Exception e) {
            // do nothing.
        }
        return "";
    }

    public static boolean isInstalled(Context context, String name) {
        // Asks PackageManager rather than the cache, so system packages count too.
        return getPackageInfo2(context, name) != null;
    }

    public static boolean isPlugInstalled(Context context) {
        return isInstalled(context, "com.cc.agentweb.plug");
    }
    public static boolean areGooglePackagesInstalled(Context context) {
        for (String p : googlePackages) {
            // Returns false at the first missing package, so the result is true only when every
            // listed package is installed.
            if (!isInstalled(context, p)) {
                return false;
            }
        }
        return true;
    }
    public static void launchPlugApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.cc.agentweb.plug");
        // A package that is absent or has no launcher activity gives a null intent, and nothing is
        // started.
        if (intent != null) {
            // NEW_TASK is needed to start an activity from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public String getVersionDesc(String packageName) {
        ApkInfoBean info = apkInfos.get(packageName);
        // Uses the PackageInfo captured when the app was added. The fallback text is returned as
        // is for an uncached package.
        return info != null ? DeviceInfo.getInstance().formatVersion(info.packageInfo.versionName) : "无版本信息";
    }

    public int getVersionCode(String packageName) {
        ApkInfoBean info = apkInfos.get(packageName);
        // An uncached package gives 0.
        return info != null ? info.packageInfo.versionCode : 0;
    }



    /**
     * 获取包名下载得到的apk的VersionCode
     */
    public int getArchiveVersionCode(String apkPath) {
        // Stays 0 when the file is missing. A null parse result throws inside the try, is caught,
        // and also leaves 0.
        int versionCode = 0;
        try {
            File apkFile = new File(apkPath);
            if (apkFile.exists()) {
                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath,
                        PackageManager.GET_ACTIVITIES);
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public PackageInfo getArchivePackageInfo(String apkPath) {
        PackageInfo info = null;
        try {
            // Gives null when the archive cannot be parsed or the call throws.
            info = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public String getAppName(String packageName) {
        ApkInfoBean installedItem = apkInfos.get(packageName);
        if (installedItem != null) {
            // Loads the label fresh on each call instead of reading mSequence. An empty label or
            // an uncached package falls back to the package name.
            CharSequence appLabel = installedItem.packageInfo.applicationInfo.loadLabel(packageManager);
            if (!TextUtils.isEmpty(appLabel)) {
                return appLabel.toString();
            }
        }
        return packageName;
    }

    // 标签为空时以包名代替，并缓存到 mSequence
    public static CharSequence getAppLabel(ApkInfoBean apkInfo) {
        // Only the first call with an empty mSequence loads the label; later calls return the
        // cached value.
        if (TextUtils.isEmpty(apkInfo.mSequence)) {
            CharSequence appLabel = apkInfo.packageInfo.applicationInfo.loadLabel(BoxApplication.instance.getPackageManager());
            apkInfo.mSequence = TextUtils.isEmpty(appLabel) ? apkInfo.packageInfo.packageName : appLabel;
        }
        return apkInfo.mSequence;
    }

    public static Drawable getAppIcon(final Context context, final PackageInfo packageInfo) {
        if (packageInfo != null) {
            try {
                // Tries the icon resource first, then the logo, and finally loadIcon, which
                // returns the system default icon when the app declares neither. An error in
                // either of the first two steps moves on to the next one.
                if (packageInfo.applicationInfo.icon > 0) {
                    return packageInfo.applicationInfo.loadIcon(context.getPackageManager());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (packageInfo.applicationInfo.logo > 0) {
                    return packageInfo.applicationInfo.loadLogo(context.getPackageManager());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //最后才调用的方法
            return packageInfo.applicationInfo.loadIcon(context.getPackageManager());
        }


        return null;
    }

    // 读取签名apk 的签名信息
    public Signature[] getApkSignatures(String apkPath) {
        try {
            // 获得Class
            Class<?> packageParser = Class.forName("android.content.pm.PackageParser");
            // 获得对象
            Object packageParserObject = packageParser.getConstructor().newInstance();
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();
            Method parsePackage = packageParser.getDeclaredMethod("parsePackage", File.class, int.class);
            // 解析出一个apk的相关信息
            Object packageObject = parsePackage.invoke(packageParserObject, new File(apkPath), PackageManager.GET_SIGNATURES);
            Method collectCertificates = packageParser.getDeclaredMethod("collectCertificates", packageObject.getClass(), int.class);
                collectCertificates.invoke(packageParserObject, packageObject, PackageManager.GET_SIGNATURES);
            return (Signature[]) (packageObject.getClass().getDeclaredField("mSignatures").get(packageObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Signature[] getLegacySignatures(String apkPath){ //apk path
        try {
            Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser");
            // This older form takes the archive path in the constructor, and its parsePackage also
            // takes the path, display metrics and flags.
            Object packageParser = packageParserClass.getConstructor(String.class).newInstance(apkPath);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            displayMetrics.setToDefaults();
            File sourceFile=new File(apkPath);
            Method pkg_parse_package=packageParserClass.getDeclaredMethod("parsePackage",File.class,String.class,DisplayMetrics.class,int.class );
            Object pkg = pkg_parse_package.invoke(packageParser,sourceFile,apkPath,displayMetrics,PackageManager.GET_SIGNATURES);
                Method get_cert=packageParserClass.getDeclaredMethod("collectCertificates",pkg.getClass(),int.class);
                get_cert.invoke(packageParser,pkg,PackageManager.GET_SIGNATURES);
                Field mSignatures=pkg.getClass().getDeclaredField("mSignatures");
                return (Signature[])(mSignatures.get(pkg));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PackageInfo getPackageInfo2(Context context, String packageName) {
        PackageInfo info = null;
        try {
            PackageManager pm = context.getPackageManager();
            // Only NameNotFoundException is caught, so an uninstalled package gives null and other
            // exceptions propagate.
            info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }


    public PackageInfo getCachedPackageInfo(String packageName) {
        // A null name returns null before the map lookup.
        if (packageName == null) return null;
        ApkInfoBean item = apkInfos.get(packageName);
        return item != null ? item.packageInfo : null;
    }

    public boolean containsApp(String packageName) {
        return apkInfos.get(packageName) != null;
    }

    public void uninstallApp2(String packageName) {
        ApkInfoBean item = apkInfos.get(packageName);
        // Removing the bean from its group and from the map under the same lock makes any pending
        // addApp work for this bean see the removal and skip adding it.
        synchronized (letterGroups) {
            // letter is null only while the bean's work has not set it, and such a bean has not
            // yet been added to a group.
            if (item.letter != null) {
                List<ApkInfoBean> group = letterGroups.get(item.letter);
                group.remove(item);
            }
            apkInfos.remove(packageName);
        }
        AppStatusDispatcher.getInstance().uninstallApp(packageName);
        GameInfoAndTagBean info = new GameInfoAndTagBean();
        info.game = new GameInfo();
        info.game.packageName = packageName;
        // GameUpdateManager receives a GameInfo that carries only the package name, along with the
        // value 1.
        GameUpdateManager.getInstance().onGameInfo(info, 1);
    }

    public String getPinyinInitial(String text) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Returns the char string of the first signature of the APK at the given path,
                // choosing the reflective parser by SDK level. Any failure, including a null
                // array, returns "".
                return getApkSignatures(text)[0].toCharsString();
            } else {
                return getLegacySignatures(text)[0].toCharsString();
            }
        } catch (Exception e) {/* do nothing */}
        return "";
    }

    public Iterator<ApkInfoBean> getAppIterator() {
        // This is a live iterator, and ConcurrentHashMap iterators tolerate changes made during
        // iteration.
        return apkInfos.values().iterator();
    }

    public Set<String> getPackageNames() {
        // This is a live view, so later adds and removals show up in it.
        return ((AbstractMap<String, ApkInfoBean>) apkInfos).keySet();
    }

    public ApkInfoBean getApkInfo(String packageName) {
        return apkInfos.get(packageName);
    }

    public List<String> getSpeedPackages() {
        return speedPackages;
    }
}
