/*
 * Shows a live earnings call on a symbol screen: bind stores the call data, switches the shared
 * layout to its live-call section, and fills the subtitle, state view and join controls. The
 * stored data is the key for later updates: updateJoinedCall compares its id with the currently
 * joined call, and updateConnectionCounts looks up its listener count. Both updates do nothing
 * before the first bind. Join clicks notify the listener and switch the view to the joined look at
 * once, while a leave click only notifies, so the caller must report the new joined call to bring
 * the join button back.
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
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class SymbolScreenLiveEarningsViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    private val binding: EarningsCallSymbolScreenLiveEarningsV2Binding
    private var domain: EarningsCallInitializationDomain? = null
    var listener: LiveEarningsSymbolCTAListener? = null

    init {
        binding = EarningsCallSymbolScreenLiveEarningsV2Binding.inflate(
            LayoutInflater.from(context), this, true
        )

        binding.root.setOnClickListener { handleRootClick(this) }
        binding.joinCallBtn.setOnClickListener { handleJoinClick(this) }
        binding.labelText.setOnClickListener { handleLeaveClick(this) }
    }

    /**
     * The joined state hides the join button and shows the avatar only if the bound data has an
     * avatar URL. It reads the stored data, so bind sets that data first.
     */
    private fun updateJoinState(isJoined: Boolean) {
        if (isJoined) {
            binding.joinCallBtn.hide()

            val logoImage = binding.userAvatarView
            val userAvatarUrl = domain?.userAvatarUrl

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

    /**
     * Example: data with eventType EARNINGS_CALL gets the formatted symbol-and-period subtitle,
     * and any other type shows its title.
     */
    fun bind(earningsCallInitializationDomain: EarningsCallInitializationDomain, isJoined: Boolean) {
        show()

        this.domain = earningsCallInitializationDomain

        if (earningsCallInitializationDomain != null) {
            binding.liveCallDetailsContainer.show()
            binding.earningsResultDetailsContainer.hide()

            setConnectionCount(earningsCallInitializationDomain.connectionCounts)

            if (earningsCallInitializationDomain.eventType == EarningsCallEventType.EARNINGS_CALL) {
                binding.secondaryText.text = context.getString(
                    R.string.live_earnings_cta_subtitle,
                    earningsCallInitializationDomain.symbolDomain.symbol,
                    earningsCallInitializationDomain.period
                )
            } else {
                binding.secondaryText.text = earningsCallInitializationDomain.title
            }

            val stateView = binding.stateView
            stateView.show()

            // setState also takes its count from the bound data, so this count stays on screen
            // until updateConnectionCounts supplies a newer value.
            stateView.setState(
                earningsCallInitializationDomain.state,
                earningsCallInitializationDomain.connectionCounts.count
            )
        }

        updateJoinState(isJoined)
    }

    fun updateJoinedCall(callId: String?) {
        if (domain != null) {
            // Example: bound id "c1" with callId "c1" gives the joined look; a callId of null or
            // "c2" brings back the join button.
            val isJoined = domain!!.id == callId

            updateJoinState(isJoined)
        }
    }

    fun updateConnectionCounts(connectedMap: MutableMap<String?, EarningsCallMappedSocketConnectionCounts>) {
        if (domain != null) {
            // A map without this call's id, or with a null value for it, leaves the shown count as
            // it was.
            val count = connectedMap.get(domain!!.id)

            if (count != null) {
                setConnectionCount(count)
            }
        }
    }

    interface LiveEarningsSymbolCTAListener {
        fun onJoinRequested(domain: EarningsCallInitializationDomain)

        fun onLeaveRequested()
    }

    companion object {
        private fun handleRootClick(ctav: SymbolScreenLiveEarningsViewV2) {
            if (ctav.domain != null) {
                if (ctav.listener != null) {
                    // updateJoinState(true) runs even with no listener, so the view shows the
                    // joined look without waiting for any confirmation.
                    ctav.listener!!.onJoinRequested(ctav.domain!!)
                }
                ctav.updateJoinState(true)
            }
        }

        private fun handleJoinClick(ctav: SymbolScreenLiveEarningsViewV2) {
            if (ctav.domain != null) {
                if (ctav.listener != null) {
                    ctav.listener!!.onJoinRequested(ctav.domain!!)
                }
                ctav.updateJoinState(true)
            }
        }

        private fun handleLeaveClick(ctav: SymbolScreenLiveEarningsViewV2) {
            // Leaving needs both bound data and a listener, and it does not touch the join state
            // here.
            if (ctav.domain != null && ctav.listener != null) {
                ctav.listener!!.onLeaveRequested()
            }
        }
    }
}
