/*
 * Shows three columns, each with a large value plus a smaller unit suffix above a smaller label
 * taken from a string array. The constructor builds every layout once. onLayout splits the width
 * into thirds, centers each value and label in its column, and centers the two rows vertically as
 * one block. updateValues rewrites the value text in place and re-centers only the values
 * horizontally, and onDraw just translates to each stored position and draws.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;

import app.common.service.text.StyleSpan2;
import app.util.DisplayHelper;
import app.util.ViewUtils;
import app.ui.layout.TextLayoutBuilder;

import com.zenneto.app.R;

public class GameSpeedDetailStatusView extends View {

   public static final String TAG = GameSpeedDetailStatusView.class.getSimpleName();
   /**
    * Suffixes for columns 0, 1 and 2 in that order; fillText appends them after the value.
    */
   public String[] units;
   public SpannableStringBuilder[] valueTexts;
   public PointF[] valuePositions;
   public PointF[] unitPositions;
   public Layout[] valueLayouts;
   public Layout[] unitLayouts;
   public Paint paint;
   public int lineSpacing;
   public int columnWidth;
   /**
    * valueHeight comes from the first label layout and unitHeight from the first value layout;
    * onLayout uses them that way, putting the values on the upper row.
    */
   public float valueHeight;
   public float unitHeight;
   public static final int COUNT = 3;
   public float startY;

   public int viewWidth;
   public static final String ZERO_TEXT = "0";

   public GameSpeedDetailStatusView(Context context, AttributeSet attrs) {
      super(context, attrs);
      units = new String[]{"m", "%", "%"};
      valueTexts = new SpannableStringBuilder[COUNT];
      valueLayouts = new Layout[COUNT];
      valuePositions = new PointF[]{new PointF(), new PointF(), new PointF()};
      unitPositions = new PointF[]{new PointF(), new PointF(), new PointF()};
      unitLayouts = new Layout[COUNT];
      paint = new Paint();
      lineSpacing = DisplayHelper.getInstance().dpToPxCached(5f);
      // Needs at least COUNT entries, one label per column.
      String[] labelTexts = getResources().getStringArray(R.array.this__4);
      viewWidth = context.getResources().getDisplayMetrics().widthPixels;

      int i;
      for (i = 0; i < unitLayouts.length; ++i) {
         Layout layout = new TextLayoutBuilder()
                 .setText(labelTexts[i])
                 .setTextColor(-10991497)
                 .setTextSize(DisplayHelper.getInstance().dpToPxCached(11f))
                 .setWidth(viewWidth)
                 .setUseStaticLayout(true)
                 .build();
         // Only the first column's heights are kept, and both rows assume all three columns share
         // them.
         if (valueHeight == 0.0F) {
            valueHeight = layout.getHeight();
         }

         unitLayouts[i] = layout;
         SpannableStringBuilder builder = new SpannableStringBuilder();
         fillText(builder, "0", units[i]);
         valueTexts[i] = builder;
         // Built over the same builder stored in valueTexts[i], which is the object updateValues
         // edits later.
         layout = new TextLayoutBuilder()
                 .setText(builder)
                 .setTextColor(-1)
                 .setTextSize(DisplayHelper.getInstance().dpToPxCached(19f))
                 .setWidth(viewWidth)
                 .setUseStaticLayout(false)
                 .build();
         if (unitHeight == 0.0F) {
            unitHeight = layout.getHeight();
         }

         valueLayouts[i] = layout;
      }

      paint.setColor(-1);
   }

   public void fillText(SpannableStringBuilder builder, String value, String unit) {
      builder.clear();
      builder.append(value);
      // Example: value 12 and unit m give 12m, with the span covering indexes 2 to 3, the m alone.
      int start = builder.length();
      builder.append(unit);
      int end = builder.length();
      // the unit suffix is drawn smaller than the value
      StyleSpan2 span = new StyleSpan2();
      span.setTextSize(DisplayHelper.getInstance().dpToPxCached(12f));
      span.setColor(-1);
      span.setBold(false);
      ViewUtils.setSpan(builder, span, start, end);
   }

   @Override
   public void onDraw(Canvas canvas) {
      for (int i = 0; i < COUNT; ++i) {
         canvas.save();
         Layout valueLayout = valueLayouts[i];
         PointF valuePosition = valuePositions[i];
         canvas.translate(valuePosition.x, valuePosition.y);
         valueLayout.draw(canvas);
         canvas.restore();
         canvas.save();
         Layout unitLayout = unitLayouts[i];
         PointF unitPosition = unitPositions[i];
         canvas.translate(unitPosition.x, unitPosition.y);
         unitLayout.draw(canvas);
         canvas.restore();
      }

   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      columnWidth = getWidth() / 3;

      // Centers the value row, lineSpacing and the label row as one block.
      startY = ((float) getHeight() - unitHeight - lineSpacing - valueHeight) / 2F;
      for (int i = 0; i < COUNT; ++i) {
         Layout layout = valueLayouts[i];
         PointF position = valuePositions[i];
         position.x = (float) (columnWidth * i) + ((float) columnWidth - layout.getLineWidth(0)) / 2.0F;
         position.y = startY;
         layout = unitLayouts[i];
         position = unitPositions[i];
         position.x = (float) (columnWidth * i) + ((float) columnWidth - layout.getLineWidth(0)) / 2.0F;
         position.y = startY + unitHeight + lineSpacing;
      }
   }

   /**
    * Argument order differs from column order: secondValue goes to column 1 and thirdValue to
    * column 2. With showZero, every column shows 0 with its unit and the string arguments are
    * ignored.
    */
   public void updateValues(String firstValue, String thirdValue, String secondValue, boolean showZero) {
      if (showZero) {
         fillText(valueTexts[0], "0", units[0]);
         fillText(valueTexts[1], "0", units[1]);
         fillText(valueTexts[2], "0", units[2]);
      } else {
         fillText(valueTexts[0], firstValue, units[0]);
         fillText(valueTexts[1], secondValue, units[1]);
         fillText(valueTexts[2], thirdValue, units[2]);
      }


      // Only x is recomputed, from the new line width; y and the labels keep their last layout
      // positions. columnWidth is 0 before the first layout.
      for (int i = 0; i < COUNT; ++i) {
         Layout layout = valueLayouts[i];
         PointF position = valuePositions[i];
         position.x = (float) (columnWidth * i) + ((float) columnWidth - layout.getLineWidth(0)) / 2.0F;
      }

      invalidate();
   }
}
