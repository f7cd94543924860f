package app.search;

import app.ui.base.page.BasePage;
import app.ui.game.GameInfoCallback;

/**
 * Adds nothing to BasePage; it only binds the GameInfoCallback type.
 */
public class GameTypedPage extends BasePage<GameInfoCallback> {

}
