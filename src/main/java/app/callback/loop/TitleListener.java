/*
 * Delivers a title string.
 */
package app.callback.loop;

public interface TitleListener {
    void onTitle(String title);
}
