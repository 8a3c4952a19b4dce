/*
 * Binds one video stream row: bindState sets the PRE_CHAT or live look, then the logo, title,
 * state view, optional countdown and listener count are filled, and a tap reports the whole stream
 * to VideoEventStreamsListener. The state view first gets the count from the stream's own data,
 * and setConnectionCounts then overwrites it with the live count when one exists for data.id.
 */
package org.pelnenex.android.activity.earningscall.adapter.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.VideoStreamsItemBinding
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTimeWithSymbol
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class VideoStreamsItemViewHolder(
    private val binding: VideoStreamsItemBinding,
    private val listener: VideoEventStreamsListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        data: EarningsCallInitializationDomain,
        timeRemaining: EarningsCallRemainingTimeWithSymbol?,
        connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>?
    ) {
        binding.apply {

            bindState(data)

            logoImage.setImageURI(data.symbolDomain.logoUrl)
            timestampText.text = data.title

            callStateView.setState(data.state, data.connectionCounts.count)

            // Only the remainingTime part is used; with a null timeRemaining countdownTV keeps
            // whatever text it had.
            timeRemaining?.let { setRemainingTime(it.remainingTime) }

            // Live socket counts win over the counts the stream was initialized with
            connectionCounts?.get(data.id)?.let { setConnectionCounts(it) }.orElseCompute {
                // The let yields Unit when the map has an entry for data.id and null when the map
                // or the entry is missing, so only the latter reaches this fallback.
                setConnectionCounts(data.connectionCounts)
            }

            itemView.setOnClickListener { listener?.onStreamSelected(data) }
        }
    }

    private fun VideoStreamsItemBinding.bindState(item: EarningsCallInitializationDomain) {
        // Both branches set every one of the four views, so a recycled row never keeps the other
        // state's arrow, countdown or tint.
        when (item.state) {
            EarningsCallState.PRE_CHAT -> {
                arrowIcon.hide()
                changeText.hide()
                logoImage.setColorFilter(ContextCompat.getColor(itemView.context, R.color.st_green_sub_text))
                countdownTV.show()
            }
            else -> {
                arrowIcon.show()
                countdownTV.hide()
                logoImage.setColorFilter(ContextCompat.getColor(itemView.context, R.color.st_white))
                changeText.show()
                // ctaTextQualifier is a string resource id, resolved here and appended after a
                // space.
                changeText.text = "${item.reaction.ctaText} ${itemView.context.getString(item.reaction.ctaTextQualifier)}"
            }
        }
    }

    private fun setConnectionCounts(mappedCount: EarningsCallMappedSocketConnectionCounts) {
        binding.callStateView.setListenerCount(mappedCount.count)
    }

    /**
     * Unlike the carousel countdown this one includes seconds, and starting soon shows its own
     * message. With days = 1, hours = null, minutes = 30, seconds = 5, the days, minutes and
     * seconds texts are joined with no separator inside video_stream_starts_in.
     */
    private fun setRemainingTime(timeRemaining: EarningsCallRemainingTime) {
        val context = itemView.context
        val days = timeRemaining.days?.let {
            context.getString(timeRemaining.daysResource, it)
        }.orElseCompute { "" }
        val hours = timeRemaining.hours?.let {
            context.getString(timeRemaining.hoursResource, it)
        }.orElseCompute { "" }
        val mins = timeRemaining.minutes?.let {
            context.getString(timeRemaining.minutesResource, it)
        }.orElseCompute { "" }
        val secs = timeRemaining.seconds?.let {
            context.getString(timeRemaining.secondsResource, it)
        }.orElseCompute { "" }
        binding.countdownTV.text =
            if (timeRemaining.isStartingSoon) {
                context.getString(R.string.video_streams_event_start_soon)
            } else {
                context.getString(R.string.video_stream_starts_in, "$days$hours$mins$secs")
            }
    }

    fun recycle() {
        binding.callStateView.release()
    }

    interface VideoEventStreamsListener {
        fun onStreamSelected(data: EarningsCallInitializationDomain)
    }
}
