package app.drag.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item callbacks of a drag helper; positions index the adapter's data.
 */
public interface ItemDragListener {

    void onItemSelected(RecyclerView.ViewHolder viewHolder, int position);

    void onItemReleased(RecyclerView.ViewHolder viewHolder, int position);

    void onChildDraw(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    void onItemRemoved(RecyclerView.ViewHolder viewHolder, int position);
}
