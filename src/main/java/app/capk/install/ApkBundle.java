/*
 * Holds bundle metadata parsed from JSON: version code and name as strings, package name, total
 * byte size, and two lists of split APK and expansion descriptors. parse reads every key with the
 * lenient opt getters. A missing key therefore gives an empty string or zero instead of throwing,
 * and a missing array leaves its list empty.
 */
package app.capk.install;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApkBundle {
    public String versionCode;
    public String versionName;
    public String packageName;
    public long totalSize;
    public List<ResourceItem> splitApks = new ArrayList<>();
    public List<InstallFileInfo> expansions = new ArrayList<>();

    /**
     * Each element of split_apks and expansions is handed to its item parser in order.
     * optJSONObject yields null for an element that is not an object, and that null is passed on
     * unchanged.
     */
    public static ApkBundle parse(JSONObject json) {
        ApkBundle install = new ApkBundle();
        install.versionCode = json.optString("version_code");
        install.versionName = json.optString("version_name");
        install.packageName = json.optString("package_name");
        // optLong returns 0 when total_size is absent or cannot be converted to a number.
        install.totalSize = json.optLong("total_size");
        JSONArray splitApks = json.optJSONArray("split_apks");
        if (splitApks != null) {
            for (int i = 0; i < splitApks.length(); i++) {
                ResourceItem splitApk = ResourceItem.fromJson(splitApks.optJSONObject(i));
                install.splitApks.add(splitApk);
            }
        }
        JSONArray expansions = json.optJSONArray("expansions");
        if (expansions != null) {
            for (int i = 0; i < expansions.length(); i++) {
                InstallFileInfo expansion = InstallFileInfo.fromJson(expansions.optJSONObject(i));
                install.expansions.add(expansion);
            }
        }
        return install;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public List<ResourceItem> getSplitApks() {
        return splitApks;
    }

    public String getVersionName() {
        return versionName;
    }

    public List<InstallFileInfo> getExpansions() {
        return expansions;
    }
}
