/*
 * Draws a two-column grid of banner images for a list of ad items and turns taps into item
 * actions. setItems copies the list, starts loading any missing banner and asks for a new layout.
 * onMeasure derives the cell size and total height from the width and the item count. onDraw
 * paints each cell from its banner or a shared placeholder. The cell size set in onMeasure feeds
 * getItemRect, whose cached rects serve drawing, per-cell repaints after a banner loads, and the
 * touch listener's hit test, which records pressedIndex for the pressed tint.
 */
package app.core.ui.view.ad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import app.glide.target.NotificationTarget;
import app.common.service.ui.ImageLoader;
import app.format.FormValidator;
import app.util.DisplayHelper;
import app.util.ViewUtils;
import app.json.PressFeedback.TouchHandler;
import app.json.PressFeedback.TouchListener;

import com.zenneto.R;
import com.zenneto.app.bean.game.ad.AdItemBean;

import java.util.ArrayList;
import java.util.List;

public class AdGridView extends View {
    /**
     * Cells keep a 161:77 width-to-height ratio; pressedIndex is the cell under the finger, or -1
     * for none.
     */
    public int ratioWidth = 161, ratioHeight = 77, pressedIndex;
    public Point cellSize;
    public List<AdItemBean> items;
    public int itemCount = 0;
    public static final int COLUMN_COUNT = 2;
    public SparseArray<Rect> itemRects;
    public Drawable placeholderDrawable;

    public AdGridView(Context context) {
        super(context);
        cellSize = new Point();
        items = new ArrayList<>();
        itemRects = new SparseArray<>();
        placeholderDrawable = null;
        pressedIndex = -1;
        // The left padding also serves as the gap between the two columns in getItemRect and
        // onMeasure, so all three horizontal spaces are equal.
        int horizontalPadding = DisplayHelper.getInstance().dpToPxCached(13f);
        int topPadding = DisplayHelper.getInstance().dpToPxCached(19f);
        int bottomPadding = DisplayHelper.getInstance().dpToPxCached(14f);
        this.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);
        this.placeholderDrawable = getResources().getDrawable(R.drawable.icon_game_icon_default);
        TouchHandler touchHandler = new TouchHandler(this);
        touchHandler.setTarget(new TouchListener() {
            @Override
            public void reset() {
                pressedIndex = -1;
            }

            @Override
            public int hitTest(float touchX, float touchY) {
                // Every cell is tested, so when no cell contains the point pressedIndex keeps the
                // value it had, which is -1 after reset.
                for(int idx = 0; idx < itemCount; idx++) {
                    Rect itemRect = getItemRectAt(AdGridView.this, idx);
                    if (itemRect.contains((int) touchX, (int) touchY)) {
                        pressedIndex = idx;
                    }
                }
                return pressedIndex;
            }

            @Override
            public void select(int pressedIndex) {
                try {
                    // An index outside the list throws here and is only logged, so such a select
                    // does nothing.
                    final AdItemBean adItemBeanTou = items.get(pressedIndex);
                    AdItemBean.checkAdItemAction(context, adItemBeanTou);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        touchHandler.setClickable(true).build();
    }

    // Cells are laid out in two columns; rects are cached per index once the view has a width.
    private Rect getItemRect(int index) {
        // Before layout there is no width, so an empty rect is returned and not cached, leaving
        // the real rect to be computed on a later call.
        if (getWidth() == 0) return new Rect();
        Rect rect = itemRects.get(index);
        if (rect == null) {
            rect = new Rect();
            // Column is index % 2 and row is index / 2; with 39px padding and 481x230 cells, index
            // 3 starts at left 39 + 1 * (481 + 39) = 559, on the second row.
            rect.left = getPaddingLeft() + (index % 2) * (cellSize.x + getPaddingLeft());
            rect.top = getPaddingTop() + (index / 2) * (cellSize.y + DisplayHelper.getInstance().dpToPxCached(11f));
            rect.right = rect.left + cellSize.x;
            rect.bottom = rect.top + cellSize.y;
            itemRects.put(index, rect);
        }
        return rect;
    }

    public void setItems(List<AdItemBean> items) {
        this.items.clear();
        this.items.addAll(items);
        itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            final AdItemBean item = items.get(i);
            // Only items without a banner drawable get a load request; a drawable already set on
            // the bean is reused.
            if (item.bannerDrawable == null) {
                ImageLoader.ImageRequestBuilder builder = new ImageLoader.ImageRequestBuilder().setContext(ViewUtils.getContext(getContext())).setModel(item.getBanner());

                builder.setCallback(new NotificationTarget<Drawable>() {
                    @Override
                    public void applyResource(int notificationId, String tag, Drawable drawable) {
                        // The callback carries the cell index as its notification id and the
                        // banner address as its tag; the tag check drops a result for a different
                        // banner, and only that cell's rect is repainted.
                        if (item.getBanner().equalsIgnoreCase(tag)) {
                            item.bannerDrawable = drawable;
                            invalidate(getItemRectAt(AdGridView.this, notificationId));
                        }

                    }
                }.setNotificationId(i).setNotificationTag(item.getBanner())).into2();
            }
        }
        // The height follows the item count, so a new list is measured and drawn again.
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            canvas.drawColor(Color.WHITE);

            for (int i = 0; i < itemCount; i++) {
                AdItemBean item = this.items.get(i);
                Rect bounds = getItemRect(i);
                // Cells whose banner has not loaded yet show the placeholder stretched over the
                // cell.
                if (item.bannerDrawable == null) {
                    placeholderDrawable.setBounds(bounds);
                    placeholderDrawable.draw(canvas);
                } else {
                    item.bannerDrawable.setBounds(bounds);
                    FormValidator.tintDrawable(item.bannerDrawable, this.pressedIndex == i);
                    item.bannerDrawable.draw(canvas);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Lets the anonymous listener and the image callback reach the private getItemRect through an
     * explicit view.
     */
    private Rect getItemRectAt(AdGridView view, int index) {
        return view.getItemRect(index);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width left for cells excludes the left padding, the column gap and the right
        // padding, all equal to the left padding.
        int width = MeasureSpec.getSize(widthMeasureSpec) - 3 * this.getPaddingLeft();
        // Integer ceiling of itemCount / 2: three items give two rows.
        int rowCount = (this.itemCount + 2 - 1) / 2;
        // Each row is width * 77 / 322 tall, plus an 11dp gap between rows; with 1080px and 39px
        // padding the width is 963, and three items give 963 * 77 * 2 / 322 = 460 plus one gap.
        int totalHeight = width * this.ratioHeight * rowCount / (this.ratioWidth * 2) + (rowCount - 1) * DisplayHelper.getInstance().dpToPxCached(11f);
        // The computed height is imposed exactly.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.getPaddingTop() + this.getPaddingBottom() + totalHeight, MeasureSpec.EXACTLY));
        // Cell size is stored for getItemRect; a width of 963 gives cells of 481 by 481 * 77 / 161
        // = 230.
        this.cellSize.x = width / 2;
        this.cellSize.y = this.cellSize.x * this.ratioHeight / this.ratioWidth;
    }
}
