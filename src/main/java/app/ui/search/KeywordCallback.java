/*
 * Callback interface with three methods: two take a keyword string, one a boolean visibility flag.
 */
package app.ui.search;

public interface KeywordCallback {
    void onKeyword(String keyword);

    void onKeywordPressed(String keyword);

    void onToggle(boolean visible);
}
