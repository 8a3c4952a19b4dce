/*
 * Shows an upcoming event card on the same layout as the live card, with the play/pause button
 * hidden. bind fills the thumbnail, title and state and wires clicks: firstText reports
 * onSymbolCtaClicked, and the root reports onCountdownUpdated with the domain and whatever
 * countdown text is currently shown. setCountdown rewrites that text each time it is called as
 * time passes, and updateConnectionCounts refreshes the count only once the
 * earningsCallInitializationDomain property has been set, since bind does not assign it.
 */
package org.pelnenex.android.activity.earningscall.customeviews.liveevents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.YoutubeEventLiveCtaV2Binding
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime
import org.pelnenex.android.activity.earningscall.model.UpcomingEventSymbolCTAListener
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class YouTubeEventUpcomingCTAV2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet)  {
    val binding = YoutubeEventLiveCtaV2Binding.inflate(LayoutInflater.from(context), this, true)

    var listener:  UpcomingEventSymbolCTAListener? = null
    var earningsCallInitializationDomain: EarningsCallInitializationDomain? = null

    fun bind(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        show()
        binding.liveCallDetailsContainer.show()
        binding.youtubeLivePlayPauseBtn.setGone()

        earningsCallInitializationDomain.reportDomain.reportThumbUrl?.let {
            binding.thumbnailImage.setImageURI(it)
        }
        binding.secondText.text = earningsCallInitializationDomain.title
        binding.viewCallStateListenersCount.also {
            it.show()
            it.setState(earningsCallInitializationDomain.state, earningsCallInitializationDomain.connectionCounts.count)
        }

        binding.firstText.setOnClickListener(::onActionClick)
        binding.root.setOnClickListener { view -> onCardClick(earningsCallInitializationDomain, binding, view) }

    }

    private fun onCardClick(
        earningsCallInitializationDomain: EarningsCallInitializationDomain,
        binding: YoutubeEventLiveCtaV2Binding,
        view: View
    ) {
        // The text is read at click time, so it is the last value written by setCountdown, or
        // older text if the countdown has since been hidden.
        listener?.onCountdownUpdated(earningsCallInitializationDomain, binding.countdownYoutubeLiveTV.text.toString())
    }

    private fun onActionClick(view: View) {
        listener?.onSymbolCtaClicked()
    }

    private fun setConnectionCount(mappedCount: EarningsCallMappedSocketConnectionCounts) {
        binding.viewCallStateListenersCount.setListenerCount(mappedCount.count)
    }

    fun updateConnectionCounts(connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>) {
        earningsCallInitializationDomain?.let { connectionDomain ->
            connectionCounts[connectionDomain.id]?.let {
                setConnectionCount(it)
            }
        }
    }

    fun setCountdown(timeRemaining: EarningsCallRemainingTime) {
        // Hiding returns early without clearing the text; a later call that is not starting soon
        // makes the view visible again below.
        if(timeRemaining.isStartingSoon) {
            binding.countdownYoutubeLiveTV.setGone()
            return
        }

        // Each unit is formatted through its own string resource only when present, and a null
        // unit becomes an empty string, so with days null, hours 3 and minutes 5 the result joins
        // just the hours and minutes strings, with any separators coming from the resources
        // themselves.
        val days = timeRemaining.days?.let { context.getString(timeRemaining.daysResource, it) }.orElseCompute { "" }
        val hours = timeRemaining.hours?.let { context.getString(timeRemaining.hoursResource, it) }.orElseCompute { "" }
        val minutes = timeRemaining.minutes?.let { context.getString(timeRemaining.minutesResource, it) }.orElseCompute { "" }
        val seconds = timeRemaining.seconds?.let { context.getString(timeRemaining.secondsResource, it) }.orElseCompute { "" }

        binding.countdownYoutubeLiveTV.also { title ->
            title.text = title.context.getString(R.string.starts_in, "$days$hours$minutes$seconds")

            title.show()
        }
    }

}
