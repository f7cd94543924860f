/*
 * Draws one shader drawable, 60dp wide, near the horizontal middle at the top of the view, with
 * bounds worked out on each layout from the view width and the drawable's own padding.
 */
package app.ui.view.shader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayHelper;

import com.zenneto.R;

/**
 * 水平居中绘制遮罩图片的view
 */
public class ShaderDrawableView extends View {
    public Drawable shaderDrawable;
    public Rect padding;

    public ShaderDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.shaderDrawable = getResources().getDrawable(R.drawable.icon_game_reserve_icon_shader);
        this.padding = new Rect();
        this.shaderDrawable.getPadding(this.padding);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only the drawable is drawn; the base onDraw is not called.
        if(this.shaderDrawable != null) {
            this.shaderDrawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(this.shaderDrawable != null) {
            // 60dp 的图片水平居中，左右和底部再扩展出图片自身的内边距
            int size = DisplayHelper.getInstance().dpToPxCached(60.0f);
            // With width 300, size 180 and padding 6 on left, right and bottom: left is 54, right
            // 240, bottom 186, top 0.
            int boundsLeft = (this.getWidth() - size) / 2 - this.padding.left;
            int boundsRight = boundsLeft + size + this.padding.right;
            int boundsBottom = size + this.padding.bottom;
            this.shaderDrawable.setBounds(boundsLeft, 0, boundsRight, boundsBottom);
        }
    }
}
