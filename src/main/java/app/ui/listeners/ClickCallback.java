package app.ui.listeners;

// Click callback
public interface ClickCallback {
    /**
     * Takes no arguments, so the clicked view is not passed along.
     */
    void onClick();
}
