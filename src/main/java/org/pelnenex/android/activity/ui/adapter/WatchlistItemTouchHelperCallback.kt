/*
 * Handles swipe-to-remove and drag-to-reorder for watch list rows through ItemTouchHelper. Only
 * SymbolViewHolder rows move. Swiping toward the start needs the enabled flag, and dragging up or
 * down also needs isDragEnabled. Each drag step goes to the adapter, and the first position is
 * kept so clearView can report the whole move once. A swipe turns enabled off until setEnabled is
 * called, and while swiping, a background strip with a delete icon is drawn behind the row.
 */
package org.pelnenex.android.activity.ui.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.util.GeneralUtils

/**
 * Callback for watch list item swipe / drag handling.
 *
 */
class WatchlistItemTouchHelperCallback(
        context: Context,
        private val adapter: WatchlistItemTouchHelperAdapter,
        private val isDragEnabled: () -> Boolean
) : ItemTouchHelper.Callback() {
    private val backgroundPaint: Paint = Paint().also {
        it.color = ContextCompat.getColor(context, R.color.swipe_to_delete_symbol_background)
    }
    private var swipeRect = RectF()
    /**
     * Where the current drag began, or NO_POSITION when no drag is running; set by the first
     * onMove and cleared in clearView.
     */
    private var dragStartPosition = RecyclerView.NO_POSITION

    private var enabled: Boolean = true

    private fun drawSwipeBackground(c: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float) {
        val context = viewHolder.itemView.context
        // If the icon cannot be loaded, nothing is drawn, not even the strip.
        val deleteIcon = loadDeleteIcon(context) ?: return

        val right = viewHolder.itemView.right
        val height = viewHolder.itemView.height

        updateSwipeRect(viewHolder.itemView, dX)

        c.drawRect(swipeRect, backgroundPaint)

        // The icon's right edge sits at a fixed spot, iconInset minus swipeRectWidth left of the
        // item's right edge, independent of dX; y centres the icon on the row height.
        val x = right - iconInset + swipeRectWidth
        val y = viewHolder.itemView.top + (height - iconSize) / 2

        deleteIcon.setBounds(x - iconSize, y, x, y + iconSize)
        deleteIcon.draw(c)
    }

    private fun loadDeleteIcon(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_watchlist_remove_symbol)
    }

    private fun setItemBackground(viewHolder: RecyclerView.ViewHolder, isSwiping: Boolean) {
        viewHolder.itemView.setBackgroundResource(
            if (isSwiping) R.drawable.watchlist_symbol_background else R.color.day_night_colorPrimary
        )
    }

    private fun updateSwipeRect(itemView: View, dX: Float) {
        // The left edge follows the finger: with dX at -100 the strip starts 100 plus
        // swipeRectWidth left of the item's right edge, so it widens as the row slides away.
        val left = itemView.right + dX - swipeRectWidth
        val top = itemView.top.toFloat()
        val right = itemView.right.toFloat()
        val bottom = itemView.bottom.toFloat()
        swipeRect = RectF(left, top, right, bottom)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // A finished drag is reported once, from its start to the row's final position, then the
        // marker resets. The adapter's touched state is reset at the end of every gesture.
        if (dragStartPosition != RecyclerView.NO_POSITION) {
            adapter.onItemMoveFinished(dragStartPosition, viewHolder.absoluteAdapterPosition)
            dragStartPosition = RecyclerView.NO_POSITION
        }
        (adapter as? WatchlistAdapter)?.resetTouchedState()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Rows of other view types get 0 for both flags and can be neither dragged nor swiped.
        val itemViewType = viewHolder is WatchlistAdapter.SymbolViewHolder
        return makeMovementFlags(
            if (itemViewType && enabled && isDragEnabled()) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0,
            if (itemViewType && enabled) ItemTouchHelper.START else 0
        )
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // A seven-times escape velocity makes a fast fling far less likely to count as a swipe
        // before the 0.7 threshold is crossed.
        return super.getSwipeEscapeVelocity(defaultValue * 7f)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = .7f

    override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
    ) {
        // Rows without an adapter position are not drawn at all.
        if (viewHolder.absoluteAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            drawSwipeBackground(c, viewHolder, dX)
        }

        if (isCurrentlyActive) {
            (adapter as? WatchlistAdapter)?.setTouchedPosition(viewHolder.absoluteAdapterPosition)
        }

        // Any horizontal offset gives the row the swipe background; an offset of zero restores the
        // primary colour.
        setItemBackground(viewHolder, dX != 0f)
    }

    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        if (dragStartPosition == RecyclerView.NO_POSITION) {
            dragStartPosition = viewHolder.absoluteAdapterPosition
        }
        adapter.onItemMoved(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
        // Returning false means ItemTouchHelper will not call onMoved, so the adapter's
        // onItemMoved is the only handling of each step.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // With enabled false, getMovementFlags returns 0 for every row until setEnabled(true) is
        // called.
        enabled = false

        adapter.onItemSwiped(viewHolder.absoluteAdapterPosition)
    }

    interface WatchlistItemTouchHelperAdapter {
        fun onItemMoved(actualPosition: Int, targetPosition: Int)
        fun onItemMoveFinished(actualPosition: Int, targetPosition: Int)

        /**
         * @param  position of swiped watch list item
         */
        fun onItemSwiped(position: Int)
    }

    companion object {
        private val swipeRectWidth = GeneralUtils.d(8f)
        private val iconSize = GeneralUtils.d(11f)
        private val iconInset = GeneralUtils.d(30f)
    }
}
