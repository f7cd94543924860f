package app.network.latency.ping.model;

/**
 * One host for PingManager. PingManager fills command, pingsLeft, failed and latency while it
 * pings; successCount and failCount are the results recorded for the host before the run.
 */
public class PingEntry {
    public int serverId;
    public String host;
    public int successCount;
    public int failCount;

    public String command;
    public int pingsLeft;
    public boolean failed;
    /**
     * Sum of the reply times while pinging, then their average with unanswered pings counted as
     * 10 s each.
     */
    public float latency;

    /**
     * An entry without a server id can't be reported, so PingManager skips it.
     */
    public boolean isInvalid() {
        return serverId <= 0;
    }
}
