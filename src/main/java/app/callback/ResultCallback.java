/*
 * Reports an operation's start, finish and boolean success result.
 */
package app.callback;

public interface ResultCallback {
    void onResult(boolean success);

    void onStart();

    void onFinish();
}
