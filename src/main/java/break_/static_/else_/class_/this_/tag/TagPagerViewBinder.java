/*
 * Stores one child view, found by id under the given root, in the tag pager fragment's
 * tagScrollView field during construction. The listener and extra steps are empty.
 */
package break_.static_.else_.class_.this_.tag;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.activity.ActivityTagPagerFragment;

public class TagPagerViewBinder {

    public TagPagerViewBinder(ActivityTagPagerFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(ActivityTagPagerFragment fragment, View view) {
        // A null result here means the id is not present in this layout.
        fragment.tagScrollView = view.findViewById(R.id.fragment_activity_tag_layout_scroll);
    }

    private void bindExtras(ActivityTagPagerFragment fragment, View view) {
    }

    private void bindListeners(ActivityTagPagerFragment fragment, View view) {
    }

}
