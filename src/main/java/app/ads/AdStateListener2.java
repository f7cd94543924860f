/*
 * Answers status queries and receives close, completion and reward events for an ad.
 */
package app.ads;

public interface AdStateListener2 extends HotAdSelector {

    int getStatus();

    void onClose();

    void onComplete();

    void onReward();

}
