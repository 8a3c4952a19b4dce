/*
 * Declares a stream view holder with a protected constructor and a recycle that does nothing.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

class ShimmerMessageLoadingViewHolder protected constructor() : BaseStreamViewHolder(null!!) {
    override fun recycle() {
        // no-op
    }
}
