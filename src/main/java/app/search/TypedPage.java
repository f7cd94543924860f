/*
 * Reads an id and a type from its arguments and records search click events. loadById and
 * loadByType each pass a different SearchGameKeys key to trackClick and load nothing themselves.
 */
package app.search;

import android.os.Bundle;

import app.common.service.ui.stats.SearchGameKeys;
import app.media.picker.MediaPickerFragment;
import app.ui.game.search.GameSearchResultCallback;

public class TypedPage extends MediaPickerFragment<GameSearchResultCallback> {

    public int pageId;
    public int pageType;

    @Override
    public void restoreHolder(Bundle args){

        super.restoreHolder(args);
        pageId = args.getInt("id");
        pageType = args.getInt("type");
    }

    public void loadById() {
        trackClick(SearchGameKeys.SEARCH_KEY_THREE);
    }

    public void loadByType() {
        trackClick(SearchGameKeys.SEARCH_KEY_TWO);
    }
}
