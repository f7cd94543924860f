/*
 * Reports progress as an integer percent.
 */
package app.callback.iface;

public interface ProgressCallback {
    void onProgress(int percent);
}
