/*
 * Holds one install entry parsed from JSON: the archive file name to read (file), the target path
 * relative to external storage (install_path) and an install_location string. optString yields an
 * empty string for missing keys, so fromJson never leaves these fields null.
 */
package app.capk.install;

import org.json.JSONObject;

public class InstallFileInfo {

  /**
   * 文件名
   */
  public String installPath;

  /**
   * 安装路径
   */
  public String file;
  /**
   * 安装位置
   */
  public String installLocation;

  /**
   * 解析json
   */
  public static InstallFileInfo fromJson(JSONObject object) {
    InstallFileInfo info = new InstallFileInfo();
    info.file = object.optString("file");
    info.installLocation = object.optString("install_location");
    info.installPath = object.optString("install_path");
    return info;
  }

  public boolean isValid() {
    return true;
  }

  public String getInstallPath() {
    return installPath;
  }

  public String getFile() {
    return file;
  }

  @Override
  public String toString() {
    return "file: " + file + "; installLocation: " + installLocation + "; installPath：" + installPath;
  }

  public String getInstallLocation() {
    return installLocation;
  }
}
