/*
 * Callback interface reporting an index change as a from and to pair of ints.
 */
package app.ui.callback;

public interface IndexCallback {
    void onIndexChanged(int from, int to);
}
