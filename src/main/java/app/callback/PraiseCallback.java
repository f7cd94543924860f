/*
 * Reports a praise toggle for a key, and its result with an integer value.
 */
package app.callback;

public interface PraiseCallback {
    void onPraise(String key, boolean state);

    void onPraiseResult(String key, boolean state, int value);
}
