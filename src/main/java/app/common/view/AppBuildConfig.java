/*
 * Compile-time build constants: a release build with debug off, the application id, version code 1
 * and version name 1.0.
 */
package app.common.view;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zenneto.lib";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
