package app.drag.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Start, moves and end of a drag; positions index the adapter's data.
 */
public interface DragStatusListener {

    void onDragStart(RecyclerView.ViewHolder viewHolder, int position);

    void onDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onDragEnd(RecyclerView.ViewHolder viewHolder, int position);
}
