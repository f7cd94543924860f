/*
 * BaseView with a single setter for the search query string.
 */
package app.ui.game.search;

import app.ui.view.BaseView;

public interface SearchQueryCallback extends BaseView {
    void setQuery(String name);
}
