/*
 * Declares the integer action codes 0 to 3 and the single method that receives one of them.
 */
package app.callback;

public interface ActionListener {
    public static final int ACTION_IDLE = 0;
    public static final int ACTION_PLAY = 1;
    public static final int ACTION_PAUSE = 2;
    public static final int ACTION_STOP = 3;

    void dispatchAction(int action);
}
