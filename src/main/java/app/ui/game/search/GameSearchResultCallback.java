/*
 * Combines BaseView, KeywordCallback and GameSearchResultFragment.LoadStateListener into one type
 * and declares nothing itself.
 */
package app.ui.game.search;

import app.ui.view.BaseView;
import app.ui.search.KeywordCallback;
import com.zenneto.app.fragment.game.search.GameSearchResultFragment;

public interface GameSearchResultCallback extends BaseView, KeywordCallback, GameSearchResultFragment.LoadStateListener {

}
