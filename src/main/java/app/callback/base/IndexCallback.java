/*
 * Reports an index; the KIND constants number three kinds from 0.
 */
package app.callback.base;

public interface IndexCallback {
    int KIND_FIRST = 0;
    int KIND_SECOND = 1;
    int KIND_THIRD = 2;

    public abstract void onIndex(int index);
}
