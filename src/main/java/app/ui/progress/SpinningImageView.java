/*
 * Spins its drawable about the view centre by 30° each frame, redrawing every 40 ms while
 * attached. Each onDraw schedules the next one. Detaching stops that, and attaching starts it
 * again.
 */
package app.ui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SpinningImageView extends ImageView{
    public static final long FRAME_DELAY_MS=40L;
    public int rotationAngle=0;
    public boolean attached=false;

    public SpinningImageView(Context context,AttributeSet attributeSet){
        super(context, attributeSet);
    }

    @Override
    public void onAttachedToWindow(){
        super.onAttachedToWindow();
        this.attached=true;
        postInvalidateDelayed(FRAME_DELAY_MS);
    }

    @Override
    public void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        this.attached=false;
    }

    @Override
    public void onDraw(Canvas canvas){
        canvas.save();
        canvas.rotate(rotationAngle, getWidth() / 2, getHeight() / 2);
        if (getDrawable() != null) {
            // The drawable is centred at its intrinsic size and drawn directly; super.onDraw is
            // not called, so the ImageView's scaling and image matrix do not apply.
            int left = (getWidth() - getDrawable().getIntrinsicWidth()) / 2;
            int top = (getHeight() - getDrawable().getIntrinsicHeight()) / 2;
            int right = left + getDrawable().getIntrinsicWidth();
            int bottom = top + getDrawable().getIntrinsicHeight();
            getDrawable().setBounds(left, top, right, bottom);
            getDrawable().draw(canvas);
        }
        canvas.restore();
        // 30° steps give 12 frames per turn, about 480 ms per revolution at 40 ms a frame.
        rotationAngle = (rotationAngle + 30) % 360;
        // Without this check a detached view would keep posting redraws to itself.
        if (attached) {
            postInvalidateDelayed(FRAME_DELAY_MS);
        }
    }
}
