/*
 * Pairs a submitted Future with the DownloadRequest it runs, and of builds the pair. Cancelling
 * sets a volatile stopped flag and cancels the request's handle, but leaves the Future itself
 * running.
 */
package app.download;

import java.util.concurrent.Future;

public class TaskFuture<T extends ApiResult> {
    public Future<T> future;
    public volatile boolean stopped;

    public DownloadRequest task;

    public static TaskFuture of(Future future, DownloadRequest task) {
        TaskFuture result = new TaskFuture<>();
        result.future = future;
        result.task = task;
        return result;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isDone() {
        return future.isDone();
    }

    /**
     * Blocks until the task ends and ignores any failure or interruption, while getResult throws
     * them.
     */
    public void awaitQuietly() {
        try {
            future.get();
        } catch (Exception ex) {
        }
    }

    public void cancel() {
        stopped = true;
        if (task != null) {
            task.getObserver().cancel();
        }
    }

    public T getResult() throws Exception {
        return future.get();
    }
}
