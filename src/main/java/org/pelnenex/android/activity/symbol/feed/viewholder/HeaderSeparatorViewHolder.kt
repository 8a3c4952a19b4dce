package org.pelnenex.android.activity.symbol.feed.viewholder

import org.pelnenex.android.activity.databinding.SymbolHeaderSeperatorBinding

/**
 * Holds the static separator row under the symbol header. It binds no data, so there is nothing to
 * release when it is recycled.
 */
class HeaderSeparatorViewHolder(binding: SymbolHeaderSeperatorBinding) : BaseStreamViewHolder(binding.root) {

    override fun recycle() {
        // no-op
    }
}
