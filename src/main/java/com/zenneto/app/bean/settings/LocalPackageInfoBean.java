/*
 * Serializable record of a package's name, version code and version name, archive flag, app name
 * and start time.
 */
package com.zenneto.app.bean.settings;

import com.zenneto.app.bean.BaseBean;

import java.io.Serializable;

public class LocalPackageInfoBean extends BaseBean implements Serializable {

	public String packageName;
	
	public int versionCode;
	
	public int archiveFlag;
	
	public String appName;
	
	public String versionName;
	
	public long startTime;

}
