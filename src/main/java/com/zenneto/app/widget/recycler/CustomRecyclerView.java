/*
 * Shows a content adapter inside a HeaderAdapter so that header and footer views appear around the
 * content rows, and limits the view's height. The constructors run init, which creates the
 * HeaderAdapter and a DividerDecoration before any other call, so later header, footer and divider
 * calls can use them. setAdapter hands the content adapter to the HeaderAdapter and installs the
 * HeaderAdapter as the real adapter. On the first header or footer, a container is inflated that
 * matches the orientation of the current layout manager, so the layout manager should be set
 * before that first call. Divider setters pass their values on to the shared decoration, and
 * release tears everything down.
 */
package com.zenneto.app.widget.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.DisplayHelper;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.widget.recycler.header.FooterLayout;
import com.zenneto.app.widget.recycler.header.HeaderAdapter;
import com.zenneto.app.widget.recycler.header.HeaderLayout;

public class CustomRecyclerView extends RecyclerView {
    /**
     * Created on the first footer call and then reused for all later footers; it is null before
     * that and again after release.
     */
    public FooterLayout footerLayout;
    public HeaderLayout headerLayout;
    public HeaderAdapter headerAdapter;
    /**
     * A value of -1 means no cap. init overwrites it from the styled attribute, and any result of
     * zero or below leaves the height unclamped in onMeasure.
     */
    public int maxHeight = -1;
    /**
     * Holds the last pixel value passed to setDividerSize, applyDividerSize or applyDividerSizeDp,
     * whether that value was used as a width or a height.
     */
    public int dividerSize;
    public DividerDecoration dividerDecoration;
    /**
     * Keeps the caller's content adapter; the adapter that RecyclerView itself sees is always
     * headerAdapter.
     */
    public Adapter wrappedAdapter;
    /**
     * Each flag guards its spacer so it is added only once. clearHeader, removeHeader and release
     * do not reset the flags, so a removed spacer is not added again.
     */
    public boolean footerSpacerAdded;
    public boolean headerSpacerAdded;
    /**
     * Set only by setDividerSizeDp.
     */
    public int dividerSizePx;

    /**
     * The decoration draws this drawable as horizontal lines: between rows of vertical lists and
     * around grid rows.
     */
    public void setHorizontalDivider(Drawable drawable) {
        if (dividerDecoration != null) {
            dividerDecoration.setHorizontalDivider(drawable);
        }
    }

    public interface Callback2 {
        public void onCall();
    }

    /**
     * Unlike addHeaderView, this inflates the vertical container whatever the layout manager is,
     * and it does not call setLayoutMode on the adapter.
     */
    public void addHeaderWithParams(View view, LinearLayout.LayoutParams layoutParams) {
        if (headerLayout == null) {
            headerLayout = (HeaderLayout) LayoutInflater.from(getContext()).inflate(R.layout.d8, this, false);
            headerAdapter.setHeaderView(headerLayout);
        }
        // The view is appended at the end of the container, using the given LinearLayout
        // parameters.
        headerLayout.addView(view, layoutParams);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * The index -1 appends the view after any existing footers.
     */
    public void addFooter(View view) {
        addFooterView(view, -1);
    }

    /**
     * Besides adding the spacer, this turns off the first divider, so the decoration gives child
     * position 0 no offset when a header is present.
     */
    public void addEmptyHeader() {
        if (!this.headerSpacerAdded) {
            this.headerSpacerAdded = true;
            addHeader(ViewUtils.inflateView(getContext(), R.layout.N7));
            setShowFirstDivider(false);
        }
    }

    public void addSpacerHeader(float width) {
        if (!this.headerSpacerAdded) {
            this.headerSpacerAdded = true;
            View view = ViewUtils.inflateView(getContext(), R.layout.N7);
            // The width is converted from dp to pixels and the height is fixed at 1 px.
            view.setLayoutParams(new LinearLayout.LayoutParams(DisplayHelper.getInstance().dpToPxCached(width), 1));
            addHeader(view);
            setShowFirstDivider(false);
        }
    }

    /**
     * Both values are converted from dp; the decoration uses insets only for the horizontal lines
     * between rows of a vertical list.
     */
    public void setInsetsDp(final int startDividerInset, final int endDividerInset) {
        if (dividerDecoration != null) {
            dividerDecoration.setInsets(dpToPx(getContext(), startDividerInset), dpToPx(getContext(), endDividerInset));
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive input, for example 3
     * dp at density 2.625 gives 7.875 + 0.5, which is truncated to 8. Negative input is truncated
     * toward zero instead.
     */
    public static int dpToPx(final Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sets the decoration's divider height, which is the row gap in vertical lists. setDividerSize
     * sets the width instead, yet both store into the same field.
     */
    public void applyDividerSize(final int actualDividerSize) {
        this.dividerSize = actualDividerSize;
        if (dividerDecoration != null) {
            dividerDecoration.setDividerHeight(actualDividerSize);
        }
    }

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * The layout manager is checked only when the container is first created. A GridLayoutManager
     * is a LinearLayoutManager, so its orientation is used, and any other manager falls back to
     * vertical.
     */
    public void addFooterView(View view, int position) {
        if (footerLayout == null) {
            int orientation;
            if (getLayoutManager() instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager) getLayoutManager()).getOrientation();
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                orientation = ((StaggeredGridLayoutManager) getLayoutManager()).getOrientation();
            } else {
                orientation = LinearLayout.VERTICAL;
            }
            if (LinearLayout.VERTICAL == orientation) {
                footerLayout = (FooterLayout) LayoutInflater.from(getContext()).inflate(R.layout.b8, this, false);
            } else {
                // The horizontal container is inflated with no parent, so no RecyclerView layout
                // parameters are generated from its root.
                footerLayout = (FooterLayout) LayoutInflater.from(getContext()).inflate(R.layout.c8, null);
            }
            // The adapter is told about the container and the orientation once; later layout
            // manager changes do not inflate a new container.
            headerAdapter.setFooterView(footerLayout);
            headerAdapter.setLayoutMode(orientation);
        }
        footerLayout.addView(view, position);
        // A full data-set refresh lets the container row appear or resize after its children
        // change.
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * The converted value is stored in dividerSizePx, and then setDividerSize applies it as the
     * divider width.
     */
    public void setDividerSizeDp(float dividerSize) {
        this.dividerSizePx = dpToPx(getContext(), dividerSize);
        setDividerSize(dividerSizePx);
    }

    public int getDividerSize() {
        return dividerSize;
    }


    /**
     * The size is in pixels. The decoration uses the width for gaps in horizontal lists and for
     * grid column lines.
     */
    public void setDividerSize(int size) {
        dividerSize = size;
        if (dividerDecoration != null) {
            dividerDecoration.setDividerWidth(size);
        }
    }

    public void addHeader(View view) {
        addHeaderView(view, -1);
    }

    public void notifyDataChanged() {
        headerAdapter.notifyDataSetChanged();
    }

    public void setVerticalDivider(Drawable drawable) {
        if (dividerDecoration != null) {
            dividerDecoration.setVerticalDivider(drawable);
        }
    }

    /**
     * After this method runs, headerAdapter is null. addHeaderView, addFooterView, setAdapter,
     * notifyDataChanged, getHeaderCount and the grid span lookup would then throw
     * NullPointerException, while removeHeader, removeFooter and clearHeader check for null.
     */
    public void release() {
        // The parent's setAdapter is used, because this class's override would wrap null in
        // headerAdapter instead of detaching it.
        super.setAdapter(null);
        if (headerLayout != null) {
            headerLayout.removeAllViews();
            headerLayout = null;
        }
        if (footerLayout != null) {
            footerLayout.removeAllViews();
            footerLayout = null;
        }
        clearOnScrollListeners();
        if (wrappedAdapter != null) {
            wrappedAdapter = null;
        }
        removeItemDecoration(dividerDecoration);
        dividerDecoration = null;
        headerAdapter = null;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * An exception thrown during the layout pass is printed and not rethrown, so the pass ends
     * early without crashing.
     */
    @Override
    public void onLayout(boolean changed, final int l, final int t, final int r, final int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    // Clamps the measured height to the configured maximum height.
    @Override
    public void onMeasure(final int widthSpec, final int heightSpec) {
        // The view is measured normally first, and only the height is replaced. For example, with
        // maxHeight 600, a measured height of 900 becomes 600, a height of 400 is kept, and the
        // width is never changed.
        super.onMeasure(widthSpec, heightSpec);
        final int realHeight = getMeasuredHeight();
        if (maxHeight > 0 && realHeight > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }

    /**
     * An exception thrown while handling the event is printed, and false is returned, which
     * reports the event as not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean touchHandled;
        try {
            touchHandled = super.onTouchEvent(motionEvent);
        } catch (final Exception exception) {
            exception.printStackTrace();
            touchHandled = false;
        }
        return touchHandled;
    }

    public static HeaderAdapter getHeaderAdapter(final CustomRecyclerView customRecyclerView) {
        return customRecyclerView.headerAdapter;
    }

    public void setExcludeEdges(boolean excludeEdges) {
        if (dividerDecoration != null) {
            dividerDecoration.setExcludeEdges(excludeEdges);
        }
    }

    public void setShowFirstDivider(boolean showFirstDivider) {
        if (dividerDecoration != null) {
            dividerDecoration.setShowFirstDivider(showFirstDivider);
        }
    }

    /**
     * The container stays in place even when it becomes empty, and the spacer flag is left as it
     * was.
     */
    public void removeFooter(View viewToRemove) {
        if (footerLayout != null) {
            footerLayout.removeView(viewToRemove);
            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }

    public void removeHeader(View viewToRemove) {
        if (headerLayout != null) {
            headerLayout.removeView(viewToRemove);
            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrappedAdapter = adapter;
        // The real adapter is always headerAdapter, and the content adapter is reached only
        // through it.
        headerAdapter.setContentAdapter(adapter);
        super.setAdapter(headerAdapter);
        // The span lookup is installed only if a GridLayoutManager is already set when setAdapter
        // runs.
        if (getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutMgr = (GridLayoutManager) getLayoutManager();
            layoutMgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows take the full span count and content items take one
                    // span; for example, with 3 spans the header row gets 3 and each item gets 1.
                    return getHeaderAdapter(CustomRecyclerView.this).isHeaderPosition(position)
                            || getHeaderAdapter(CustomRecyclerView.this).isFooterPosition(position)
                            ? layoutMgr.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void setLayoutDirection(int layoutDirection) {
        super.setLayoutDirection(layoutDirection);
    }

    /**
     * The container and headerSpacerAdded stay in place, so addEmptyHeader and addSpacerHeader do
     * nothing after this.
     */
    public void clearHeader() {
        if (headerLayout != null) {
            headerLayout.removeAllViews();
            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setInsetsPx(final int startDividerInset, final int endDividerInset) {
        if (dividerDecoration != null) {
            dividerDecoration.setInsets(startDividerInset, endDividerInset);
        }
    }

    /**
     * The count is whatever HeaderAdapter reports, and it throws if called after release.
     */
    public int getHeaderCount() {
        return headerAdapter.getHeaderCount();
    }

    public void setLastItemDivider(boolean b) {
        if (dividerDecoration != null) {
            dividerDecoration.setLastItemDivider(b);
        }
    }

    public CustomRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    /**
     * This works like addFooterView: orientation is taken from the layout manager when the
     * container is first created, a vertical orientation inflates with this view as parent, and
     * any other inflates with no parent.
     */
    public void addHeaderView(View view, int position) {
        if (headerLayout == null) {
            int orientation;
            if (getLayoutManager() instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager) getLayoutManager()).getOrientation();
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                orientation = ((StaggeredGridLayoutManager) getLayoutManager()).getOrientation();
            } else {
                orientation = LinearLayout.VERTICAL;
            }
            if (LinearLayout.VERTICAL == orientation) {
                headerLayout = (HeaderLayout) LayoutInflater.from(getContext()).inflate(R.layout.d8, this, false);
            } else {
                headerLayout = (HeaderLayout) LayoutInflater.from(getContext()).inflate(R.layout.e8, null);
            }
            headerAdapter.setHeaderView(headerLayout);
            headerAdapter.setLayoutMode(orientation);
        }
        headerLayout.addView(view, position);
        headerAdapter.notifyDataSetChanged();

    }

    /**
     * Returns null until the first header is added and again after release.
     */
    public HeaderLayout getHeaderLayout() {
        if (headerLayout != null) return headerLayout;
        return null;
    }

    /**
     * The dp value is converted to pixels, stored, and then applied as the decoration's divider
     * height.
     */
    public void applyDividerSizeDp(float dividerSize) {
        this.dividerSize = dpToPx(getContext(), dividerSize);
        applyDividerSize(this.dividerSize);
    }

    /**
     * Unlike addEmptyHeader, this leaves the divider flags unchanged.
     */
    public void addEmptyFooter() {
        if (!footerSpacerAdded) {
            footerSpacerAdded = true;
            addFooter(ViewUtils.inflateView(getContext(), R.layout.N7));
        }
    }

    public void setSkipFooterDivider(boolean skipFooterDivider) {
        if (dividerDecoration != null) {
            dividerDecoration.setSkipFooterDivider(skipFooterDivider);
        }
    }

    /**
     * init is reached from both constructors, and the one-argument constructor passes null
     * attributes. The adapter and the decoration must exist before any header, footer or divider
     * call.
     */
    public void init(Context context, AttributeSet attrs) {
        headerAdapter = new HeaderAdapter();
        dividerDecoration = new DividerDecoration();
        addItemDecoration(dividerDecoration);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ch);
        // Index 0 of the styleable is read as a layout dimension; if it is absent, the current -1
        // is kept and there is no cap.
        maxHeight = a.getLayoutDimension(0, maxHeight);
        a.recycle();
    }
}
