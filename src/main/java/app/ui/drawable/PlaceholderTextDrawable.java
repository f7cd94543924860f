/*
 * Renders a single "@" at 13dp in the color_text resource colour. It reports the measured text
 * width and line height as its intrinsic size, so a layout reserves exactly the glyph's room.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;
import app.util.DisplayHelper;

/**
 * Draws a fixed "@" character sized to its own text bounds.
 */
public class PlaceholderTextDrawable extends ColorDrawable {

  public int textHeight;
  public int textWidth;
  public float baseline;

  public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public String text = "@";

  public PlaceholderTextDrawable() {
    super();
    paint.setTextSize(DisplayHelper.getInstance().dpToPxCached(13));
    paint.setColor(BoxApplication.instance.getResources().getColor(R.color.color_text));
    // Adding 1 makes up for the truncating casts, so the reported size is never smaller than the
    // measured text.
    textWidth = (int)paint.measureText(text) + 1;
    textHeight = (int)(paint.descent()-paint.ascent() + 1);
    // ascent is negative, so this baseline places the top of the text line at y = 0 of the canvas.
    baseline = -paint.ascent();
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.save();
    canvas.drawText(text, 0, baseline, paint);
    canvas.restore();
  }

  @Override
  public int getIntrinsicHeight() {
    return textHeight;
  }

  @Override
  public int getIntrinsicWidth() {
    return textWidth;
  }

}
