/*
 * Asks for deletion at an integer position.
 */
package app.callback.pkg;

public interface DeleteListener {
    void delete(int position);
}
