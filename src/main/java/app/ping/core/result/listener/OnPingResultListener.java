package app.ping.core.result.listener;

/**
 * The fastest server of a ping run, or a failure when none answered in time.
 */
public interface OnPingResultListener {
    void onResultSuccess(int delay, int serverId);

    void onResultFailure();
}
