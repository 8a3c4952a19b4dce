/*
 * Holds at most one poll row, present only while a poll domain is set. updatePoll and
 * setPollDomain replace the poll and send the matching position-0 notice, clear removes it through
 * updatePoll, and each bind passes both the poll and its listener to the holder. setExpanded
 * changes the held poll in place without any notice, and refresh redraws the row only when one
 * exists.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SymbolPollComponentBinding
import org.pelnenex.android.activity.poll.view.BasePollView
import org.pelnenex.android.activity.symbol.feed.model.SymbolPollDomain
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolPollViewHolder

class SymbolPollModuleAdapter() : RecyclerView.Adapter<SymbolPollViewHolder>() {

    private var pollDomain: SymbolPollDomain? = null
    private var pollListener: BasePollView.PollViewActionsListener? = null

    override fun getItemCount(): Int = if (pollDomain != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolPollViewHolder {
        val binding = SymbolPollComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SymbolPollViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SymbolPollViewHolder, position: Int) {
        holder.bind(pollDomain, pollListener)
    }

    /**
     * Both the poll and the listener are replaced together, so passing a null listener drops the
     * previous one even when a poll is kept.
     */
    fun updatePoll(symbolPollDomain: SymbolPollDomain?, pollActionListener: BasePollView.PollViewActionsListener?) {
        val hadPoll = this.pollDomain != null
        val hasPoll = symbolPollDomain != null
        this.pollDomain = symbolPollDomain
        this.pollListener = pollActionListener

        when {
            hadPoll && !hasPoll -> notifyItemRemoved(0)
            !hadPoll && hasPoll -> notifyItemInserted(0)
            hadPoll && hasPoll -> notifyItemChanged(0)
        }
    }

    /**
     * Leaves the current listener untouched; because the argument is non-null, only a change or an
     * insert notice is possible.
     */
    fun setPollDomain(symbolPollDomain: SymbolPollDomain) {
        val hadPoll = this.pollDomain != null
        this.pollDomain = symbolPollDomain

        if (hadPoll) {
            notifyItemChanged(0)
        } else {
            notifyItemInserted(0)
        }
    }

    fun clear() {
        updatePoll(null, null)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // After detach, binds pass a null listener until updatePoll supplies one again.
        pollListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun setExpanded(isExpanded: Boolean){
        pollDomain?.isExpanded = isExpanded
    }

    fun refresh() {
        // Position 0 does not exist without a poll, so no notice is sent then.
        if (itemCount > 0){
            notifyItemChanged(0)
        }
    }

    fun getPollDomain() : SymbolPollDomain?{
        return pollDomain
    }

}
