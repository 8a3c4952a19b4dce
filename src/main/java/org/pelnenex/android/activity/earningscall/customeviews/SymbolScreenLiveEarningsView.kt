/*
 * Shows a live earnings call card on a symbol screen, with a title, a listener count, the time
 * state, the report and a join button. bind stores the initialization domain, and every later
 * update or click handler returns early until bind has run. The join button's enabled state stands
 * for "not joined". Clicking it, bind's isJoined flag and updateJoinedState all set that state,
 * and updateJoinButton then restyles the text and color to match. Connection counts and the
 * countup header are refreshed separately through updateConnectionCounts and setCountup.
 */
package org.pelnenex.android.activity.earningscall.customeviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.EarningsCallSymbolScreenLiveEarningsBinding
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportStyle
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class SymbolScreenLiveEarningsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding: EarningsCallSymbolScreenLiveEarningsBinding =
        EarningsCallSymbolScreenLiveEarningsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until bind. Its callId is the key used to match both the active call and the
     * connection-count map entries.
     */
    private var initializationDomain: EarningsCallInitializationDomain? = null

    /**
     * Disables the button right after notifying, so it shows the joined label at once without
     * waiting for updateJoinedState.
     */
    private fun onJoinButtonClick(view: View) {
        val domain = initializationDomain ?: return
        listener?.onJoinRequested(domain)
        view.isEnabled = false
        updateJoinButton()
    }

    private fun onSecondaryButtonClick(view: View) {
        initializationDomain ?: return
        listener?.onSecondaryAction()
    }

    var listener: LiveEarningsSymbolCTAListener? = null

    /**
     * Enabled shows the join label in white. Disabled shows the joined label in the day/night
     * joined color.
     */
    private fun updateJoinButton() {
        val button = binding.joinButton
        button.context?.let { context ->
            if (button.isEnabled) {
                button.text = button.context.getString(R.string.earnings_call_join_the_live_earnings_call)
                val color = ContextCompat.getColor(context, R.color.white)
                button.setTextColor(color)
            } else {
                button.text = button.context.getString(R.string.earnings_call_joined)
                val color = ContextCompat.getColor(
                    context,
                    R.color.earnings_call_day_night_live_joined_text_color
                )
                button.setTextColor(color)
            }

            button.text = if (button.isEnabled) {
                button.context.getString(R.string.earnings_call_join_the_live_earnings_call)
            } else {
                button.context.getString(R.string.earnings_call_joined)
            }
        }
    }

    /**
     * Covers every report style. GONE hides the section, and the other two styles hand the domain
     * to the report view.
     */
    private fun updateReport(reportDomain: EarningsCallReportDomain) {
        val reportLayout = binding.reportLayout
        when (reportDomain.style) {
            EarningsCallReportStyle.FULL -> reportLayout.setFullReport(reportDomain)
            EarningsCallReportStyle.ABBREVIATED -> reportLayout.setAbbreviatedReport(reportDomain)
            EarningsCallReportStyle.GONE -> reportLayout.hide()
        }
    }

    private fun setConnectionCount(mappedCount: EarningsCallMappedSocketConnectionCounts) {
        binding.stateAndListenersView.setConnectionCount(mappedCount.count)
    }

    /**
     * isJoined true leaves the join button disabled, which makes it render as joined. The domain
     * is stored first so that the click handlers and later updates can use it.
     */
    fun bind(earningsCallInitializationDomain: EarningsCallInitializationDomain, isJoined: Boolean) {
        show()
        initializationDomain = earningsCallInitializationDomain
        val binding = this.binding
        setConnectionCount(earningsCallInitializationDomain.connectionCounts)
        binding.title.text = earningsCallInitializationDomain.title
        binding.joinButton.isEnabled = !isJoined
        binding.reportLayout.binding.historicalEarnings.hide()
        updateReport(earningsCallInitializationDomain.reportDomain)
        // The remaining time is passed together with the current listener count taken from the
        // same domain.
        binding.stateAndListenersView.setRemainingTime(
            earningsCallInitializationDomain.remainingTime,
            earningsCallInitializationDomain.connectionCounts.count
        )
        updateJoinButton()
    }

    /**
     * Example: with a stored callId of A, a null id or B enables the button (not joined), and A
     * disables it (joined).
     */
    fun updateJoinedState(activeCallId: String?) {
        val domain = initializationDomain ?: return
        binding.joinButton.isEnabled = activeCallId == null || activeCallId != domain.callId
        updateJoinButton()
    }

    /**
     * Counts are keyed by callId. If the map has no entry for this call, the previous count stays
     * on screen.
     */
    fun updateConnectionCounts(connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>) {
        val domain = initializationDomain ?: return
        val count = connectionCounts[domain.callId]
        count?.run {
            setConnectionCount(this)
        }
    }

    /**
     * Each part is formatted with its own format resource only when its value is non-null, and is
     * an empty string otherwise. For example, with days null, hours 2 and minutes 5, only the
     * hours and minutes strings are joined, with no added separator. isStartingSoon overrides the
     * composed text entirely.
     */
    fun setCountup(timeRemaining: EarningsCallRemainingTime) {
        // Build the time string
        val daysStr = timeRemaining.daysValue?.let {
            context.getString(timeRemaining.daysFormat, it)
        } ?: ""

        val hoursStr = timeRemaining.hoursValue?.let {
            context.getString(timeRemaining.hoursFormat, it)
        } ?: ""

        val minutesStr = timeRemaining.minutesValue?.let {
            context.getString(timeRemaining.minutesFormat, it)
        } ?: ""

        // If isStartingSoon is true, use the starting soon string instead
        val formattedText = if (timeRemaining.isStartingSoon) {
            context.getString(R.string.earnings_call_starting_soon)
        } else {
            context.getString(R.string.earnings_call_live_cta_call_countup, daysStr + hoursStr + minutesStr)
        }


        binding.headerText.text = formattedText
    }

    interface LiveEarningsSymbolCTAListener {
        fun onSecondaryAction()
        fun onJoinRequested(earningsCallInitializationDomain: EarningsCallInitializationDomain)
    }

    /**
     * Declared after binding, so the buttons exist when these listeners are attached.
     */
    init {
        binding.joinButton.setOnClickListener { onJoinButtonClick(it) }
        binding.shareImage.setOnClickListener { onSecondaryButtonClick(it) }
    }
}
