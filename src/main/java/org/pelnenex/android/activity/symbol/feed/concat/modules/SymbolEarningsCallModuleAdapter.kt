/*
 * Shows the live earnings-call cell as a RecyclerView module, with one row while an
 * EarningsCallInitializationDomain is set and none while it is null. updateDomain compares
 * visibility before and after to send an insert, remove or change for position 0. Countdown, call
 * id and socket count updates skip binding and go to the holder stored in viewHolder. That
 * reference is set on bind and cleared when the same holder is recycled, so these calls are
 * ignored while no holder is attached.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.EarningsCallLiveEventCellBinding
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenEarningsReportCTAV2
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenLiveEarningsViewV2
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTimeWithSymbol
import org.pelnenex.android.activity.earningscall.model.UpcomingEventSymbolCTAListener
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.symbol.feed.listeners.EarningsCallLiveEventListener
import org.pelnenex.android.activity.symbol.feed.viewholder.EarningsCallLiveEventViewHolder

class SymbolEarningsCallModuleAdapter(
    private val earningsCallLiveEventListener: EarningsCallLiveEventListener?,
    private val upcomingEventSymbolCtaListener: UpcomingEventSymbolCTAListener?,
    private val liveEarningsSymbolCTAListener: SymbolScreenLiveEarningsViewV2.LiveEarningsSymbolCTAListener?,
    private val earningsReportCtaListener: SymbolScreenEarningsReportCTAV2.EarningsReportCTAListener?
) : RecyclerView.Adapter<EarningsCallLiveEventViewHolder>() {

    private var viewHolder: EarningsCallLiveEventViewHolder? = null
    private var domain: EarningsCallInitializationDomain? = null

    override fun getItemCount(): Int = domain?.let {
        return 1
    } ?: 0

    override fun onBindViewHolder(holder: EarningsCallLiveEventViewHolder, position: Int) {
        viewHolder = holder
        holder.bind(domain)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EarningsCallLiveEventViewHolder {
        val binding = EarningsCallLiveEventCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EarningsCallLiveEventViewHolder(
            binding,
            earningsCallLiveEventListener,
            upcomingEventSymbolCtaListener,
            liveEarningsSymbolCTAListener,
            earningsReportCtaListener
        )
    }

    fun setEarningsCallId(earningsCallId: String?) {
        // The id is only forwarded, not kept, so it is dropped when no holder is bound.
        viewHolder?.setEarningsCallId(earningsCallId)
    }

    override fun onViewRecycled(holder: EarningsCallLiveEventViewHolder) {
        // The identity check keeps a newer bound holder's reference when an older holder is
        // recycled.
        if (viewHolder === holder) viewHolder = null
        holder.recycle()
        super.onViewRecycled(holder)
    }

    fun updateRemainingTime(earningsCallRemainingTimeWithSymbol: EarningsCallRemainingTimeWithSymbol) {
        viewHolder?.updateCountdown(earningsCallRemainingTimeWithSymbol)
    }

    fun updateDomain(domain: EarningsCallInitializationDomain?) {
        // Example: null then a domain gives an insert, and a domain then null gives a remove. Two
        // domains give a change. Null to null sends nothing, matching the unchanged count of 0.
        val wasVisible = this.domain != null
        val isVisible = domain != null
        this.domain = domain

        if (!wasVisible && isVisible) {
            notifyItemInserted(0)
        } else if (wasVisible && !isVisible) {
            notifyItemRemoved(0)
        } else if (wasVisible && isVisible) {
            notifyItemChanged(0)
        }
    }

    fun updateEventData(data: Map<String, EarningsCallMappedSocketConnectionCounts>?) {
        // data may be null and is forwarded unchanged to the bound holder.
        viewHolder?.applyUpdate(data)
    }
}
