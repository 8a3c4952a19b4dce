/*
 * Shows a clickable card for an upcoming YouTube earnings call, with a thumbnail, a title, a
 * header, a state and listener-count view, a countdown and a share button. The caller first calls
 * bind to fill the card and attach the click handlers, which report to listener. After that,
 * setCountdown refreshes the countdown text and shows the dot, and updateConnectionCounts
 * refreshes the listener count for the symbol of the stored domain.
 */
package org.pelnenex.android.activity.earningscall.customeviews.liveevents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.YoutubeEventUpcomingCtaBinding
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime
import org.pelnenex.android.activity.earningscall.model.UpcomingEventSymbolCTAListener
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

/**
 * Call-to-action view for an upcoming YouTube earnings call event.
 * ConstraintLayout is the main layout/container.
 */
class YouTubeEventUpcomingCTA(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Only updateConnectionCounts reads this, and that method does nothing while it is null.
     */
    var earningsCallInitializationDomain: EarningsCallInitializationDomain? = null

    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this
     * ConstraintLayout.
     */
    val binding = YoutubeEventUpcomingCtaBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: UpcomingEventSymbolCTAListener? = null


    /**
     * Sets the connection counts.
     *
     * @param mappedCount [EarningsCallMappedSocketConnectionCounts]
     */
    private fun setConnectionCount(mappedCount: EarningsCallMappedSocketConnectionCounts) {
        // Only the listener count changes here; the event state set in bind is left as it was.
        binding.earningsCallStateAndListenersView.setListenerCount(mappedCount.listenerCount)
    }

    /**
     * Binds the [EarningsCallInitializationDomain] to the view
     *
     * @param earningsCallInitializationDomain [EarningsCallInitializationDomain]
     */
    fun bind(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        show()

        // A null thumbnail URL leaves whatever image the view already had.
        earningsCallInitializationDomain.youTubeVideo.thumbnailUrl?.let { binding.youTubeThumbnail.setImageURI(it) }

        binding.youTubeTitle.text = earningsCallInitializationDomain.title
        binding.earningsCallStateAndListenersView.setStateAndListeners(
            earningsCallInitializationDomain.eventState,
            earningsCallInitializationDomain.connectionCounts.listenerCount
        )

        binding.headerTextView.text = context.getString(
            R.string.earnings_call_upcoming_cta_header,
            earningsCallInitializationDomain.displayName
        )

        binding.shareImage.setOnClickListener {
            listener?.onShareClicked()
        }

        setOnClickListener {
            // Passes the countdown text as it reads at click time, so it is the string
            // setCountdown last wrote, or the layout's initial text if setCountdown has not run
            // yet.
            listener?.onUpcomingEventClicked(earningsCallInitializationDomain, binding.countdownTextView.text.toString())
        }

        // The dot stays hidden until the first setCountdown call shows it.
        binding.dot.hide()
    }

    /**
     * Updates connection count for the symbol associated with this view
     */
    fun updateConnectionCounts(connectionCounts: MutableMap<Any?, Any?>) {
        earningsCallInitializationDomain?.let {
            // The map is keyed by symbol. A missing key gives null and skips the update, but a
            // value of another type fails the cast.
            val countsMapForSymbol = connectionCounts[it.symbol] as EarningsCallMappedSocketConnectionCounts?
            countsMapForSymbol?.let { mappedCount -> setConnectionCount(mappedCount) }
        }
    }

    fun setCountdown(timeRemaining: EarningsCallRemainingTime) {
        val daysString = timeRemaining.days?.let { context.getString(timeRemaining.daysFormatRes, it) }.orElseCompute {""}
        val hoursString = timeRemaining.hours?.let { context.getString(timeRemaining.hoursFormatRes, it) }.orElseCompute {""}
        val minuteString = timeRemaining.minutes?.let { context.getString(timeRemaining.minutesFormatRes, it) }.orElseCompute {""}
        val secString =  timeRemaining.seconds?.let { context.getString(timeRemaining.secondsFormatRes, it) }.orElseCompute {""}

        // When the event is starting soon, the fixed message replaces the countdown parts, even
        // though they were already built.
        val finalString = if (timeRemaining.isStartingSoon) {
            context.getString(R.string.earnings_call_starting_soon)
        } else {
            // The four parts are joined with no separator, so any spacing has to come from the
            // format resources.
            context.getString(R.string.earnings_call_pre_chat_cta_call_starts_in, daysString + hoursString + minuteString + secString)
        }

        binding.dot.show()
        binding.countdownTextView.text = finalString
    }

}
