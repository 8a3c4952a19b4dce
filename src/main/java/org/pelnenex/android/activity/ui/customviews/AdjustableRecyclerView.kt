package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A custom RecyclerView that can adjust its height according the number of items in the RecyclerView
 * so that the maximum visible item is the number set by using the method [setMaxVisibleItems].
 */
class AdjustableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    // Holds max number of visible items in the RecyclerView.
    private var maxVisibleItems = 0

    /**
     * Set the maximum number of visible items after which the RecyclerView would start to scroll
     * through the items.
     */
    fun setMaxVisibleItems(maxItems: Int) {
        maxVisibleItems = maxItems
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // With no adapter, no items or a zero limit, normal measuring applies.
        adapter?.let { adapter ->
            // Number of items to fit into the RecyclerView's height.
            val itemCount = Math.min(adapter.itemCount, maxVisibleItems)

            if (itemCount > 0) {
                // Use a view holder to get the measured height of a child view which represents
                // the height of a single item.
                val viewHolder = adapter.createViewHolder(this, adapter.getItemViewType(0))
                val childView = viewHolder.itemView
                val childLayoutParams = childView.layoutParams ?: generateDefaultLayoutParams().also {
                    childView.layoutParams = it
                }

                childView.measure(
                    getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, childLayoutParams.width),
                    getChildMeasureSpec(0, paddingTop + paddingBottom, childLayoutParams.height)
                )

                // Example: 48 px rows, 10 items, limit 4, padding 8 + 8 gives exactly 48 * 4 + 16
                // = 208 px, and the rest scroll.
                super.onMeasure(
                    widthSpec,
                    MeasureSpec.makeMeasureSpec(childView.measuredHeight * itemCount + paddingTop + paddingBottom,
                        MeasureSpec.EXACTLY
                    )
                )
                return
            }
        }

        super.onMeasure(widthSpec, heightSpec)
    }
}
