/*
 * Glide target that, when an image arrives, hands it to applyResource together with the
 * notification id and tag stored on the target.
 */
package app.glide.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * 将加载结果连同通知id和tag交给applyResource处理
 */
public class NotificationTarget<Z extends Drawable> extends EmptyDrawableTarget<Z> {
    public String notificationTag;
    public int notificationId;

    /**
     * Returns this for chaining; set id and tag before the load finishes, because onResourceReady
     * reads the fields at delivery time.
     */
    public NotificationTarget setNotificationTag(String notificationTag) {
        this.notificationTag = notificationTag;
        return this;
    }

    public NotificationTarget setNotificationId(int notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    @Override
    public final void onResourceReady(Z resource, Transition<? super Z> transition) {
        applyResource(notificationId, notificationTag, resource);
    }

    /**
     * Does nothing here; a subclass overrides it to put the image to use.
     */
    public void applyResource(int notificationId, String notificationTag, Z resource) {
    }

}
