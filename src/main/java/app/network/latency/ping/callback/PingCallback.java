package app.network.latency.ping.callback;

/**
 * Outcome of a PingManager run: onProgress carries the fastest entry's delay and server id,
 * onComplete means no entry gave a usable result.
 */
public interface PingCallback {
    void onComplete();

    void onProgress(int stepNum, int stepTotal);
}
