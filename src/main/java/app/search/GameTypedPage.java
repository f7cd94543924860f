package app.search;

import app.media.picker.MediaPickerFragment;
import app.ui.game.GameInfoCallback;

/**
 * Adds nothing to MediaPickerFragment; it only binds the GameInfoCallback type.
 */
public class GameTypedPage extends MediaPickerFragment<GameInfoCallback> {

}
