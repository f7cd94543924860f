/*
 * Binds MediaPickerFragment to the SearchCallback type and adds no behaviour of its own.
 */
package app.search;

import app.media.picker.MediaPickerFragment;
import app.ui.game.search.SearchCallback;

public class SimplePage extends MediaPickerFragment<SearchCallback> {

}
