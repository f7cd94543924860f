/*
 * Lets an object store and report an integer view type.
 */
package app.ui.holder;

public interface ViewTyped {
    void setViewType(int type);

    int getViewType();
}
