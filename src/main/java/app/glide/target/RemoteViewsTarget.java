/*
 * Glide target that applies the first delivered bitmap to a RemoteViews through the subclass's
 * applyBitmap, passing along the tag and channel id given at construction.
 */
package app.glide.target;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class RemoteViewsTarget<Z extends Drawable> extends SimpleTarget<Z> {

    public String tag;
    public RemoteViews remoteViews;
    public String channelId;
    /**
     * Guards delivery: once true, further results are ignored until setResourceReady(false) resets
     * it.
     */
    public boolean resourceReady;

    public RemoteViewsTarget(String tag, RemoteViews rv, String channelId) {
        this.channelId = channelId;
        this.tag = tag;
        this.remoteViews = rv;
    }

    public void setResourceReady(boolean resourceReady) {
        this.resourceReady = resourceReady;
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        if (resourceReady) {
            return;
        }
        // Set before the type check, so a result that is not a BitmapDrawable also uses up the
        // single delivery and is dropped.
        resourceReady = true;
        if (resource instanceof BitmapDrawable) {
            applyBitmap(tag, (BitmapDrawable) resource, remoteViews, channelId);
        }
    }

    public abstract void applyBitmap(String tag, BitmapDrawable bitmapDrawable, RemoteViews remoteViews, String channelId);

}
