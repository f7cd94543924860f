/*
 * Lays out and draws a row of star icons for a rating. The row has starCount equal-width slots
 * separated by spacing: filled icons for the whole part of the rating, empty icons for the rest,
 * and a clipped filled icon for the fraction. It is not a Drawable itself; the caller sets size,
 * layout and stars, then passes its canvas to drawStars.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;

public class RatingStarsDrawable {

  public Drawable emptyStar, filledStar;
  public int starCount;
  public float rating;
  public int width;
  public int height;
  public int spacing;
  public int top;
  public int leftInset;
  public int bottomInset;

  public RatingStarsDrawable(){
    emptyStar = BoxApplication.instance.getResources().getDrawable(R.drawable.icon_star_big_empty);
    filledStar = BoxApplication.instance.getResources().getDrawable(R.drawable.icon_star_big);
  }

  public int getWidth(){
    return width;
  }

  public int getBottomInset(){
    return bottomInset;
  }

  public void setHeight(int height){
    this.height = height;
  }
  public void setLayout(int spacing, int top, int leftInset, int bottomInset){
    this.spacing = spacing;
    this.top = top;
    this.leftInset = leftInset;
    this.bottomInset = bottomInset;
  }

  public void setStars(int count, float rating){
    this.starCount = count;
    this.rating = rating;
  }

  public int getSpacing(){
    return spacing;
  }

  public void setWidth(int width){
    this.width = width;
  }

  public int getLeftInset(){
    return leftInset;
  }

  /**
   * Draws the filled stars, then the empty ones, then clips a partially
   * filled star over the first empty one for the fractional part of the rating.
   */
  public void drawStars(Canvas c){
    c.save();

    int top = this.top;
    int bottom = this.height - bottomInset;
    int width = this.width;
    int spacing = this.spacing;
    int starCount = this.starCount;
    // Spacing is taken out before dividing, and starCount is the divisor, so it must be positive.
    // Example: width 100, spacing 5 and 5 stars give (100 - 20) / 5 = 16px per star, placed at x
    // 0, 21, 42, 63 and 84.
    int starWidth = (width - (spacing * (starCount - 1))) / starCount;

    int integral = (int)rating;
    int x = 0;
    for (int ii = 0; ii < integral; ii++) {
      filledStar.setBounds(x, top, (x + starWidth), bottom);
      filledStar.draw(c);
      x += starWidth + spacing;
    }

    for (int ii = integral; ii < this.starCount; ii++) {
      emptyStar.setBounds(x, top, (x + starWidth), bottom);
      emptyStar.draw(c);
      x += starWidth + spacing;
    }
    c.restore();

    // For a rating of 3.5 in that example, fractional is 8 and the clip spans x 63 to 71. The left
    // half of the fourth star, already drawn empty, is then covered with a filled one.
    int fractional = (int)((rating - (float)integral) * (float)starWidth);
    if (fractional > 0) {
      c.save();
      int left = (starWidth * integral) + (spacing * integral);
      int right = left + fractional;
      // From API 26 on, the plain clipRect intersects with the current clip; older releases use
      // Region.Op.REPLACE. The following restore removes the clip.
      if (Build.VERSION.SDK_INT >= 26)
        c.clipRect(left, top, right, bottom);
      else
        c.clipRect(left, top, right, bottom, Region.Op.REPLACE);
      filledStar.setBounds(left, top, left + starWidth, bottom);
      filledStar.draw(c);
      c.restore();
    }
  }

  public int getTop(){
    return this.top;
  }

  public int getHeight(){
    return this.height;
  }
}
