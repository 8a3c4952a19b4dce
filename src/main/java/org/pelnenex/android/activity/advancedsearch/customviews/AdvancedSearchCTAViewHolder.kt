/*
 * Binds a feed row that shows a call-to-action. Its title gets a gradient built from two primary
 * colour resources, and its action button forwards clicks to an optional listener. recycle does
 * nothing.
 */
package org.pelnenex.android.activity.advancedsearch.customviews

import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.AdvancedSearchFeedEdgeCtaBinding
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder

class AdvancedSearchCTAViewHolder(
    private val binding: AdvancedSearchFeedEdgeCtaBinding,
    private val edgeCTAListener: EdgeCTAListener?
) :
    BaseStreamViewHolder(binding.root) {

    interface EdgeCTAListener {
        fun onEdgeCtaClick()
    }
    fun bind() {
        binding.titleView.setGradientParameters(intArrayOf(R.color.colorPrimaryDark, R.color.colorPrimary))
        // Each bind replaces the button's previous click listener, so rebinding never stacks
        // handlers.
        binding.actionButton.setOnClickListener {
            onEdgeCtaClick(it)
        }
    }

    override fun recycle() {}

    private fun onEdgeCtaClick(view: View) {
        // With a null listener the click does nothing.
        edgeCTAListener?.onEdgeCtaClick()
    }
}
