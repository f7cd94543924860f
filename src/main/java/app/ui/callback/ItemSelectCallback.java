/*
 * Callback interface passing one selected item of any type together with a root index.
 */
package app.ui.callback;

public interface ItemSelectCallback {
    <T> void onItemSelected(int rootIndex, T item);
}
