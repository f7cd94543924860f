package app.ui.listeners;

/**
 * Status events relayed by GameStatusDispatcher to the listeners registered for a target: a
 * layout change with its new and old bounds, and a show or hide with a distance.
 */
public interface GameStatusListener {

    void dispatchStatusFlags(Object target, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom);

    void dispatchStatusChanged(Object target, boolean flag, int value);
}
