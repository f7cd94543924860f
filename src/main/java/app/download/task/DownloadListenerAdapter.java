/*
 * Implements every DownloadListener callback as a no-op, so a listener can extend this class and
 * override only the events it cares about.
 */
package app.download.task;

public class DownloadListenerAdapter implements DownloadListener {
    @Override
    public void onFailed(ResourceFileBean task) {
    }

    @Override
    public void onCancel2(ResourceFileBean task) {
    }

    @Override
    public void onPause(ResourceFileBean task) {
    }

    @Override
    public void onProgress(ResourceFileBean task) {
    }

    @Override
    public void onWait(ResourceFileBean task) {
    }

    @Override
    public void onStart(ResourceFileBean task) {
    }

    @Override
    public void onFinish(ResourceFileBean task) {
    }

    @Override
    public void onReady(ResourceFileBean task) {
    }
}
