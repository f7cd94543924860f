/*
 * Rounded icon view that can overlay a centered play icon and a tag label near its top-left
 * corner. onLayout centers the play icon from the view size, setTagInfo fetches a cached label
 * drawable for the tag name, and drawOverlay paints whichever of the two is enabled.
 */
package app.core.ui.view.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.common.service.ui.DrawableCache;
import app.util.DisplayHelper;

import com.zenneto.R;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.lib.views.icon.RoundedCornersIconView;

public class TagIconView extends RoundedCornersIconView {
    public Drawable playIcon;
    public Drawable tagDrawable;
    public boolean showPlayIcon;
    public boolean hasTag;

    public TagIconView(Context context) {
        super(context);
        // Both constructors load the same play icon, so the draw and layout code can use it
        // directly.
        playIcon = this.getResources().getDrawable(R.drawable.icon_video_play_big);
    }

    public TagIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playIcon = this.getResources().getDrawable(R.drawable.icon_video_play_big);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (showPlayIcon) {
            playIcon.draw(canvas);
        }

        // setTagInfo keeps hasTag equal to tagDrawable != null; the extra null check still covers
        // direct writes to the public fields.
        if (this.hasTag && tagDrawable != null) {
            // The tag sits 10dp right of the left padding and 12dp below the top padding, at its
            // intrinsic size, with bounds set on every draw.
            int tagLeft = this.getPaddingLeft() + DisplayHelper.getInstance().dpToPxCached(10f);
            int tagTop = this.getPaddingTop() + DisplayHelper.getInstance().dpToPxCached(12f);
            int tagRight = tagLeft + tagDrawable.getIntrinsicWidth();
            int tagBottom = tagTop + tagDrawable.getIntrinsicHeight();
            tagDrawable.setBounds(tagLeft, tagTop, tagRight, tagBottom);
            tagDrawable.draw(canvas);
        }

    }

    public void setShowPlayIcon(boolean show) {
        this.showPlayIcon = show;
        this.invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centered by integer halving: a 100px icon in a 301px view starts at 100.
        int centerLeft = (this.getWidth() - this.playIcon.getIntrinsicWidth()) / 2;
        int centerTop = (this.getHeight() - this.playIcon.getIntrinsicHeight()) / 2;
        int centerRight = centerLeft + this.playIcon.getIntrinsicWidth();
        int centerBottom = centerTop + this.playIcon.getIntrinsicHeight();
        this.playIcon.setBounds(centerLeft, centerTop, centerRight, centerBottom);
    }

    public void setTagInfo(GameTagInfo tagInfo) {
        // A null tag or an empty name clears the label.
        if (tagInfo != null && !TextUtils.isEmpty(tagInfo.name)) {
            this.tagDrawable = DrawableCache.getDefaultDrawable().getLabelDrawable(tagInfo.name);
        } else {
            tagDrawable = null;
        }

        this.hasTag = tagDrawable != null;
        this.invalidate();
    }
}
