/*
 * Draws its text only when showText is set, centred across the width with the top of the glyphs at
 * maxHeight. The height and text-size overrides only store values or set the paint and never call
 * super, so the TextView's own layout does not see them.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public class CenteredTextView extends TextView{
    public boolean showText;
    public int maxHeight;
    public int minHeight;
    public CenteredTextView(Context context){
        super(context);
    }

    public int getHeightRange(){
        return maxHeight - minHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is never called, so TextView's own text drawing is skipped whether or not
        // showText is set.
        if (showText) {
            float x= (getWidth() - getPaint().measureText(getText().toString())) / 2.0F;
            // ascent is negative, so the glyph tops sit at maxHeight; e.g. maxHeight 10 and ascent
            // -30 give baseline 40.
            float baseline=maxHeight - getPaint().ascent();
            canvas.drawText(getText().toString(),x,baseline,getPaint());
        }
    }

    @Override
    public void setMaxHeight(int height){
        maxHeight = height;
    }
    @Override
    public void setMinHeight(int height){
        minHeight = height;
    }
    @Override
    public void setTextSize(float size){
        getPaint().setTextSize(size);
    }
    public void setShowText(boolean show){
        showText=show;
        invalidate();
    }
}
