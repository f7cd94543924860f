/*
 * Draws game-detail facts as a two-column grid of label-over-value text inside a padded
 * background. onMeasure does the building: when detail is set and rows is empty, it lays out each
 * entry once through addInfoRow, which moves the shared cursors columnX, rowY, contentHeight and
 * rowCount, and then fixes the view height from the final contentHeight. onDraw replays the stored
 * layouts at their offsets, and onTouchEvent hands touches to link spans inside those layouts.
 * setData must come before a useful measure: it swaps the data and empties rows so that the next
 * measure rebuilds them.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listeners.ClickCallback;
import app.common.service.ui.AppUtils;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.GameDetailEvents;
import app.common.service.text.link.HtmlLinkSpan;
import app.ui.layout.TextLayoutBuilder;
import app.config.text.TextLayoutInfo;
import app.common.view.drawable.PlaceholderDrawable;
import app.ui.span.DrawableSpan;
import app.ui.span.SpanTouchHandler;
import app.util.DisplayHelper;
import app.util.FileUtils2;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameDetailBean;

import java.util.ArrayList;
import java.util.List;

public class GameDetailCompanyInfoView extends AppCompatTextView {
  /**
   * Label and value layouts in build order; each entry's width and height fields hold the x and y
   * it is translated to when drawn and touched, not a size.
   */
  public List<TextLayoutInfo> rows = new ArrayList<>();
  /**
   * Build cursors: columnX is the left of the next entry, rowY the top of the current row pair and
   * contentHeight the bottom reached so far; all three are reset in onMeasure before rows are
   * added.
   */
  public float columnX;
  public int labelTextSize;
  public float rowY;
  public GameDetailBean detail;
  /**
   * Text of the row whose span took the current gesture; empty means no row is pinned, so every
   * spannable row may be tried.
   */
  public CharSequence pressedText = "";
  public float contentHeight;
  /**
   * Inner insets; the horizontal ones shrink textWidth and the bottom one is added to the measured
   * height.
   */
  public Rect padding;
  /**
   * Number of entries added so far; its parity picks the column, even for left and odd for right.
   */
  public int rowCount;
  public Drawable background;
  public int labelColor;
  /**
   * Width of one column: half the space left after the view padding and the horizontal insets.
   */
  public int textWidth;
  public int valueColor;
  public int valueTextSize;
  public boolean compact;
  public int columnStartX;
  public int rowSpacing;
  public int sectionGap;

  public GameDetailCompanyInfoView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    int horizontalInset = DisplayHelper.getInstance().dpToPxCached(11.0f);
    int verticalInset = DisplayHelper.getInstance().dpToPxCached(13.0f);
    this.padding = new Rect(horizontalInset, verticalInset, horizontalInset, verticalInset);
    this.background = getResources().getDrawable(R.drawable.mh);
    this.labelColor = getResources().getColor(R.color.Y0);
    this.valueColor = getResources().getColor(R.color.f1);
    this.labelTextSize = DisplayHelper.getInstance().dpToPxCached(11.0f);
    this.valueTextSize = DisplayHelper.getInstance().dpToPxCached(13.0f);
    this.rowSpacing = DisplayHelper.getInstance().dpToPxCached(8.0f);
    this.sectionGap = DisplayHelper.getInstance().dpToPxCached(20.0f);
    this.columnStartX = DisplayHelper.getInstance().dpToPxCached(24.0f);
    // Clickable, so super.onTouchEvent claims each down and the rest of a gesture reaches this
    // view even when it starts outside a link span.
    setClickable(true);
  }

  // Lays out a label above its value; consecutive entries alternate between two columns.
  private void addInfoRow(CharSequence label, CharSequence value, boolean showEllipsis) {
    // onMeasure starts rowY at 18dp minus sectionGap, so the first entry (rowCount 0) lands at
    // 18dp; each later even entry opens a new row 20dp below the previous pair's bottom, while an
    // odd entry keeps its left partner's rowY.
    if (this.rowCount % 2 == 0) {
      this.rowY += (float) this.sectionGap;
    }
    // contentHeight restarts at the row top so both entries of a pair begin level; after an odd
    // entry it is left at that entry's bottom, which becomes rowY for the next pair.
    this.contentHeight = this.rowY;
    TextLayoutInfo labelInfo = new TextLayoutInfo();
    Layout labelLayout = new TextLayoutBuilder().setTextSize(this.labelTextSize).setTextColor(this.labelColor).setText(label).setWidth(this.textWidth).build();
    labelInfo.layout = labelLayout;
    labelInfo.width = this.columnX;
    labelInfo.height = this.contentHeight;
    // The advance uses the paint's line height, descent minus ascent (ascent being negative), plus
    // the 8dp rowSpacing before the value.
    this.contentHeight += labelLayout.getPaint().descent() - labelLayout.getPaint().ascent();
    this.contentHeight += (float) this.rowSpacing;
    this.rows.add(labelInfo);
    TextLayoutInfo valueInfo = new TextLayoutInfo();
    // Values are cut to one line; showEllipsis is passed to setEllipsize, and the ellipsis gets
    // its own color.
    Layout valueLayout = new TextLayoutBuilder().setTextSize(this.valueTextSize).setTextColor(this.valueColor).setText(value).setWidth(this.textWidth).setMaxLines(1).setEllipsize(showEllipsis).setEllipsisColor(getResources().getColor(R.color.H)).build();
    valueInfo.layout = valueLayout;
    valueInfo.width = this.columnX;
    valueInfo.height = this.contentHeight;
    this.contentHeight += valueLayout.getPaint().descent() - valueLayout.getPaint().ascent();
    // After the right column, the next pair starts below this entry, back at the left x
    // (columnStartX, 24dp). Otherwise the next entry sits one textWidth to the right at the same top.
    if (this.rowCount % 2 == 1) {
      this.rowY = this.contentHeight;
      this.columnX = (float) this.columnStartX;
    } else {
      this.columnX += (float) this.textWidth;
    }
    this.rowCount++;
  }

  @Override
  public void onDraw(Canvas canvas) {
    try {
      // The background is drawn even without data, so an unbound view still shows the panel
      // background.
      this.background.draw(canvas);
      if (this.detail == null) {
        return;
      }
      // Each layout is drawn at its stored offset inside a save/restore pair, so translations
      // don't add up across rows.
      for (TextLayoutInfo textLayoutInfo : this.rows) {
        canvas.save();
        canvas.translate(textLayoutInfo.width, textLayoutInfo.height);
        textLayoutInfo.layout.draw(canvas);
        canvas.restore();
      }
    } catch (Exception e) {
      // A failure while drawing is printed, and the rest of the frame is skipped rather than
      // thrown.
      e.printStackTrace();
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // The background fills the area inside the view's own padding; the text offsets are absolute
    // and are not shifted by that padding.
    this.background.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    try {
      // Example: a 1080px spec with no view padding and 33px insets (11dp at 3x) gives (1080 - 66)
      // / 2 = 507px per column; integer division drops an odd pixel.
      this.textWidth = (((View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()) - getPaddingRight()) - this.padding.left - this.padding.right) / 2;
      if (this.detail != null) {
        // Rows are laid out only while the list is empty, so later measure passes keep the layouts
        // built at the first width.
        if (this.rows.isEmpty()) {
          this.columnX = (float) this.columnStartX;
          this.contentHeight = DisplayHelper.getInstance().dpToPxCached(18.0f) - this.sectionGap;
          this.rowY = this.contentHeight;
          // Compact mode shows the file size instead of the versionName entry and leaves out
          // adapterInfo, which changes how the following entries pair up into columns.
          if (!this.compact) {
            addInfoRow("当前版本", this.detail.game.versionInfo.getVersionName(), false);
          }
          addInfoRow("更新日期", this.detail.game.versionInfo.getUpdateTimes(), false);
          if (this.compact) {
            addInfoRow("大小", FileUtils2.formatSize(this.detail.game.versionInfo.fileSize), false);
          }
          addInfoRow("语言", this.detail.game.versionInfo.lang, false);
          if (!TextUtils.isEmpty(this.detail.game.versionInfo.adapterInfo) && !this.compact) {
            addInfoRow("系统要求", this.detail.game.versionInfo.adapterInfo, false);
          }
          // The gamersQq entry uses gamersTitle as its label; its value is the raw string, a
          // 6-unit placeholder gap and an icon, all covered by one link span that copies the raw
          // string to the clipboard.
          if (!TextUtils.isEmpty(this.detail.game.gamersQq)) {
            final String gamersQq = this.detail.game.gamersQq;
            SpannableStringBuilder qqText = new SpannableStringBuilder();
            qqText.append(gamersQq);
            PlaceholderDrawable.appendPlaceholder(qqText, 6.0f);
            DrawableSpan.appendDrawable(qqText, getResources().getDrawable(R.drawable.o6));
            ViewUtils.setSpan(qqText, new HtmlLinkSpan(new ClickCallback() {
                @Override
                public void onClick() {
                     AppUtils.getInstance().copyToClipboard(gamersQq);
                }
            }), 0, qqText.length());
            addInfoRow(this.detail.game.gamersTitle, qqText, false);
          }
          // The publisher entry is the only one built with showEllipsis true; tapping it logs the
          // event and opens the publisher page with publisherId as text, the name and an empty
          // last argument.
          if (!TextUtils.isEmpty(this.detail.publisher.name)) {
            SpannableStringBuilder publisherText = new SpannableStringBuilder();
            publisherText.append(this.detail.publisher.name);
            ViewUtils.setSpan(publisherText, new HtmlLinkSpan(new ClickCallback() {
                @Override
                public void onClick() {
                    GameDetailEvents.showDeveloper();
                    GameNavigator.openPublisher(GameDetailCompanyInfoView.this.getContext(), String.valueOf(GameDetailCompanyInfoView.this.detail.game.publisherId), GameDetailCompanyInfoView.this.detail.publisher.name, "");
                }
            }), 0, publisherText.length());
            addInfoRow("开发商", publisherText, true);
          }
          // Both ids are read into finals here, so a later click uses the values from when the
          // rows were built. The age entry appears only for ageGroup above 0, with a value such as
          // 12+ for 12; the link and icon go on the label, and only when articleId is above 0.
          final int ageGroup = this.detail.game.ageGroup;
          final int articleId = this.detail.game.articleId;
          if (ageGroup > 0) {
            SpannableStringBuilder ageLabel = new SpannableStringBuilder();
            ageLabel.append("适用年龄");
            if (articleId > 0) {
              PlaceholderDrawable.appendPlaceholder(ageLabel, 6.0f);
              DrawableSpan.appendDrawable(ageLabel, getResources().getDrawable(R.drawable.D2));
              ViewUtils.setSpan(ageLabel, new HtmlLinkSpan(new ClickCallback() {
                  @Override
                  public void onClick() {
                      GameNavigator.openEditorRecommendDetail(GameDetailCompanyInfoView.this.getContext(), String.valueOf(articleId));
                  }
              }), 0, ageLabel.length());
            }
            addInfoRow(ageLabel, ageGroup + "+", false);
          }
        }
        // The height is contentHeight plus the bottom padding and the 13dp bottom inset.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (((float) getPaddingBottom()) + this.padding.bottom + this.contentHeight), View.MeasureSpec.EXACTLY);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // super always runs; it gets the replaced height spec only when detail was set and nothing
    // threw before that point.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    for (TextLayoutInfo textLayoutInfo : this.rows) {
      CharSequence text = textLayoutInfo.layout.getText();
      // With a row pinned, only the row whose text equals pressedText is tried; with none pinned,
      // every spannable row is tried in order.
      boolean matchesPressed = !TextUtils.isEmpty(this.pressedText) ? this.pressedText.equals(text) : true;
      if ((text instanceof Spannable) && matchesPressed) {
        boolean handleTouch = SpanTouchHandler.getInstance().handleTouch(this, textLayoutInfo.layout, textLayoutInfo.width, textLayoutInfo.height, (Spannable) text, motionEvent);
        if (handleTouch) {
          // The first row to handle the event pins the gesture to itself.
          this.pressedText = text;
          // ACTION_UP ends the pinned gesture.
          if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.pressedText = "";
          }
          return handleTouch;
        }
      }
    }
    // No span took the event, so the pin is dropped and the view's normal click handling runs.
    this.pressedText = "";
    return super.onTouchEvent(motionEvent);
  }

  public void setData(GameDetailBean gameDetailBean, boolean compact) {
    this.detail = gameDetailBean;
    this.compact = compact;
    // Rows are cleared so that onMeasure rebuilds them, because it only fills an empty list.
    this.rows.clear();
    // rowCount restarts at 0 so the first rebuilt entry is again a left-column entry.
    this.rowCount = 0;
    requestLayout();
    invalidate();
  }
}
