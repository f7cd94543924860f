/*
 * Pager fragment for a game category that keeps the category id, sub id and title from its
 * arguments for the model to read through its getters.
 */
package app.game.page;

import android.os.Bundle;

import app.ui.base.pager.PagerFragment;

import com.zenneto.app.model.game.category.GameCategoryPagerModel;

public class GameCategoryPage extends PagerFragment<GameCategoryPagerModel>{

    public String id;
    public String subId;
    public String title;

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);

        id = arguments.getString("id");
        subId = arguments.getString("sub_id");
        title = arguments.getString("f_title");
    }

    public String getSubId() {
        return subId;
    }

    public String getId() {
        return id;
    }

    /**
     * The title comes from the "f_title" argument and is null until restoreHolder runs.
     */
    @Override
    public String getTitle() {
        return title;
    }
}
