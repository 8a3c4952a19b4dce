/*
 * Binds a poll component to optional poll data: with data it shows the view, attaches the actions
 * listener and renders the poll expanded or collapsed; without data it hides the view.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import org.pelnenex.android.activity.databinding.SymbolPollComponentBinding
import org.pelnenex.android.activity.poll.view.BasePollView
import org.pelnenex.android.activity.poll.view.PollViewV2
import org.pelnenex.android.activity.symbol.feed.model.SymbolPollDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class SymbolPollViewHolder(
    private val binding: SymbolPollComponentBinding,
) : BaseStreamViewHolder(binding.root) {

    private fun hidePoll(v: PollViewV2) = v.hide()

    override fun recycle() {
        // Drops the listener so a recycled cell cannot report actions; the next bind sets it
        // again.
        binding.pollView.clearListener()
    }

    fun bind(symbolPollDomain: SymbolPollDomain?, pollActionListener: BasePollView.PollViewActionsListener?) = with(binding.pollView) {
        symbolPollDomain?.let {
            show()
            setPollViewActionsListener(pollActionListener)
            bindPoll(it.pollDomain, it.isExpanded)
        }.orElseCompute {
            hidePoll(this)
        }
    }
}
