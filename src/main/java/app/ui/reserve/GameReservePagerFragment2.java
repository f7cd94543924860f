/*
 * Binds the pager base to a GameReservePagerModel without adding fields or methods.
 */
package app.ui.reserve;

import app.ui.base.pager.PagerFragment;

import com.zenneto.app.model.game.reserve.GameReservePagerModel;

public class GameReservePagerFragment2
        extends PagerFragment<GameReservePagerModel> {

}
