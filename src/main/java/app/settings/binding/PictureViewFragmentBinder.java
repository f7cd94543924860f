/*
 * Looks up the picture pager in the given view and stores it in the fragment's viewPager field; no
 * listeners or extras are bound.
 */
package app.settings.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.settings.PictureViewFragment;

public class PictureViewFragmentBinder {

    public PictureViewFragmentBinder(PictureViewFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private static void bindViews(PictureViewFragment fragment, View view) {
        // The result is stored as found. If the layout lacks this id, viewPager becomes null, and
        // nothing here checks for that.
        fragment.viewPager = view.findViewById(R.id.layout_viewpager_picture);
    }

    private static void bindListeners(PictureViewFragment fragment, View view) {
    }

    private static void bindExtras(PictureViewFragment fragment, View view) {
    }
}
