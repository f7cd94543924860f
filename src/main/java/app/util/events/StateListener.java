/*
 * Receives state changes among the three STATE_ constants, plus progress values and error codes.
 */
package app.util.events;

public interface StateListener {

    int 	STATE_IDLE = 1;
    int 	STATE_RUNNING = 2;
    int		STATE_DONE = 3;

    void onStateChanged(int state);

    void onProgress(int progress);

    void onError(int code);
}
