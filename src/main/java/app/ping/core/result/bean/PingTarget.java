package app.ping.core.result.bean;

import app.network.latency.ping.model.PingEntry;

/**
 * A speed-up server to ping, as the backend lists it: serverId, host, successCount, failCount.
 */
public class PingTarget extends PingEntry {
}
