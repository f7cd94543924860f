/*
 * Supplies an integer index on demand.
 */
package app.callback;

public interface IndexProvider {
    int getIndex();
}
