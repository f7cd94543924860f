/*
 * Empty subtype of BaseView that declares no methods of its own.
 */
package app.ui.game.search;

import app.ui.view.BaseView;

public interface SearchCallback extends BaseView {
}
