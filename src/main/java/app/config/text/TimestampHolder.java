/*
 * Mutable wrapper around one long timestamp, zero by default.
 */
package app.config.text;

public class TimestampHolder {
  public long timestamp;

  public TimestampHolder() {

  }
  public TimestampHolder(long timestamp) {
    this.timestamp = timestamp;
  }
}
