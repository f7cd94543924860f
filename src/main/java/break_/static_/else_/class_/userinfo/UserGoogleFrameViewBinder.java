/*
 * Looks up one list view by id under the given root and stores it in the fragment's recyclerView
 * field on construction. The listener and extra steps are empty.
 */
package break_.static_.else_.class_.userinfo;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.user.UserGoogleFrameFragment;

public class UserGoogleFrameViewBinder {

    public UserGoogleFrameViewBinder(UserGoogleFrameFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(UserGoogleFrameFragment fragment, View view) {
        // A missing id leaves recyclerView null, since findViewById returns null.
        fragment.recyclerView = view.findViewById(R.id.recycler);
    }

    private void bindExtras(UserGoogleFrameFragment fragment, View view) {
    }

    private void bindListeners(UserGoogleFrameFragment fragment, View view) {
    }

}
