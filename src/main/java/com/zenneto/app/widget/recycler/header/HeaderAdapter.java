/*
 * Wraps a content adapter so a RecyclerView shows an optional header view before the items and an
 * optional footer after them. Positions split into the header (0 or 1), then the content, then the
 * footer (0 or 1). Content view types are shifted up by CONTENT_TYPE_BASE so they cannot clash
 * with the header and footer types, and shifted back when holders are created. The header, footer
 * and content adapter should be set before the adapter is attached, since the content adapter is
 * observed only when the first observer registers.
 */
package com.zenneto.app.widget.recycler.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;

public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A non-null header adds exactly one position, at index 0.
     */
    public HeaderLayout headerView;

    public FooterLayout footerView;

    public RecyclerView.Adapter contentAdapter;

    public static final int CONTENT_TYPE_BASE = 2;
    public static final int TYPE_FOOTER = 0;
    public static final int TYPE_HEADER = 1;

    /**
     * A value of 1 selects the wrapper layouts inflated against the parent; any other value
     * inflates the other pair with no parent.
     */
    public int layoutMode;

    private int getContentItemCount() {
        return contentAdapter != null ? contentAdapter.getItemCount() : 0;
    }

    public int getFooterCount() {
        return footerView != null ? 1 : 0;
    }

    public int getHeaderCount() {
        return headerView != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getContentItemCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        } else if (position >= getHeaderCount() + getContentItemCount()) {
            return TYPE_FOOTER;
        } else {
            // For example, with a header and a content item of type 0 at content position 4,
            // adapter position 5 returns type 2.
            return contentAdapter.getItemViewType(position - getHeaderCount()) + CONTENT_TYPE_BASE;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items are inserted or removed before it.
        return position;
    }

    public void setFooterView(FooterLayout footerView) {
        this.footerView = footerView;
    }

    public void setContentAdapter(RecyclerView.Adapter contentAdapter) {
        this.contentAdapter = contentAdapter;
    }

    public void setLayoutMode(int mode) {
        this.layoutMode = mode;
    }

    public void setHeaderView(HeaderLayout headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        int contentPosition = position - getHeaderCount();

        // Header and footer holders are not bound; what they show is the reparented view itself.
        if (viewType >= CONTENT_TYPE_BASE) {
            if (contentAdapter != null) {
                // For example, with a header, adapter position 3 binds content position 2, using a
                // holder the content adapter created.
                contentAdapter.onBindViewHolder(holder, contentPosition);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_FOOTER:
                // mode 1 inflates attached to the parent's layout params
                if (1 == layoutMode) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.b8, parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.c8, null);
                }
                // A view can have only one parent, so the footer is removed from any earlier
                // wrapper first, and a second footer holder takes it from the first. The inflated
                // root must be a FooterLayout for the cast below.
                if (footerView.getParent() != null) {
                    ((ViewGroup) footerView.getParent()).removeView(footerView);
                }
                ((FooterLayout) view).addView(footerView);
                return new HeaderHolder(view, this);
            case TYPE_HEADER:
                if (1 == layoutMode) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d8, parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e8, null);
                }
                // Same reparenting as for the footer; here the inflated root must be a
                // HeaderLayout.
                if (headerView.getParent() != null) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                ((HeaderLayout) view).addView(headerView);
                return new HeaderHolder(view, this);
            default:
                if (contentAdapter != null) {
                    // Undoing the shift gives the content adapter its own view types back.
                    return contentAdapter.onCreateViewHolder(parent, viewType - CONTENT_TYPE_BASE);
                }
                // Falls back to a blank view when no content adapter is set.
                return new HeaderHolder(new View(parent.getContext()), this);
        }
    }

    /**
     * Passes the content adapter's notifications on, with positions shifted past the header.
     */
    public final RecyclerView.AdapterDataObserver contentObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            // For example, with a header, a change to content items 0 to 2 is reported at wrapper
            // positions 1 to 3.
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
        }
    };

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // The content adapter is observed once, through contentObserver, so its notifications
        // reach the RecyclerView at the wrapper's positions.
        if (this.contentAdapter != null && !hasObservers()) {
            this.contentAdapter.registerAdapterDataObserver(contentObserver);
        }
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        // Once the last observer leaves, the wrapper stops observing the content adapter, matching
        // the registration made in registerAdapterDataObserver.
        if (this.contentAdapter != null && !hasObservers()) {
            this.contentAdapter.unregisterAdapterDataObserver(contentObserver);
        }
    }

    public boolean isHeaderPosition(int position) {
        // Without a header, no position counts as a header, negative ones included.
        if (getHeaderCount() == 0) {
            return false;
        }
        return position < getHeaderCount();
    }

    public boolean isFooterPosition(int position) {
        // Without a footer, positions past the content are not reported as footer positions.
        if (getFooterCount() == 0) {
            return false;
        }
        return position >= getHeaderCount() + getContentItemCount();
    }
}
