/*
 * Builds file paths for downloaded packages, archives, resources and logs under fixed folders on
 * external storage, creating the folders as needed. It also reads and writes a cached home-game
 * JSON file in the app cache directory. One shared instance holds the directory Files set in the
 * constructor, and the path helpers combine them with package names, versions and checksums. It
 * can also merge recorded and installed package names into a JSON list, and delete the package and
 * archive folders.
 */
package app.format;

import android.os.Environment;

import app.json.JsonHelper;

import app.common.service.ui.InstalledAppManager;

import app.util.FileUtils;
import app.util.FileUtils2;
import app.util.PrefsBase;

import com.zenneto.app.bean.settings.LocalPackageInfoBean;
import com.zenneto.lib.application.LibApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheFileManager extends PrefsBase {

    /**
     * Volatile for the double-checked lock in getInstance.
     */
    public volatile static CacheFileManager instance;

    public File apkDir = null;

    public File wandoujiaDir = null;

    public File archiveDir = null;

    public File resourceDir = null;

    public File logDir = null;

    @Override
    public String getPrefsName() {
        return "CacheUtils";
    }

    /**
     * All five directories are fixed at construction from the external storage root; nothing is
     * created here, and the path helpers create folders on demand.
     */
    public CacheFileManager() {
        apkDir = new File(Environment.getExternalStorageDirectory(), "examplebooster/apk");
        archiveDir = new File(Environment.getExternalStorageDirectory(), "examplebooster/archive");
        resourceDir = new File(Environment.getExternalStorageDirectory(), "examplebooster/resource");
        logDir = new File(Environment.getExternalStorageDirectory(), "examplebooster/log");
        wandoujiaDir = new File(Environment.getExternalStorageDirectory(), "examplebooster/wandoujia");
    }

    public static CacheFileManager getInstance() {
        if (instance == null) {
            synchronized(CacheFileManager.class) {
                if (instance == null) {
                    instance = new CacheFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates archiveDir/packageName and returns the file named packageName plus ARCHIVE_SUFFIX
     * inside it; mkdirs simply returns false when the folder already exists.
     */
    public File getArchiveFile(String packageName) {
        File dir = new File(archiveDir, packageName);
        dir.mkdirs();
        return new File(dir, packageName + ARCHIVE_SUFFIX);
    }

    public File getLogFile(String fileName) {
        logDir.mkdirs();
        return new File(logDir, fileName);
    }

    /**
     * Unlike the other helpers, this points into the app's internal files directory and does not
     * create the folder.
     */
    public final String getQiNiuDirPath() {
        File dir = new File(LibApplication.instance.getFilesDir(), QI_NIU_DIR_NAME);
        return dir.getAbsolutePath();
    }

    public String getTempPath(String resourceSign) {
        File dir = new File(resourceDir, resourceSign);
        dir.mkdirs();
        return new File(dir, resourceSign + TEMP_SUFFIX).getAbsolutePath();
    }

    /**
     * 获取下载保存位置：SDCard/apk
     */
    public String getApkPath(String packageName, String versionName) {
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }
        return new File(apkDir, packageName + "_" + versionName + ".apk").getAbsolutePath();
    }

    /**
     * Type 2 selects the .capk extension and any other value selects .apk; for example, ("a.b",
     * "1.0", 2) gives apkDir/a.b_1.0.capk.
     */
    public String getApkPathWithType(String packageName, String versionName, int type) {
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }
        String suffix = ".apk";
        if (type == 2) {
            suffix = ".capk";
        }
        return new File(apkDir, packageName + "_" + versionName + suffix).getAbsolutePath();
    }

    public String getWandoujiaApkPath(String packageName, String versionName) {
        wandoujiaDir.mkdirs();
        return new File(wandoujiaDir, packageName + "_" + versionName + ".apk").getAbsolutePath();
    }

    public File getWandoujiaDir() {
        wandoujiaDir.mkdirs();
        return wandoujiaDir;
    }

    /**
     * Encodes version, two checksums and timestamp in brackets; for example, ("1.0", "m1", "m2",
     * 5) gives archiveDir/packageName/[1.0][m1][m2][5].archive, with %s writing the long as
     * decimal digits.
     */
    public String getArchivePath(String packageName, String versionName, String gamePkgMD5, String fileMD5, long timestamp) {
        File dir = new File(archiveDir, packageName);
        dir.mkdirs();
        return new File(dir, String.format("[%s][%s][%s][%s].archive", versionName, gamePkgMD5, fileMD5, timestamp)).getAbsolutePath();
    }

    /**
     * Lines are appended without separators, so line breaks are lost; a missing file yields an
     * empty string rather than an error.
     */
    private String readFile(String path) throws IOException {
        StringBuilder builder = new StringBuilder();
        File readFile = new File(path);
        if (readFile.exists()) {
            BufferedReader reader = new BufferedReader(new FileReader(readFile.getAbsolutePath()));
            String data = null;
            while ((data = reader.readLine()) != null) {
                builder.append(data);
            }
            reader.close();
        }
        return builder.toString();
    }

    /**
     * Any IOException is printed and turned into an empty string, so callers cannot tell a read
     * failure from an absent file.
     */
    public String readHomeGameData() {
        try {
            return readFile(new File(LibApplication.instance.getCacheDir(), HOME_GAME_DATA_FILE_NAME).getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * FileWriter without append truncates, so each call replaces the whole file content with data.
     */
    private void writeFile(String path, String data) throws IOException {
        File writeFile = new File(path);
        if (!writeFile.exists()) {
            writeFile.createNewFile();
        }
        BufferedWriter writer = new BufferedWriter(new FileWriter(path));
        writer.write(data);
        writer.flush();
        writer.close();
    }

    /**
     * Write failures are only printed; the caller gets no signal.
     */
    public void writeHomeGameData(String data) {
        try {
            writeFile(new File(LibApplication.instance.getCacheDir(), HOME_GAME_DATA_FILE_NAME).getAbsolutePath(), data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getApkDir() {
        return apkDir.getAbsolutePath();
    }

    /**
     * Deletes the apk folder and then the archive folder, and returns true only if both deletions
     * succeed; if the first fails, the second is not attempted.
     */
    public final boolean hasCacheDirs() {
        boolean ret = false;
        ret = FileUtils2.deletePath(apkDir.getAbsolutePath());
        if (!ret) return false;
        ret = FileUtils2.deletePath(archiveDir.getAbsolutePath());
        if (!ret) return false;
        return ret;
    }

    /**
     * Both this and getCacheVersion return fixed strings; no folder is measured.
     */
    public String getCacheSize() {
        return "5.5M";
    }

    public String getCacheVersion() {
        return "129983786";
    }

    public Map<String, List<String>> listCache = new ConcurrentHashMap<>();

    public static final String QI_NIU_DIR_NAME = "QI_NIU";

    public static final String ARCHIVE_SUFFIX = ".archive";

    public static final String TEMP_SUFFIX = ".temp";

    public static final String RECORD_FILE_NAME = "record.data";

    public static final String HOME_GAME_DATA_FILE_NAME = "homeGameData.json";

    /**
     * Returns a JSON array of package names: first the distinct names from the record file in
     * archiveDir, then each installed package not already listed. If the record file is missing or
     * has no entries, the installed list is serialized as it is.
     */
    public final String getRecordedPackageNames() {
        List<String> allInstalledPackages = InstalledAppManager.getInstance().getAllPackageNames();
        File recordFile = new File(archiveDir, RECORD_FILE_NAME);
        if (recordFile.exists()) {
            List<LocalPackageInfoBean> recordFileBeans = JsonHelper.getInstance().parseList(FileUtils.readTextFromPath(recordFile.getAbsolutePath()), LocalPackageInfoBean.class);
            final int recordSize = recordFileBeans.size();
            if (recordSize > 0) {
                List<String> allPackages = new ArrayList<>();
                // first check recorded file
                for (int i = 0; i < recordSize; i++) {
                    LocalPackageInfoBean localPackageInfoBean = recordFileBeans.get(i);
                    // For example, recorded a, b, a and installed b, c produce [a, b, c]; the
                    // order of first appearance is kept.
                    if (!allPackages.contains(localPackageInfoBean.packageName)) {
                        allPackages.add(localPackageInfoBean.packageName);
                    }
                }

                // then check installed apps
                final int installedAppsSize = allInstalledPackages.size();
                for (int i = 0; i < installedAppsSize; i++) {
                    String packageName = allInstalledPackages.get(i);
                    if (!allPackages.contains(packageName)) {
                        allPackages.add(packageName);
                    }
                }

                return JsonHelper.getInstance().toJsonWithType(allPackages, String.class);
            }
        }
        return JsonHelper.getInstance().toJsonWithType(allInstalledPackages, String.class);
    }
}
