/*
 * Draws a row of text tabs on one TextView canvas, with a sliding indicator taken from the bottom
 * compound drawable. setTabs stores and measures the labels. On every draw, prepare() runs first,
 * then drawTabs paints each label centred in its tab bounds, and drawIndicator places the drawable
 * under the tab it is heading for. setIndicator supplies the selected tab, the next tab and a
 * scale for the offset, and invalidates the view. Taps are mapped to a tab index by hitTest and
 * passed to the PositionListener.
 */
package com.zenneto.lib.views.text.tabwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.view.adapter.PositionListener;
import app.json.PressFeedback;
import app.util.ViewHelper;

import com.zenneto.lib.R;

import java.util.ArrayList;
import java.util.List;

public abstract class TabWidget extends AppCompatTextView {

    public float indicatorSpacing = 0f;
    public float indicatorMargin = 0f;

    public TabWidget(Context context) {
        super(context);
        initialize(context);
    }

    public TabWidget(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public TabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The three-argument constructor is the only one that reads these attributes; the
        // one-argument constructor leaves them at their field defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabWidget);
        indicatorMargin = a.getDimension(R.styleable.TabWidget_indicatorMargin, 0f);
        // indicatorSpacing holds twice the styled dimension, so 4dp in XML is stored as 8dp.
        indicatorSpacing = 2*a.getDimension(R.styleable.TabWidget_indicatorSpacing, 0f);
        boldSelected = a.getBoolean(R.styleable.TabWidget_boldSelected, false);
        selectedTextSize = a.getDimension(R.styleable.TabWidget_selectedTextSize, 0f);
        tabTextColor = a.getColor(R.styleable.TabWidget_tabTextColor, 0);
        a.recycle();
        initialize(context);
        // Read after super() has applied the XML text size, so unselected tabs can be restored to
        // it when selectedTextSize enlarges the selected one.
        normalTextSize = getTextSize();
        defaultBold = getPaint().isFakeBoldText();
    }

    /**
     * Nothing in this class fills bounds, so they stay empty until prepare() or other subclass
     * code lays them out; offset shifts the indicator, scaled by indicatorScale, when this tab is
     * the target.
     */
    public class TabItem {
        public String text = "";
        public float textWidth = 0f;
        public RectF bounds = new RectF();
        public Path path = new Path();
        public float offset = 0;
    }
    public List<TabItem> tabs = new ArrayList<>();
    /**
     * A cached copy of tabs.size() that only setTabs updates; drawTabs loops over tabCount, not
     * the list.
     */
    public int tabCount = 0;
    public float textBaseline = 0;
    /**
     * Left edge of the first tab; onDraw copies it into indicatorX before drawTabs adds tab widths
     * to it.
     */
    public float currentX = 0;
    public int indicatorX = 0;
    public boolean measured = false;
    public int selectedIndex = 0;
    public int secondaryIndex = 0;
    public int clickedIndex = 0;

    public boolean boundsInitialized = false;
    public Rect indicatorBounds = new Rect();
    public Rect contentBounds = new Rect();
    public int tabTextColor = 0;
    public float indicatorScale = 0f;
    public boolean boldSelected = false;
    public boolean defaultBold = false;
    public float selectedTextSize = 0f;
    public float normalTextSize = 0f;
    public float touchSlop = 0f;
    public PositionListener listener = null;

    private void initialize(Context context) {

        setId(R.id.tab_widget);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();

        // Press handling is delegated: hitTest maps a touch point to a tab index, and select
        // forwards the chosen position to the listener.
        new PressFeedback.TouchHandler(this).setTarget(new PressFeedback.TouchListener() {
            @Override
            public int hitTest(float x, float y) {
                // find the tab under the touch point; keeps the previous index if none matches
                for (int i = 0; i < tabs.size(); i++) {
                    if (tabs.get(i).bounds.contains(x, y)) {
                        clickedIndex = i;
                        break;
                    }
                }
                return clickedIndex;
            }

            @Override
            public void select(int curPos) {
                try {
                    if (listener!=null)
                        listener.onPositionChanged(curPos);
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).setClickable(true).build();
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
        invalidate();
    }

    public boolean dirty;


    public void drawIndicator(Canvas canvas) {
        // Index 3 of getCompoundDrawables() is the bottom drawable.
        Drawable indicator = getCompoundDrawables()[3];
        if (indicator != null) {
            // Bounds are built only once, on the first draw with a real height, with the
            // drawable's bottom edge resting on the bottom padding.
            if (!boundsInitialized && getHeight() > 0) {
                boundsInitialized = true;
                int height = getHeight() - getPaddingBottom() - indicator.getIntrinsicHeight();
                int width = indicator.getIntrinsicWidth();
                indicatorBounds.set(0, height, width + 0, height + indicator.getIntrinsicHeight());
            }
            // indicatorX holds the target tab's centre, so subtracting half the drawable width
            // centres the indicator under it.
            indicatorX = indicatorX - indicator.getIntrinsicWidth() / 2;
            indicatorBounds.offsetTo(indicatorX, indicatorBounds.top);
            indicator.setBounds(indicatorBounds);
            indicator.draw(canvas);
        }
    }

    public void setTabText(int i, String txt) {
        tabs.get(i).text = txt;
        // Measured with the paint as it is now, and drawTabs changes the paint's size and bold
        // style for the selected tab.
        tabs.get(i).textWidth = getPaint().measureText(txt);
        invalidate();
    }

    public void drawTabText(Canvas canvas, TabItem tabItem, int tabIndex, float tabLeft, float tabTop, boolean isCurrent) {
        canvas.drawText(tabItem.text,
                tabLeft,
                tabTop,
                getPaint());
    }

    /**
     * Called at the start of every onDraw, before currentX and the tab bounds are read.
     */
    public abstract void prepare();
    public void onDrawTab(Canvas canvas, TabItem tabItem, boolean isFirst, boolean isLast, boolean isCurrent) {
    }

    public void onMeasured(float textWidth) {
    }

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    /**
     * A later call replaces all three values at once, and the next draw recomputes the indicator
     * from them.
     */
    public void setIndicator(int selected, int nextPos, float indicate) {
        selectedIndex = selected;
        secondaryIndex = nextPos;
        indicatorScale = indicate;
        invalidate();
    }

    public void setTabs(String[] tabs) {
        // Each new TabItem gets an empty RectF, so the tabs have no width until bounds are
        // assigned.
        measured = false;
        this.tabs.clear();
        for (String tab : tabs) {
            TabItem tabItem = new TabItem();
            tabItem.text = tab;
            tabItem.bounds = new RectF();
            tabItem.textWidth = getPaint().measureText(tabItem.text);
            onMeasured(tabItem.textWidth);
            this.tabs.add(tabItem);
        }
        this.tabCount = this.tabs.size();
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            prepare();
            indicatorX = (int) currentX;
            drawTabs(canvas);
            drawIndicator(canvas);
        }catch (Exception e) {
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centres the text box vertically inside the padding. For a height of 48, zero padding,
        // ascent -10 and descent 4, the text is 14 tall, (48-14)/2 = 17, and 17+10 puts the
        // baseline at 27.
        textBaseline = getPaddingTop() +
                ((getHeight() - getPaddingTop() - getPaddingBottom()) - (-getPaint().ascent() + getPaint().descent())) / 2
                - getPaint().ascent();

        // contentBounds is the full-width strip along the bottom, as tall as the indicator's
        // current bounds.
        if (getCompoundDrawables()[3]!=null) {
            contentBounds.left = 0;
            contentBounds.top = getHeight() - getCompoundDrawables()[3].getBounds().height();
            contentBounds.right = getWidth();
            contentBounds.bottom = getHeight();
        }
    }

    /**
     * Adds the bound widths of the first index-1 tabs. For index 3 it sums tabs 0 and 1. An
     * out-of-range index makes the list lookup throw, and the result then falls back to 0.
     */
    public int getOffsetX(int index){
        int totalWidth = 0;
        try {
            for (int i = 0; i < index - 1; i++) {
                TabItem item = tabs.get(i);
                totalWidth += item.bounds.width();
            }
        }catch (Exception e) {
            totalWidth = 0;
        }
        return totalWidth;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // Keeps normalTextSize in step with code changes, so unselected tabs restore the new size.
        normalTextSize = getTextSize();
    }

    public void drawTabs(Canvas canvas) {
        float tabLeft = currentX;;
        boolean ref = false;
        int oldMaxPosition = selectedIndex ;
        for (int ti = 0; ti < tabCount; ti++) {
            TabItem tabItem = tabs.get(ti);
            float tabWidth = tabItem.bounds.width();
            // Either branch gives secondaryIndex: when it equals selectedIndex, oldMaxPosition
            // still holds selectedIndex.
            int finalMaxPosition = secondaryIndex !=selectedIndex? secondaryIndex :oldMaxPosition;
            // advance the indicator up to the centre of the target tab, plus its scaled offset
            if (finalMaxPosition == ti) {
                // With currentX 0, widths 100 and 120 before the target, and a target width of 80:
                // indicatorX = 220 + 40 = 260. An offset of 20 at scale 0.5 then adds 10, giving
                // 270.
                indicatorX = (int) (indicatorX + (tabWidth / 2f));
                indicatorX = (int) (indicatorX + tabItem.offset * indicatorScale);
                ref = true;
            } else if (!ref) {
                indicatorX = (int) (indicatorX + tabWidth);
            }
            onDrawTab(canvas, tabItem, ti == 0, ti == tabCount - 1, selectedIndex == ti);
            float textWidth = tabItem.textWidth;
            // The paint is shared by all tabs, so each branch must set colour, size and bold
            // itself, or the selected style would carry over to later tabs.
            if (selectedIndex == ti) {
                getPaint().setColor(getTextColors().getColorForState(ViewHelper.STATE_SELECTED_ARRAY, getTextColors().getDefaultColor()));
                if (selectedTextSize>0f) {
                    getPaint().setTextSize(selectedTextSize);
                    textWidth = getPaint().measureText(tabItem.text);
                }
                if (boldSelected) {
                    getPaint().setFakeBoldText(boldSelected);
                }
            } else {
                if (selectedTextSize>0f) {
                    getPaint().setTextSize(normalTextSize);
                }
                getPaint().setFakeBoldText(defaultBold);
                getPaint().setColor(getTextColors().getDefaultColor());
            }

            // Centres the label in its tab using the width measured at the size it is drawn at.
            drawTabText(canvas, tabItem, ti,
                    tabLeft + (tabItem.bounds.width() - textWidth) / 2f,
                    textBaseline,
                    selectedIndex == ti);
            // The next tab starts at this tab's right edge, so the bounds must run left to right
            // with no gaps.
            tabLeft = tabItem.bounds.right ;
            oldMaxPosition = finalMaxPosition;
        }
    }
}
