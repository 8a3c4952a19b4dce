/*
 * Shows an earnings summary as a RecyclerView module, with one row while summary is non-null.
 * updateSummary stores the domain and listener together and sends an insert, remove or change for
 * position 0, based on visibility before and after. clear hides the row by passing nulls. Each
 * bind hands both values to the holder, and the listener is dropped when the adapter is detached.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SymbolEarningsSummaryComponentBinding
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryListener
import org.pelnenex.android.activity.symbol.feed.model.SymbolEarningsSummaryDomain
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolEarningSummaryViewHolder

class SymbolEarningsSummaryModuleAdapter : RecyclerView.Adapter<SymbolEarningSummaryViewHolder>() {

    /**
     * Readable from outside but changed only through updateSummary, which keeps the row count in
     * step with the notifications.
     */
    var summary: SymbolEarningsSummaryDomain? = null
        private set

    private var summaryListener: EarningsSummaryListener? = null

    fun clear() {
        updateSummary(null, null)
    }

    override fun getItemCount(): Int {
        return if (summary != null) 1 else 0
    }

    override fun onBindViewHolder(holder: SymbolEarningSummaryViewHolder, position: Int) {
        holder.bindSummary(summary, summaryListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SymbolEarningSummaryViewHolder {
        val binding = SymbolEarningsSummaryComponentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SymbolEarningSummaryViewHolder(binding)
    }

    override fun onViewRecycled(holder: SymbolEarningSummaryViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    fun setExpanded(isExpanded: Boolean) {
        // Changes the flag on the stored object without notifying, so the row shows it at its next
        // bind. Has no effect when summary is null.
        summary?.isExpanded = isExpanded
    }

    fun updateSummary(
        domain: SymbolEarningsSummaryDomain?,
        listener: EarningsSummaryListener?
    ) {
        val wasVisible = this.summary != null
        val isVisible = domain != null
        this.summary = domain
        this.summaryListener = listener

        // Null to null sends nothing, because the count stays 0.
        if (!wasVisible && isVisible) {
            notifyItemInserted(0)
        } else if (wasVisible && !isVisible) {
            notifyItemRemoved(0)
        } else if (wasVisible && isVisible) {
            notifyItemChanged(0)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The listener stays null until updateSummary supplies a new one, so a bind in the
        // meantime gets a null listener.
        summaryListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
