/*
 * Abstract base giving empty onKeyword and onKeywordPressed bodies, leaving onToggle to
 * subclasses.
 */
package app.ui.search;

public abstract class KeywordAdapter implements KeywordCallback {
    @Override
    public void onKeyword(String keyword) {
    }

    @Override
    public void onKeywordPressed(String keyword) {
    }
}
