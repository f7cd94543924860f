package app.drag.listener;

/**
 * What a drag helper lets its owner register: the item listener and the drag status listener.
 */
public interface ItemDragController {

    void setDragListener(ItemDragListener itemDragListener);

    void setOnDragStatusListener(DragStatusListener dragStatusListener);
}
