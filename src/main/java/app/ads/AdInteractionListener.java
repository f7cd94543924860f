/*
 * Callbacks for a shown ad: a readiness check, dismissal, and failure and show notifications.
 */
package app.ads;

public interface AdInteractionListener extends  HotAdSelector{

    boolean isReady();

    void dismiss();

    void onFailure();

    void onShow();
}
