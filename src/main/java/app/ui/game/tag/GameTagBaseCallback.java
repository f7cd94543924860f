/*
 * Empty subtype of GameInfoCallback, so it inherits that type's paged list and GameInfoReceiver
 * contracts.
 */
package app.ui.game.tag;

import app.ui.game.GameInfoCallback;

public interface GameTagBaseCallback extends GameInfoCallback {

}
