/*
 * ItemTouchHelper callback for watchlist rows: vertical drag reorders and a swipe toward START is
 * reported to the listener. getMovementFlags gates both gestures. onMove records the drag's start
 * position once and reports each one-step move. clearView reports the whole drop from start to end
 * and resets that state. onSwiped turns off both gestures until setSwipeEnabled(true) is called.
 * onChildDraw lifts a dragged row and paints a red background with an icon behind a swiped row.
 */
package org.pelnenex.android.activity.home.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.R
import org.pelnenex.android.activity.home.watchlistv2.viewholder.WatchlistItemViewHolder
import org.pelnenex.android.activity.util.GeneralUtils

import timber.log.Timber

class WatchlistItemTouchHelperCallbackV2(
    context: Context,
    private val listener: WatchlistItemTouchHelperListener,
    isDragEnabled: () -> Boolean
) :
    ItemTouchHelper.Callback() {

    companion object {
        /**
         * These dp values are converted to pixels once and shared by all instances.
         */
        private val edgePadding = GeneralUtils.dpToPx(8f)
        private val iconSize = GeneralUtils.dpToPx(11f)
        private val swipeWidth = GeneralUtils.dpToPx(30f)
    }

    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.st_red)
    }

    private var backgroundRect = RectF()

    /**
     * A value of -1 means no drag is in progress. Otherwise it holds the adapter position where
     * the current drag started.
     */
    private var movingItemPosition = -1

    private var swipeEnabled = true

    /**
     * The lambda is evaluated every time flags are requested, so drag availability can change
     * without rebuilding the callback.
     */
    private var dragEnabled: () -> Boolean = isDragEnabled

    private fun drawSwipeBackground(canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float) {
        val context = viewHolder.itemView.context
        val icon = getIconDrawable(context)
        icon?.let {
            val itemView = viewHolder.itemView
            val itemWidth = itemView.right
            val itemHeight = itemView.height
            updateBackgroundBounds(itemView, dX)
            canvas.drawRect(backgroundRect, backgroundPaint)
            // itemWidth is the row's right coordinate. At density 1 with right=1080, iconRight =
            // 1080 - 30 + 8 = 1058 and the icon spans 1047..1058; with height 60, iconTop = top +
            // 49/2 = top + 24 in integer math.
            val iconRight = itemWidth - swipeWidth + edgePadding
            val iconTop = viewHolder.itemView.top + (itemHeight - iconSize) / 2
            it.setBounds(iconRight - iconSize, iconTop, iconRight, iconTop + iconSize)
            icon.draw(canvas)
        }
    }

    private fun getIconDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.iv2_add_watchlist_checked)
    }

    private fun setItemBackground(viewHolder: RecyclerView.ViewHolder, isSwiping: Boolean) {
        if (isSwiping) {
            viewHolder.itemView.setBackgroundResource(R.drawable.item_swipe_setting_background)
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.recycler_default_background)
        }
    }

    private fun updateBackgroundBounds(itemView: View, dX: Float) {
        backgroundRect = RectF(
            itemView.right + dX - edgePadding,
            itemView.top.toFloat(),
            itemView.right.toFloat(),
            itemView.bottom.toFloat()
        )
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Drops are limited to rows of the same binding adapter, so a row cannot move into another
        // adapter's section when adapters are concatenated.
        return current is WatchlistItemViewHolder && target.bindingAdapter === current.bindingAdapter
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        Timber.tag("WatchlistItemTouchHelperCallbackV2")
            .d("clearView viewHolder : $viewHolder -> movingItemPosition : $movingItemPosition")
        // This undoes the lift applied in onChildDraw.
        viewHolder.itemView.elevation = 0f
        viewHolder.itemView.scaleX = 1f
        viewHolder.itemView.scaleY = 1f

        // A drop is reported only if onMove ran and the row still has a position; a drag from 2 to
        // 5 gives onItemDropped(2, 5).
        if (movingItemPosition != -1 && viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            listener.onItemDropped(movingItemPosition, viewHolder.bindingAdapterPosition)
        }
        movingItemPosition = -1
        super.clearView(recyclerView, viewHolder)
    }

    fun setDragEnabled(dragFunction: () -> Boolean) {
        dragEnabled = dragFunction
    }

    fun setSwipeEnabled(isEnabled: Boolean) {
        swipeEnabled = isEnabled
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val isWatchlistItem = viewHolder is WatchlistItemViewHolder
        Timber.tag("WatchlistItemTouchHelperCallbackV2").i("viewHolder is $viewHolder isWatchlistItem : $isWatchlistItem")
        return makeMovementFlags(
            if (isWatchlistItem && swipeEnabled && dragEnabled()) ItemTouchHelper.UP or ItemTouchHelper.DOWN else ItemTouchHelper.ACTION_STATE_IDLE,
            if (isWatchlistItem && swipeEnabled) ItemTouchHelper.START else ItemTouchHelper.ACTION_STATE_IDLE
        )
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // Scaling the default by 7 makes a fling alone much less likely to complete a swipe. The
        // 0.7 threshold below requires dragging 70% of the row width.
        return super.getSwipeEscapeVelocity(defaultValue.times(7))
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.7f
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Rows without an adapter position, for example while being removed, are not decorated.
        if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.elevation = if (isCurrentlyActive) 8f else 0f
            viewHolder.itemView.scaleX = if (isCurrentlyActive) 1.02f else 1f
            viewHolder.itemView.scaleY = if (isCurrentlyActive) 1.02f else 1f
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            drawSwipeBackground(c, viewHolder, dX)
        }
        // Any nonzero horizontal offset switches the row to the swipe background, and returning to
        // rest restores the default.
        setItemBackground(viewHolder, dX != 0f)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        Timber.tag("WatchlistItemTouchHelperCallbackV2")
            .d("onMove viewHolder : $viewHolder -> target : $target  movingItemPosition : $movingItemPosition")

        if (viewHolder !is WatchlistItemViewHolder) {
            return false
        }

        // The start position is captured only on the first onMove of a drag, so clearView can
        // report the overall move.
        if (movingItemPosition == -1) movingItemPosition = viewHolder.bindingAdapterPosition
        var actualPosition = viewHolder.bindingAdapterPosition
        val targetPosition = target.bindingAdapterPosition
        Timber.tag("WatchlistItemTouchHelperCallbackV2")
            .d("onMove actualPosition : $actualPosition -> targetPosition : $targetPosition")

        // Moves are reported as adjacent steps: 2→5 gives (2,3),(3,4),(4,5), and 5→2 gives
        // (5,4),(4,3),(3,2). Equal positions produce no calls.
        if (actualPosition < targetPosition) {
            while (actualPosition < targetPosition) {
                listener.onItemMoved(actualPosition, actualPosition + 1)
                actualPosition += 1
            }
        } else {
            var current = actualPosition
            while (current > targetPosition) {
                listener.onItemMoved(current, current - 1)
                current -= 1
            }
        }
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // This blocks further swipes and drags until setSwipeEnabled(true) is called again.
        swipeEnabled = false
        Timber.tag("WatchlistItemTouchHelperCallbackV2")
            .d("onSwiped viewHolder : $viewHolder -> direction : $direction")
        listener.onItemSwiped(viewHolder.bindingAdapterPosition)
    }

    interface WatchlistItemTouchHelperListener {
        fun onItemDropped(actualPosition: Int, targetPosition: Int)
        fun onItemMoved(actualPosition: Int, targetPosition: Int)
        fun onItemSwiped(position: Int)
    }
}
