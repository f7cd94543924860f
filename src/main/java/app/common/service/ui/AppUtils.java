/*
 * Wraps the Android calls a UI layer needs: reading manifest meta-data, launching, installing and
 * uninstalling packages, taking photos, opening URIs, using the clipboard and reading an APK's
 * signing certificates through reflection. The static helpers take the caller's Context. The
 * instance methods run on the shared object from getInstance and start activities from
 * LibApplication.instance with FLAG_ACTIVITY_NEW_TASK, because that context is not an Activity.
 * Within this class, installApk is the only method that adds to the two shared fields. It records
 * a package-to-path entry in cache, which getCachedValue reads and removeCache clears. It also
 * holds the package in pendingInstalls for about two seconds, so repeat requests are turned away.
 */
package app.common.service.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import app.util.Md5Utils;
import app.util.PrefsBase;
import app.util.ThreadPools;
import app.util.ToastUtil;
import app.media.picker.PermissionRequester;

import com.zenneto.R;
import com.zenneto.lib.application.LibApplication;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AppUtils extends PrefsBase {
    /**
     * Returns 0 when the package is not installed, when it has no meta-data bundle (the null
     * dereference is caught), or when the key is absent, because Bundle.getInt defaults to 0.
     * Callers cannot tell a stored 0 from any of these cases.
     */
    public static int getMetaDataInt(Context context, String packageName, String key) {
        int value = 0;
        try {
            value = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The "" default survives only when an exception is thrown, such as for an unknown package or
     * missing meta-data. For an absent key Bundle.getString returns null, so callers must handle
     * both null and empty.
     */
    public static String getMetaDataString(Context context, String packageName, String key) {
        String value = "";
        try {
            value = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void launchApp(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage returns null for a package that is absent or has no
            // launcher activity, and in that case nothing happens.
            if (intent != null) {
                // NEW_TASK is required when context is not an Activity; setFlags replaces any
                // flags the returned intent already carried.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void takePhoto(Activity activity, File file, int requestCode) {
        try {
            //激活相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera app write the full-size picture to the URI built for
            // file, so the caller reads the image from file once onActivityResult reports
            // requestCode.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PermissionRequester.findImageUri(activity, file));
            // 开启一个带有返回值的Activity
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Failures, including the case where no camera app can handle the intent, are only
            // logged, and the caller then gets no result callback.
            e.printStackTrace();
        }

    }

    public volatile static AppUtils instance;

    /**
     * Lazy singleton built with double-checked locking. The volatile field makes the fully
     * constructed instance visible to other threads before the outer null check lets them skip the
     * lock.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Maps a package name to the APK path last passed to installApk; a later install of the same
     * package overwrites the entry.
     */
    public ConcurrentMap<String, String> cache = new ConcurrentHashMap<>();
    /**
     * Holds the names of packages whose install was started in roughly the last two seconds.
     * installApk adds a name after trying to start the installer, and its background task removes
     * the name after a 2000 ms sleep.
     */
    public List<String> pendingInstalls = new ArrayList<>();

    public boolean openUrl(String uri) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A null uri throws on trim, and a URI no app can open throws
            // ActivityNotFoundException; both land in the catch and yield false. A true result
            // means only that an activity was started, not that the address loaded.
            Uri url = Uri.parse(uri.trim());
            intent.setData(url);
            LibApplication.instance.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public Signature[] getPackageSignatures(String apkPath) {
        try {
            // Reflection targets the hidden PackageParser shape that has a String constructor and
            // a four-argument parsePackage; getSignatureMd5 takes this path only below Lollipop.
            Class<?> pkgInfoCls = Class.forName("android.content.pm.PackageParser");
            Constructor<?> pkgInfoConstruct = pkgInfoCls.getConstructor(String.class);
            Object parseApk = pkgInfoConstruct.newInstance(apkPath);
            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
            mDisplayMetrics.setToDefaults();
            Method pkgParser_parsePackageMtd = pkgInfoCls.getDeclaredMethod("parsePackage", File.class,
                String.class, DisplayMetrics.class, int.class);
            // parsePackage returns the package object, and its runtime class is then used to look
            // up collectCertificates. The steps must therefore run in this order: parse, collect,
            // then read mSignatures.
            Object pkgParserPkg = pkgParser_parsePackageMtd.invoke(parseApk, new File(apkPath), apkPath,
                mDisplayMetrics, 64);
            Method pkgParser_collectCertificatesMtd = pkgInfoCls.getDeclaredMethod("collectCertificates",
                new Class[] { pkgParserPkg.getClass(), int.class });
            // collectCertificates fills the package's mSignatures field, which is read straight
            // after. Any missing class, method or field throws into the catch, and the method
            // returns null.
            pkgParser_collectCertificatesMtd.invoke(parseApk, pkgParserPkg, 64);
            Object packageInfo = pkgParserPkg.getClass().getDeclaredField("mSignatures").get(pkgParserPkg);

            return ((Signature[]) packageInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Signature[] getApkSignatures(String apkPath) {
        try {
            // Lollipop-and-later variant: it uses a no-argument PackageParser constructor and the
            // two-argument parsePackage(File, int), then follows the same collect-then-read steps
            // as getPackageSignatures and returns null on any reflective failure.
            Object packageParser = Class.forName("android.content.pm.PackageParser").getConstructor()
                    .newInstance();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            displayMetrics.setToDefaults();
            Method parsePackageMethod = packageParser.getClass().getDeclaredMethod("parsePackage", File.class,
                    Integer.TYPE);
            Object packageObj = parsePackageMethod.invoke(packageParser, new File(apkPath),
                    PackageManager.GET_SIGNATURES);
            Method pkgParser_collectCertificatesMtd = packageParser.getClass().getDeclaredMethod("collectCertificates",
                    new Class[] { packageObj.getClass(), int.class });

            pkgParser_collectCertificatesMtd.invoke(packageParser, packageObj, PackageManager.GET_SIGNATURES);
            Object packageInfo = packageObj.getClass().getDeclaredField("mSignatures")
                    .get(packageObj);

            return ((Signature[]) packageInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getSignatureMd5(String apkPath) {
        Signature[] raw;
        // SDK_INT picks which reflective shape of PackageParser to call; both return null on
        // failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            raw = getApkSignatures(apkPath);
        } else {
            raw = getPackageSignatures(apkPath);
        }
        // Only the first signature is used. A null array yields null; an empty array throws here,
        // because nothing in this method catches it.
        if (raw == null) {
            return null;
        }
        return Md5Utils.toHexString(raw[0].toByteArray());
    }

    public void installApk(final String packageName, String apkPath) {
        try {
            // A package already in pendingInstalls gets a toast and an early return, so repeated
            // requests within about two seconds open only one installer. The early return also
            // skips the cache update.
            if (pendingInstalls.contains(packageName)) {
                ToastUtil.getInstance().showResource(R.string.toast_game_install_ing);
                return;
            }
            // The path is recorded before anything can fail, so getCachedValue returns it even if
            // the installer never starts.
            cache.put(packageName, apkPath);
            chmodRecursive(apkPath);

            File apkFile = new File(apkPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Android 7.0及以上通过FileProvider生成uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the app's package name plus ".fileProvider" and must match a
                // FileProvider declared in the manifest. Otherwise getUriForFile throws, and the
                // catch skips the launch.
                Uri apkUri = FileProvider.getUriForFile(LibApplication.instance, LibApplication.instance.getPackageName() + ".fileProvider", apkFile);
                // 获取可处理该Intent的应用列表
                List<ResolveInfo> resInfoList = LibApplication.instance.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String targetPackage = resolveInfo.activityInfo.packageName;
                    LibApplication.instance.grantUriPermission(targetPackage, apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // 允许目标应用临时获取访问apkUri的权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LibApplication.instance.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the try whether or not the installer started, so a failed attempt still
        // blocks retries for about two seconds.
        pendingInstalls.add(packageName);

        // The removal runs on a pooled thread; if the sleep is interrupted, the name is removed at
        // once.
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                pendingInstalls.remove(packageName);
            }
        });
    }

    /**
     * 对应用files目录下的路径及其上级目录逐级执行chmod 755
     * @param path
     */
    public void chmodRecursive(String path) {
        // Only paths under this app's files directory are changed. Example: with files dir
        // /data/user/0/p/files and path /data/user/0/p/files/apk/a.apk, chmod runs on a.apk, then
        // apk, then files. The parent of files then fails the prefix test and the recursion stops.
        if (path.startsWith(LibApplication.instance.getFilesDir().getAbsolutePath())) {
            try {
                // exec starts chmod without waiting for it to finish. An IOException ends the walk
                // up the parent folders early.
                Runtime.getRuntime().exec(new String[] { "chmod", "755", path });
                chmodRecursive(new File(path).getParent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void uninstallApp(String packageName) {
        try {
            Uri packageUri = Uri.parse("package:" + packageName);
            // The action is set three times, and ACTION_DELETE, set last, is the one the intent
            // carries. Aimed at a package: URI, it opens the system uninstall prompt, and the
            // caller learns nothing of the outcome.
            Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setAction(Intent.ACTION_DELETE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LibApplication.instance.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void copyToClipboard(CharSequence content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cm = (ClipboardManager) LibApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                // The clip label is empty; only the text is stored.
                ClipData clipData = ClipData.newPlainText("", content);
                cm.setPrimaryClip(clipData);
            }
        } else {
            android.text.ClipboardManager cm = (android.text.ClipboardManager) LibApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setText(content);
            }
        }
        // The toast is shown on both branches, even when no clipboard service was returned.
        ToastUtil.getInstance().showMessage(LibApplication.instance.getResources().getString(R.string.toast_copy));
    }

    public String getClipboardText() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) LibApplication.instance.getSystemService(Context
                                .CLIPBOARD_SERVICE);
                // Any of these throws into the catch, so each returns "": an empty clipboard (null
                // primary clip), an item with no text, or a missing service. Non-text items are
                // not coerced to text.
                return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            } else {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) LibApplication.instance
                        .getSystemService(Context
                                .CLIPBOARD_SERVICE);
                return clipboard.getText().toString();
            }
        } catch (Exception e) {
            return "";
        }
    }

    public String getCachedValue(String packageName) {
        // Returns null for a package installApk never recorded or one cleared by removeCache.
        return cache.get(packageName);
    }

    public void removeCache(String key) {
        cache.remove(key);
    }

    public boolean openQqQrScan(Context context, String key) {
        Intent intent = new Intent();
        // key is appended as given, with no URL encoding, to the end of a query that is already
        // percent-encoded.
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            e.printStackTrace();
            // Returns false when no installed activity handles this URI scheme, because
            // startActivity then throws.
            return false;
        }
    }
}
