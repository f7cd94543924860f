/*
 * Receives notice of an app install or uninstall, keyed by package name.
 */
package app.callback;

public interface AppInstallListener {
    void onInstall(String packageName);

    void uninstallApp(String packageName);
}
