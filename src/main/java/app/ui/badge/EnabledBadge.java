/*
 * Dot badge tied to the new-game request timer. The tracker's callback posts a redraw, and the dot
 * is drawn whenever the tracker reports the request as due. The count pill is never drawn.
 */
package app.ui.badge;

import android.graphics.Canvas;
import android.view.View;

import app.ui.empty.RetryCallback;
import app.format.RequestTimeTracker;

public class EnabledBadge extends BadgeView {
    public boolean enabled;

    public EnabledBadge(View host) {
        super(host);

        RequestTimeTracker.getInstance().setNewGameCallback(new RetryCallback() {
            @Override
            public void onRetry() {
                postRedraw();
            }
        });
    }

    @Override
    public void detach() {
        RequestTimeTracker.getInstance().setNewGameCallback(null);
    }

    @Override
    public void layoutBounds(int width, int height) {
        if (enabled) {
            super.layoutBounds(width, height);
        } else {
            // When disabled, the area sits 8dp right of centre at the host's bottom edge, one text
            // line plus 2dp tall.
            bounds.left = width / 2 + dp * 8;
            bounds.top = height;
            bounds.right = 0;
            bounds.bottom = bounds.top + paint.getTextSize() + 2 * dp;
        }
    }

    /**
     * Returns this for chaining; the new state only takes effect at the next layoutBounds.
     */
    public EnabledBadge setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;

    }

    @Override
    public boolean shouldDraw() {
        return RequestTimeTracker.getInstance().isNewGameRequestDue();
    }

    @Override
    public void drawCount(Canvas canvas) {
    }
}
