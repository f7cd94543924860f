/*
 * Adds drag-to-reorder and item removal to a BaseQuickAdapter by pairing an ItemTouchHelper with
 * an ItemDragCallback that calls back into this helper. bindDragView tags a handle view in each
 * item with its holder and gives it either a long-click or a touch-down listener that starts the
 * drag. Moves reorder adapter.data with adjacent swaps and notify using raw adapter positions.
 * Listeners receive positions with the header count subtracted. Calls to itemDragListener happen
 * only when isCallbacksEnabled is true, while dragStatusListener is always notified when it is
 * set.
 */
package app.drag.adapter

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.drag.listener.DragStatusListener
import app.drag.listener.ItemDragController
import app.drag.listener.ItemDragListener
import com.chad.library.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Collections

open class ItemDragHelper(private val adapter: BaseQuickAdapter<*, *>) : ItemDragController {

    /**
     * Created in the first init block, before the long-press setter runs, so it exists by the time
     * any listener calls startDrag.
     */
    lateinit var itemTouchHelper: ItemTouchHelper
    lateinit var itemTouchHelperCallback: ItemDragCallback
    /**
     * Id of the drag handle inside each item; NO_ID (0) disables handle binding in bindDragView.
     */
    var dragViewId = 0
    /**
     * Checked both at bind time and when a listener fires, so turning it off also stops drags from
     * handles that are already bound.
     */
    var isDragEnabled = false
    var isCallbacksEnabled = false

    var touchListener: View.OnTouchListener? = null
    var longClickListener: View.OnLongClickListener? = null

    var itemDragListener: ItemDragListener? = null
    var dragStatusListener: DragStatusListener? = null

    /**
     * Init blocks and property initializers run in declaration order, so the touch helper is built
     * before the drag mode is set up below.
     */
    init {
        initItemTouchHelper()
    }

    /**
     * The setter rebuilds the listeners so exactly one is non-null: long-press mode starts a drag
     * on long click, otherwise on ACTION_DOWN. Holders that are already bound keep their old
     * listener until bindDragView runs for them again.
     */
    open var isLongPressDragEnabled = true
        set(longPressDrag) {
            field = longPressDrag
            if (longPressDrag) {
                touchListener = null
                longClickListener = object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        if (isDragEnabled) {
                            itemTouchHelper.startDrag(v.getTag(R.id.else__4) as RecyclerView.ViewHolder)
                        }
                        // The long click is consumed even when dragging is disabled, so the handle
                        // runs no other long-click action.
                        return true
                    }
                }
            } else {
                touchListener = object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        // The extra mode check covers handles that still hold this listener after
                        // the mode switched to long press.
                        if (event.action == MotionEvent.ACTION_DOWN && !isLongPressDragEnabled) {
                            if (isDragEnabled) {
                                itemTouchHelper.startDrag(v.getTag(R.id.else__4) as RecyclerView.ViewHolder)
                            }
                            // Consuming ACTION_DOWN keeps the handle's own touch handling from
                            // seeing it; every other action falls through with false.
                            return true
                        }
                        return false
                    }
                }
                longClickListener = null
            }
        }

    init {
        // The self-assignment runs the custom setter with the default true and builds
        // longClickListener, because the property initializer writes the backing field without
        // calling the setter.
        isLongPressDragEnabled = isLongPressDragEnabled
    }

    private fun initItemTouchHelper() {
        itemTouchHelperCallback = ItemDragCallback(this)
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun setDragListener(itemDragListener: ItemDragListener?) {
        this.itemDragListener = itemDragListener
    }

    open fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder) {
        if (dragStatusListener != null) {
            dragStatusListener!!.onDragStart(viewHolder, getRealPosition(viewHolder))
        }
    }

    open fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        if (dragStatusListener != null) {
            dragStatusListener!!.onDragEnd(viewHolder, getRealPosition(viewHolder))
        }
    }

    open fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val begin = getRealPosition(source)
        val end = getRealPosition(target)
        if (isValidPosition(begin) && isValidPosition(end)
        ) {
            // Adjacent swaps shift the items in between by one place. For example, a move from 2
            // to 5 swaps (2,3), (3,4) and (4,5), so the dragged item lands at 5 and the old items
            // 3 to 5 move up to 2 to 4.
            if (begin < end) {
                for (i in begin until end) {
                    Collections.swap(adapter.data, i, i + 1)
                }
            } else {
                for (i in begin downTo end + 1) {
                    Collections.swap(adapter.data, i, i - 1)
                }
            }
            // Data indices are real positions, but the notification uses raw adapter positions,
            // which still include the adapter.headerLayoutCount offset.
            adapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
        }
        // The move is reported even when a position is out of range and no data changed.
        if (dragStatusListener != null) {
            dragStatusListener!!.onDragMoving(source, begin, target, end)
        }
    }

    open fun onItemSelected(source: RecyclerView.ViewHolder) {
        if (isCallbacksEnabled && itemDragListener != null) {
            itemDragListener!!.onItemSelected(source, getRealPosition(source))
        }
    }

    open fun onItemReleased(source: RecyclerView.ViewHolder) {
        if (isCallbacksEnabled && itemDragListener != null) {
            itemDragListener!!.onItemReleased(source, getRealPosition(source))
        }
    }

    open fun onChildDraw(
        canvas: Canvas?,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        if (isCallbacksEnabled && itemDragListener != null) {
            itemDragListener!!.onChildDraw(canvas, viewHolder, dX, dY, isCurrentlyActive)
        }
    }

    /**
     * will get the real position of you want to remove item
     */
    open fun removeItem(viewHolder: RecyclerView.ViewHolder) {
        // A holder that is no longer in the adapter has adapterPosition -1, which gives a negative
        // value, so nothing is removed.
        val position = getRealPosition(viewHolder)
        if (isValidPosition(position)) {
            adapter.data.removeAt(position)
            adapter.notifyItemRemoved(viewHolder.adapterPosition)
            if (isCallbacksEnabled && itemDragListener != null) {
                itemDragListener!!.onItemRemoved(viewHolder, position)
            }
        }
    }

    private fun isValidPosition(position: Int): Boolean {
        return position >= 0 && position < adapter.data.size
    }

    /**
     * Subtracts adapter.headerLayoutCount so the result indexes adapter.data. Results out of range are rejected
     * by isValidPosition before use.
     */
    fun getRealPosition(viewHolder: RecyclerView.ViewHolder): Int {
        // With one header, adapterPosition 3 maps to data index 2, and the header itself maps to
        // -1.
        return viewHolder.adapterPosition - adapter.headerLayoutCount
    }

    /**
     * The adapter has to call this for each bound holder. The tag lets the shared listener
     * instances find the holder that started the drag, because one listener serves every item.
     */
    fun bindDragView(holder: BaseViewHolder) {
        if (isDragEnabled && hasDragView()) {
            // Items whose layout has no view with dragViewId are skipped without error.
            holder.itemView.findViewById<View>(dragViewId)?.apply {
                setTag(R.id.else__4, holder)
                if (isLongPressDragEnabled) {
                    setOnLongClickListener(longClickListener)
                } else {
                    setOnTouchListener(touchListener)
                }
            }
        }
    }

    open fun hasDragView(): Boolean {
        // Any nonzero id counts here, whether or not the item layout actually contains that view.
        return dragViewId != NO_ID
    }

    override fun setOnDragStatusListener(dragStatusListener: DragStatusListener?) {
        this.dragStatusListener = dragStatusListener
    }

    companion object {
        const val NO_ID = 0
    }
}
