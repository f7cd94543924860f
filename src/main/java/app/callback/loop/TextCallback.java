/*
 * Delivers a text string.
 */
package app.callback.loop;

public interface TextCallback {
    void onText(String text);
}
