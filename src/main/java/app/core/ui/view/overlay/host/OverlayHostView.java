/*
 * Hosts one optional badge drawn over a highlight text view. Each use method replaces the badge
 * with a new one of its own kind, bound to this view. Layout passes the view size to the badge,
 * drawing paints it after the text, and detaching from the window detaches it.
 */
package app.core.ui.view.overlay.host;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.ui.badge.BadgeView;
import app.ui.badge.CombinedCountBadge;
import app.ui.badge.DownloadBadge;
import app.ui.badge.GameCountBadge;
import app.ui.drawable2.HighlightTextView;

public class OverlayHostView extends HighlightTextView {
    public BadgeView overlay;

    public OverlayHostView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void useDownloadOverlay(boolean blue1AndOther2) {
        overlay = new DownloadBadge(this);
    }

    public void useBlockOverlay(boolean isBlocked) {
        overlay = new CombinedCountBadge(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each hook checks for null, since no badge exists until a use method has been called.
        if (overlay != null) {
            overlay.detach();
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlay != null) {
            overlay.draw(canvas);
        }

    }

    /**
     * Fixed top drawable size reported to the superclass, 55 by 43 whatever the content.
     */
    @Override
    public int getTopDrawableWidth() {
        return 55;
    }

    @Override
    public int getTopDrawableHeight() {
        return 43;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.overlay != null) {
            this.overlay.layoutBounds(this.getWidth(), this.getHeight());
        }

    }

    public void useDefaultOverlay(boolean isDownloading) {
        overlay = new GameCountBadge(this);
    }
}
