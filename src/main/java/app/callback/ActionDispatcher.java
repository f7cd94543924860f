/*
 * Maps an action code onto two hooks, onStart and onStop, that subclasses override.
 */
package app.callback;

public class ActionDispatcher implements ActionListener {
    @Override
    public final void dispatchAction(int action) {
        // Only ACTION_PLAY starts; IDLE, PAUSE, STOP and any unknown code all fall through to
        // onStop.
        if (ActionListener.ACTION_PLAY == action) {
            onStart();
        } else {
            onStop();
        }
    }

    public void onStop() {

    }

    public void onStart() {

    }
}
