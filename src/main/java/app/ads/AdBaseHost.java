/*
 * Abstract AdLoaderCallback base whose constructor ignores its Context and whose onResume and
 * loadAd2 do nothing; subclasses implement the rest.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

public abstract class AdBaseHost implements AdLoaderCallback {

    public AdBaseHost(Context context) {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void loadAd2(Activity context, boolean force, AdStateListener2 listener) {

    }
}
