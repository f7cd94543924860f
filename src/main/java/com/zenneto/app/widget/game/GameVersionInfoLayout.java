/*
 * Either draws its text normally or custom-draws a row of rounded tag pills holding the language,
 * the file size and space-separated version tags. `setVersionInfo` rebuilds the pill list and
 * `setVersionTags` appends to it. `onDraw` positions each pill once, caches that position, and
 * stops at the first pill that passes the right padding edge. `setHomeTag`, `setBalawuTag` and
 * `setStatusText` switch to plain text drawing instead. `setHighlightStyle` replaces every pill's
 * colors with one text and background color.
 */
package com.zenneto.app.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.VersionInfo;
import app.time.TimeFormatter;
import app.ui.drawable2.CompoundDrawableTextView;
import app.util.FileUtils2;

import java.util.ArrayList;
import java.util.List;

public class GameVersionInfoLayout extends CompoundDrawableTextView {

    public boolean hasHomeTag = false;
    public int tagPadding = 0;

    public boolean keepVisible = false;
    public List<TagItem> items = new ArrayList<>();
    public int itemCount = 0;
    public int itemPadding = 0;
    public GameDetailBean detailBean = null;
    public Drawable dividerDrawable = null;

    public boolean highlighted;
    public Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public int textColor;
    public int backgroundColor;
    public float cornerRadius = 0;
    public RectF rect = new RectF();
    public boolean showStatusText = false;

    public int startX = -1;

    /**
     * Pill backgrounds for version tags, indexed from the first tag after the two fixed pills when
     * `keepVisible` is set.
     */
    public static int[] tagColors = {
            0xFFF56682,
            0xFF7F97EF
    };


    public GameVersionInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.tagPadding = this.getResources().getDimensionPixelOffset(R.dimen.E0);
        this.itemPadding = this.getResources().getDimensionPixelOffset(R.dimen.E0);
        this.cornerRadius = this.getResources().getDimensionPixelOffset(R.dimen.a0);
        this.dividerDrawable = this.getResources().getDrawable(R.color.Y);
    }

    // With keepVisible set, the first two items (language and size) use the drawable background.
    private void drawItemBackground(Canvas canvas, TagItem item, int position){
        // In highlight mode every pill, fixed or not, gets the same rounded background color.
        if (highlighted){
            textPaint.setColor(backgroundColor);
            rect.set(item.bounds);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint);
        }else{
            if (keepVisible && position < 2){
                dividerDrawable.setBounds(item.bounds);
                dividerDrawable.draw(canvas);
            }else{
                textPaint.setColor(tagColors[position - (keepVisible?2:0)]);
                rect.set(item.bounds);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint);
            }
        }
    }

    @Override
    public int getLeftDrawableHeight() {
        // The left drawable size is 12 only in home-tag mode and 0 otherwise.
        if(hasHomeTag){
            return 12;
        }else{
            return 0;
        }
    }

    /**
     * Setting `hasHomeTag` makes `onDraw` hand all drawing to the base class, so any pills are no
     * longer shown.
     */
    public void setHomeTag(GameInfo gameInfo) {
        this.hasHomeTag = true;
        this.setText(gameInfo.getHomeTagBuilder());
    }

    @Override
    public int getLeftDrawableWidth() {
        if(hasHomeTag){
            return 12;
        }else{
            return 0;
        }
    }

    /**
     * Also makes the view clickable.
     */
    public void setDetailBean(GameDetailBean detailBean){
        this.detailBean = detailBean;
        this.setClickable(true);
    }

    /**
     * Reserve versions show the bespeak count. Test versions show a deadline when an end time is
     * set, or a string resource otherwise. For any other version, neither the text nor
     * `showStatusText` changes.
     */
    public void setStatusText(GameInfo gameInfo){
        if(gameInfo.versionInfo.isReserve()){
            setText(gameInfo.versionInfo.getBespeakTimes());
            showStatusText = true;
        }else if(gameInfo.versionInfo.isTest()){
            if(gameInfo.versionInfo.testEndTime > 0) {
                setText(TimeFormatter.formatMonthDayDeadline(gameInfo.versionInfo.testEndTime));
            }else{
                setText(R.string.s9);
            }
            showStatusText = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try{
            // In text modes the base class draws the text and its left drawable, and the pill list
            // is ignored.
            if(hasHomeTag || showStatusText){
                super.onDraw(canvas);
                return;
            }
            canvas.save();
            // A negative `startX` (the default -1) means unset, so the first pill starts at
            // `itemPadding` inside the left padding.
            float curX = ((startX >= 0)?startX : itemPadding) + getPaddingLeft();
            for(int i=0; i < itemCount; ++i){
                TagItem item = items.get(i);
                // Position is computed only on a pill's first draw, so later size or `startX`
                // changes do not move pills that were already laid out.
                if(!item.laidOut){
                    item.x = curX;
                    // This centres the baseline using the paint's negative ascent, e.g. height 40,
                    // ascent -12 and descent 3 give (40 + 12 - 3) / 2 = 24.5.
                    item.textY = (getHeight() - getPaint().ascent() - getPaint().descent())/2.0f;
                    item.laidOut = true;

                    // Bounds extend `itemPadding` on each side of the text. The next x leaves
                    // exactly `tagPadding` between pill edges: itemPadding 6, tagPadding 6, x 10
                    // and text width 30 give bounds 4 to 46, and the next x is 58 with a left edge
                    // at 52.
                    int left = (int)(item.x - itemPadding);
                    int right = (int)(item.x + getPaint().measureText(item.text) + itemPadding);
                    int top = 0;
                    int bottom = getHeight();
                    item.bounds.set(left, top, right, bottom);
                    curX = right + tagPadding + itemPadding;
                }

                // The first pill that overflows ends the loop, so it and every later pill are
                // skipped, not just clipped.
                if(item.bounds.right > getWidth() - getPaddingRight()){
                    break;
                }
                drawItemBackground(canvas, item, i);

                if (highlighted){
                    getPaint().setColor(textColor);
                }else{
                    getPaint().setColor(item.color);
                }
                canvas.drawText(item.text, item.x, item.textY, getPaint());
            }

            canvas.restore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears status mode and replaces all pills with language and size, then appends the version
     * tags with `keepVisible` on, so this path never hides the view.
     */
    public void setVersionInfo(VersionInfo version){
        showStatusText = false;
        items.clear();
        TagItem langTag = new TagItem(version.lang);
        langTag.color = getResources().getColor(R.color.H);
        items.add(langTag);

        TagItem sizeTag = new TagItem(FileUtils2.formatSize(version.fileSize));
        sizeTag.color = getResources().getColor(R.color.H);
        items.add(sizeTag);
        itemCount = items.size();

        setVersionTags(version, true);
    }

    public void setHighlightStyle(boolean highlighted, int textColor, int backgroundColor){
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.highlighted = highlighted;
    }

    /**
     * Appends to the existing pills without clearing them. The view is set to GONE only when there
     * are no tags and `keepVisible` is off, and it redraws only when tags were added.
     */
    public void setVersionTags(VersionInfo version, boolean keepVisible){
        this.keepVisible = keepVisible;
        if(!TextUtils.isEmpty(version.versionTags)){
            // Splitting on a single space means consecutive spaces yield pills with empty text.
            String [] tags = version.versionTags.split(" ");
            for(String tag : tags){
                TagItem item = new TagItem(tag);
                item.color = 0xFFffffff;
                items.add(item);
            }
            itemCount = items.size();
            invalidate();
        }
        else{
            if(!keepVisible) {
                setVisibility(View.GONE);
            }
        }
    }

    /**
     * Works like `setHomeTag` but takes its text from the Balawu builder.
     */
    public void setBalawuTag(GameInfo gameInfo) {
        this.hasHomeTag = true;
        this.setText(gameInfo.getBalawuBuilder());
    }

    /**
     * One pill: its label and text color, plus the position and bounds cached on first draw and
     * reused by later draws.
     */
    public class TagItem {
        public TagItem(String t){
            text = t;
        }
        public boolean laidOut = false;
        public float x = 0;
        public float textY = 0;
        public Rect bounds = new Rect();
        public String text = "";
        public int color = 0;
    }

    public void setDisplayText(String text){
        this.setText(text);
    }

    /**
     * Only affects pills not yet laid out, since positions are cached on first draw.
     */
    public void setStartX(int x){
        this.startX = x;
    }
}
