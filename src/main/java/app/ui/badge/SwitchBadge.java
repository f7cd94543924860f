/*
 * Dot badge for the home recommend request. The tracker's empty callback posts a redraw, and the
 * dot shows while the tracker reports that request as due. No count is drawn.
 */
package app.ui.badge;

import android.graphics.Canvas;
import android.view.View;

import app.ui.empty.EmptyCallback;
import app.format.RequestTimeTracker;

public class SwitchBadge extends BadgeView {

    public SwitchBadge(View v) {
        super(v);
        RequestTimeTracker.getInstance().setHomeRecommendCallback(
                new EmptyCallback() {

                    @Override
                    public void onEmpty() {
                        postRedraw();

                    }
                });

    }

    @Override
    public void detach() {
        // Clearing the callback stops the tracker from posting redraws to a detached host.
        RequestTimeTracker.getInstance().setHomeRecommendCallback(null);

    }

    @Override
    public boolean shouldDraw() {
        return RequestTimeTracker.getInstance().isHomeRecommendRequestDue();
    }

    @Override
    public void drawCount(Canvas canvas) {
    }
}
