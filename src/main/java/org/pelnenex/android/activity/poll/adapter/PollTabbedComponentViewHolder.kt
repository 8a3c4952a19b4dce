package org.pelnenex.android.activity.poll.adapter

import org.pelnenex.android.activity.databinding.PollTabbedComponentViewBinding
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder

class PollTabbedComponentViewHolder protected constructor() : BaseStreamViewHolder(null) {

    private lateinit var binding: PollTabbedComponentViewBinding

    /**
     * Skips the reset if binding was never assigned, because it is lateinit.
     */
    override fun recycle() {
        if (::binding.isInitialized) binding.tabbedComponentView.reset()
    }
}
