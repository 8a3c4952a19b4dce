/*
 * Shows an upcoming earnings call as a call-to-action card with a header, title, report, listener
 * count, countdown and join button. bind must run first, because it stores the call that the click
 * handlers, updateJoinState and updateConnectionCounts all read; until then those do nothing.
 * Clicks go to listener, and the join button's enabled flag alone decides its label and icon
 * through updateJoinButton.
 */
package org.pelnenex.android.activity.earningscall.customeviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.EarningsCallUpcomingSymbolCtaBinding
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportStyle
import org.pelnenex.android.activity.earningscall.model.UpcomingEventSymbolCTAListener
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setUpView
import org.pelnenex.android.activity.util.extensions.show

class UpcomingEarningsSymbolCTA(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding = EarningsCallUpcomingSymbolCtaBinding.inflate(LayoutInflater.from(context), this, true)
    var earningsCallInitializationDomain: EarningsCallInitializationDomain? = null
    var listener: UpcomingEventSymbolCTAListener? = null

    init {
        setUpView(this)

        binding.shareImage.setOnClickListener {
            // Share taps are ignored until bind has stored a call.
            earningsCallInitializationDomain?.let {
                listener?.onSecondaryAction()
            }
        }

        binding.joinButton.setOnClickListener { view ->
            earningsCallInitializationDomain?.let {
                // The listener receives the countdown text as currently shown, so it reflects the
                // last setCountdown call.
                listener?.onJoinRequested(it, binding.countdownText.text.toString())
                // Disabling comes first because updateJoinButton picks the "joined" label and
                // drops the icon based on isEnabled.
                view.isEnabled = false
                updateJoinButton()
            }
        }
    }

    /**
     * When enabled, the button shows the pre-chat join label with the comment icon. When disabled,
     * it shows the joined label, and drawable id 0 clears the icon. Call this after every change
     * to isEnabled so the label matches the state.
     */
    private fun updateJoinButton() = binding.joinButton.run {
        context?.let {
            text = if (isEnabled) {
                context.getString(R.string.earnings_call_join_pre_chat)
            } else {
                context.getString(R.string.earnings_call_joined)
            }
        }
        val image = if (isEnabled) R.drawable.earnings_call_comment_icon else 0
        setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0)
    }

    /**
     * Inside run, this is reportLayout, so the GONE case hides only the report section, not the
     * whole card; styles not listed leave the layout untouched.
     */
    private fun updateReport(reportDomain: EarningsCallReportDomain) = binding.reportLayout.run {
        when (reportDomain.style) {
            EarningsCallReportStyle.FULL -> setFullReport(reportDomain)
            EarningsCallReportStyle.ABBREVIATED -> setAbbreviatedReport(reportDomain)
            EarningsCallReportStyle.GONE -> hide(this)
            else -> Unit
        }
    }

    private fun setConnectionCount(mappedCount: EarningsCallMappedSocketConnectionCounts) = binding.stateAndListenersView.updateListenerCount(
            mappedCount.count
    )

    fun bind(earningsCallInitializationDomain: EarningsCallInitializationDomain, joined: Boolean) {
        this.earningsCallInitializationDomain = earningsCallInitializationDomain
        show(this)
        binding.headerText.text = context.getString(R.string.earnings_call_upcoming_cta_header, earningsCallInitializationDomain.symbol)
        binding.titleText.text = earningsCallInitializationDomain.title
        binding.joinButton.isEnabled = !joined
        val historicalEarnings = binding.reportLayout.binding.historicalEarnings
        // Historical earnings are hidden on every bind, whatever the report style.
        hide(historicalEarnings)
        updateReport(earningsCallInitializationDomain.report)
        binding.stateAndListenersView.bind(
                earningsCallInitializationDomain.state,
                earningsCallInitializationDomain.connectionCounts.count
        )
        // The state view already got this same count in the bind call above; here it also goes
        // through updateListenerCount.
        setConnectionCount(earningsCallInitializationDomain.connectionCounts)
        // Runs last so the label matches the enabled flag set from joined.
        updateJoinButton()
    }

    // Joining stays disabled while this call is the one currently joined.
    fun updateJoinState(callId: String?) {
        // With stored call id A, a callId of null or B enables the button and a callId of A
        // disables it; with no stored call nothing changes.
        earningsCallInitializationDomain?.let { currentCall ->
            binding.joinButton.isEnabled = callId == null || callId != currentCall.id
            updateJoinButton()
        }
    }

    fun updateConnectionCounts(connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>) {
        earningsCallInitializationDomain?.let { currentCall ->
            if (connectionCounts.containsKey(currentCall.id)) {
                connectionCounts[currentCall.id]?.let {
                    setConnectionCount(it)
                }
            }
        }
    }

    /**
     * Each unit is formatted with its own string resource, and a null unit becomes an empty
     * string. With days null, hours 2, minutes 5 and seconds 30, the text is the hours, minutes
     * and seconds strings joined with no separator, wrapped in the call-starts-in string. Any
     * spacing must therefore come from the unit resources.
     */
    fun setCountdown(timeRemaining: EarningsCallRemainingTime) {
        val daysPortion = timeRemaining.days?.let {
            context.getString(timeRemaining.daysStringRes, it)
        }.orElseCompute {
            ""
        }
        val hoursPortion = timeRemaining.hours?.let {
            context.getString(timeRemaining.hoursStringRes, it)
        }.orElseCompute {
            ""
        }
        val minutesPortion = timeRemaining.minutes?.let {
            context.getString(timeRemaining.minutesStringRes, it)
        }.orElseCompute {
            ""
        }
        val secondsPortion = timeRemaining.seconds?.let {
            context.getString(timeRemaining.secondsStringRes, it)
        }.orElseCompute {
            ""
        }

        // isStartingSoon replaces the computed units entirely.
        val time = if (timeRemaining.isStartingSoon) {
            context.getString(R.string.earnings_call_starting_soon)
        } else {
            context.getString(R.string.earnings_call_pre_chat_cta_call_starts_in,"$daysPortion$hoursPortion$minutesPortion$secondsPortion")
        }

        binding.countdownText.text = time
    }

}
