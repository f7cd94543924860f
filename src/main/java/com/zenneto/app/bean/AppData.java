/*
 * Data holder for one app entry: package, version, name, icon path, flags for local, extension and
 * install-link, and total and progress counts, plus key names for the package and version values.
 */
package com.zenneto.app.bean;

public class AppData {

	public final static String KEY_PACKAGE_NAME = "package_name";
	public final static String KEY_VERSION_NAME = "version_name";
	public final static String KEY_VERSION_CODE = "version_code";

	public boolean autoInstallByLocalApk;

	/**
	 * All seven status checks return false regardless of any field.
	 */
	public boolean isStatusStart() {
		return false;
	}

	public boolean isStatusUnZip() {
		return false;
	}

	public boolean isStatusNormal() {
		return false;
	}

	public boolean isStatusInstall() {
		return false;
	}

	public boolean isStatusCopyObb() {
		return false;
	}

	public boolean isStatusCopyData() {
		return false;
	}

	public boolean isStatusCheck() {
		return false;
	}

	public long total;
	public long progress;
	public int versionCode;
	public String name;
	public String iconPath;
	public String versionName;
	public String packageName;
	public boolean isLocal;
	public boolean isExt;
	public boolean isInstallLink;
}
