/*
 * Callback with one success and one failure notification, neither with arguments.
 */
package app.capk.install;

public interface InstallCallback {

    void onSuccess();

    void onFailure();
}
