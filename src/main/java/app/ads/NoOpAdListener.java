/*
 * SplashCallback that ignores every event and returns neutral values. It can be passed wherever a
 * listener is required but no reaction is wanted.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

public class NoOpAdListener implements SplashCallback {
    @Override
    public void onViewReady(View view) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onError() {

    }

    @Override
    public int[] getSize() {
        // Returns a new zero-filled two-element array on each call, never null.
        return new int[2];
    }

    @Override
    public void onClick() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCallback() {

    }

    @Override
    public boolean isHot() {
        return false;
    }

    @Override
    public ViewGroup getContainer() {
        // Returns no container, so there is no view group to attach anything to.
        return null;
    }
}
