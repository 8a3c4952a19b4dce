/*
 * Shows an upcoming earnings call on a symbol screen with a countdown, in the same layout the live
 * view uses. The view starts hidden and appears on bind, which stores the call data, fills the
 * subtitle and state view, and sets the join controls. setCountdown writes the remaining time into
 * primaryText and may be called repeatedly. The stored data drives updateJoinedCall and
 * updateConnectionCounts, which do nothing before the first bind. Root and join clicks pass the
 * stored data and the current countdown text to the listener and switch to the joined look at
 * once, while the label click only reports onSymbolCtaClicked.
 */
package org.pelnenex.android.activity.earningscall.customeviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.EarningsCallSymbolScreenLiveEarningsV2Binding
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime
import org.pelnenex.android.activity.earningscall.model.UpcomingEventSymbolCTAListener
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

class UpcomingEarningsSymbolCTAV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    val binding: EarningsCallSymbolScreenLiveEarningsV2Binding
    var earningsCallInitializationDomain: EarningsCallInitializationDomain? = null

    var listener: UpcomingEventSymbolCTAListener? = null

    init {
        binding = EarningsCallSymbolScreenLiveEarningsV2Binding.inflate(
            LayoutInflater.from(context), this, true
        )

        // The view starts hidden, and bind is what makes it visible again through show().
        setGone()

        // The binding is passed in so the click handlers can read primaryText, which holds the
        // countdown text, at click time.
        binding.root.setOnClickListener { handleRootClick(this, binding) }
        binding.joinCallBtn.setOnClickListener { handleJoinClick(this, binding) }
        binding.labelText.setOnClickListener { handleCtaClick(this) }
    }

    /**
     * This reads the stored data for the avatar URL, so the avatar appears only once bind has
     * stored data.
     */
    private fun updateJoinState(isJoined: Boolean) {
        if (isJoined) {
            binding.joinCallBtn.hide()

            val logoImage = binding.userAvatarView
            val userAvatarUrl = earningsCallInitializationDomain?.userAvatarUrl

            if (userAvatarUrl != null) {
                logoImage.setImageURI(userAvatarUrl)
                logoImage.show()
            } else {
                logoImage.hide()
            }
        } else {
            binding.joinCallBtn.show()
            binding.userAvatarView.hide()
        }
    }

    private fun setConnectionCount(count: EarningsCallMappedSocketConnectionCounts) {
        val stateView = binding.stateView
        stateView.show()
        stateView.setListenerCount(count.count)
    }

    fun bind(earningsCallInitializationDomain: EarningsCallInitializationDomain, isJoined: Boolean) {
        this.earningsCallInitializationDomain = earningsCallInitializationDomain

        show()
        binding.liveCallDetailsContainer.show()
        binding.earningsResultDetailsContainer.hide()

        // Unlike the live view, the subtitle uses displaySymbol, and non-call events show their
        // title instead.
        if (earningsCallInitializationDomain.eventType == EarningsCallEventType.EARNINGS_CALL) {
            binding.secondaryText.text = context.getString(
                R.string.live_earnings_cta_subtitle,
                earningsCallInitializationDomain.symbolDomain.displaySymbol,
                earningsCallInitializationDomain.period
            )
        } else {
            binding.secondaryText.text = earningsCallInitializationDomain.title
        }

        val stateView = binding.stateView
        stateView.show()

        stateView.setState(
            earningsCallInitializationDomain.state,
            earningsCallInitializationDomain.connectionCounts.count
        )

        // setState already received the count; setConnectionCount then shows the state view and
        // sets the same count again through setListenerCount.
        setConnectionCount(earningsCallInitializationDomain.connectionCounts)

        updateJoinState(isJoined)
    }

    fun updateJoinedCall(callId: String?) {
        if (earningsCallInitializationDomain != null) {
            // Example: bound id "u1" with callId "u1" hides the join button; any other callId,
            // including null, shows it again.
            val isJoined = earningsCallInitializationDomain!!.id == callId

            updateJoinState(isJoined)
        }
    }

    fun updateConnectionCounts(connectedMap: MutableMap<String?, EarningsCallMappedSocketConnectionCounts>) {
        // The containsKey check and the null check both leave the count unchanged when the map has
        // nothing for this call.
        if (earningsCallInitializationDomain != null && connectedMap.containsKey(earningsCallInitializationDomain!!.id)) {
            val count = connectedMap.get(earningsCallInitializationDomain!!.id)

            if (count != null) {
                setConnectionCount(count)
            }
        }
    }

    fun setCountdown(timeRemaining: EarningsCallRemainingTime) {
        // When the call is starting soon, this hides the countdown and returns early, so
        // primaryText keeps its last text, which the click handlers still pass on.
        if (timeRemaining.isStartingSoon) {
            binding.countdownEarningsCallContainer.hide()
            return
        }

        val days: String? = timeRemaining.days
        var daysFormatted: String? = null

        // Each part is formatted with its own string resource from timeRemaining, using the value
        // as the argument; a null part falls back to its default.
        if (days != null) {
            daysFormatted = context.getString(timeRemaining.daysResource, days)
        }

        val actualDays: String = daysFormatted.orElseCompute { defaultPartOne() }

        val hours: String? = timeRemaining.hours
        var hoursFormatted: String? = null

        if (hours != null) {
            hoursFormatted = context.getString(timeRemaining.hoursResource, hours)
        }

        val actualHours: String = hoursFormatted.orElseCompute { defaultPartTwo() }

        val minutes: String? = timeRemaining.minutes
        var minutesFormatted: String? = null

        if (minutes != null) {
            minutesFormatted = context.getString(timeRemaining.minutesResource, minutes)
        }

        val actualMinutes: String = minutesFormatted.orElseCompute { defaultPartThree() }

        binding.countdownEarningsCallContainer.show()

        // Example: days "2", hours null and minutes "15" give the formatted days text, then
        // defaultPartTwo, then the formatted minutes text, joined directly.
        val result = actualDays + actualHours + actualMinutes

        binding.primaryText.text = result
    }

    companion object {
        private fun defaultPartOne(): String {
            return ""
        }

        private fun defaultPartTwo(): String {
            return ""
        }

        private fun defaultPartThree(): String {
            return ""
        }

        private fun handleRootClick(
            ctav: UpcomingEarningsSymbolCTAV2, binding: EarningsCallSymbolScreenLiveEarningsV2Binding
        ) {
            if (ctav.earningsCallInitializationDomain != null) {
                if (ctav.listener != null) {
                    // The text passed is whatever setCountdown last wrote, or the layout's own
                    // text if setCountdown was never called.
                    ctav.listener!!.onCountdownUpdated(ctav.earningsCallInitializationDomain!!, binding.primaryText.text.toString())
                }
                ctav.updateJoinState(true)
            }
        }

        private fun handleJoinClick(
            ctav: UpcomingEarningsSymbolCTAV2, binding: EarningsCallSymbolScreenLiveEarningsV2Binding
        ) {
            if (ctav.earningsCallInitializationDomain != null) {
                if (ctav.listener != null) {
                    ctav.listener!!.onCountdownUpdated(ctav.earningsCallInitializationDomain!!, binding.primaryText.text.toString())
                }
                ctav.updateJoinState(true)
            }
        }

        private fun handleCtaClick(ctav: UpcomingEarningsSymbolCTAV2) {
            // The label click neither passes data nor changes the join state.
            if (ctav.earningsCallInitializationDomain != null && ctav.listener != null) {
                ctav.listener!!.onSymbolCtaClicked()
            }
        }
    }
}
