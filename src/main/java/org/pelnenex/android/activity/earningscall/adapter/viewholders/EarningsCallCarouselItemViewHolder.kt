/*
 * Binds one earnings-call entry of the horizontal carousel to its item layout. bind fills the
 * logo, symbol, timestamp and state view, then bindState picks between the joined look (container
 * with the user's avatar) and the schedule look (timestamp or countdown), and bindClick wires the
 * row tap. setRemainingTime builds the countdown for streams past PRE_CHAT, and recycle releases
 * the state view.
 */
package org.pelnenex.android.activity.earningscall.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.EarningsCallCarouselItemBinding
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallCarouselAdapter
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreamDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class EarningsCallCarouselItemViewHolder(
    private val binding: EarningsCallCarouselItemBinding,
    private var listener: EarningsCallCarouselAdapter.EarningsCallCarouselListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: EarningsCallEventStreamDomain, joinedSymbol: String?) {
        binding.apply {
            image.setImageURI(data.corpLogo)
            primaryText.text = data.symbolDisplay
            // This default text stays visible unless bindState overwrites it; a non-PRE_CHAT item
            // with a null timeSince keeps it, because setRemainingTime then changes nothing.
            timestamp.text = data.timeStamp
            stateAndListenersView.setState(data.callState, data.listeners.count)

            bindState(joinedSymbol, data)
            bindClick(data)
        }
    }

    private fun EarningsCallCarouselItemBinding.bindState(
        joinedSymbol: String?,
        data: EarningsCallEventStreamDomain
    ) {
        // Every branch sets both container and timestamp visibility, since a recycled holder would
        // otherwise keep the previous item's views. A null joinedSymbol matches only a null
        // symbol, so with nothing joined the timestamp side is shown.
        when (data.callState) {
            EarningsCallState.PRE_CHAT -> {
                if (data.symbol == joinedSymbol) {
                    container.show()
                    timestamp.hide()
                    thumbnail.setImageURI(data.userAvatar)
                } else {
                    container.hide()
                    timestamp.show()
                    timestamp.text = data.timeStamp
                }
            }
            else -> {
                if (data.symbol == joinedSymbol) {
                    container.show()
                    timestamp.hide()
                    thumbnail.setImageURI(data.userAvatar)
                } else {
                    container.hide()
                    timestamp.show()
                    setRemainingTime(data.timeSince)
                }
            }
        }
    }

    private fun bindClick(data: EarningsCallEventStreamDomain) {
        // listener is read at tap time, so a null listener turns the tap into a no-op.
        itemView.setOnClickListener { listener?.onSymbolClicked(data.symbol) }
    }

    /**
     * Each unit is formatted with its own resource or becomes an empty string when null, and the
     * parts are joined without separators; for example days = null, hours = 2, minutes = 5 puts
     * the hours text followed by the minutes text inside event_starts_in. A starting-soon time
     * blanks the timestamp.
     */
    private fun setRemainingTime(timeRemaining: EarningsCallRemainingTime?) {
        timeRemaining?.let {
            val context = itemView.context
            val days =
                it.days?.let { days -> context.getString(it.daysResource, days) }.orElseCompute { "" }
            val hours = it.hours?.let { hours -> context.getString(it.hoursResource, hours) }.orElseCompute { "" }
            val mins =
                it.minutes?.let { minutes -> context.getString(it.minutesResource, minutes) }.orElseCompute { "" }

            binding.timestamp.text =
                if (it.isStartingSoon) {
                    ""
                } else {
                    context.getString(R.string.event_starts_in, "$days$hours$mins")
                }
        }
    }

    fun recycle() {
        binding.stateAndListenersView.release()
    }
}
