/*
 * Shows an earnings call's state as a styled label plus an optional listener count with a tinted
 * icon, all inside the inflated binding. Callers drive it through setState, which clears the
 * released flag, restyles the state label and updates the count only when one is given;
 * setListenerCount then changes just the count text. In the LIVE state the animated icon is kept
 * in liveIcon so any later state change, or release, can stop it and drop its callback.
 */
package org.pelnenex.android.activity.earningscall.customeviews.sharedcomponents

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.EarningsCallStateAndListenersViewBinding
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.util.STFonts
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class EarningsCallStateAndListenersView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout at construction.
     */
    val binding = EarningsCallStateAndListenersViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only while the LIVE state is shown, so stopLiveAnimation can reach it later; null in
     * every other state.
     */
    private var liveIcon: AnimatedVectorDrawable? = null

    // Once released, the live icon animation is not started again until the next setState call
    private var released = false

    private fun updateStateText(callState: EarningsCallState) {
        with(binding.stateText) {
            val context = context
            // Each branch first stops any running live animation, so switching away from LIVE, or
            // re-entering it, never leaves an old drawable animating.
            when (callState) {
                EarningsCallState.NONE, EarningsCallState.PRE_CHAT -> {
                    stopLiveAnimation()
                    val textColor = ContextCompat.getColor(context, R.color.ocean60)
                    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    this.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                    this.setTextColor(textColor)
                    this.text = context.getString(R.string.waiting_text)
                }
                EarningsCallState.LIVE -> {
                    stopLiveAnimation()
                    // The safe cast yields null if the resource doesn't load as an
                    // AnimatedVectorDrawable; the label then shows no icon and nothing starts.
                    liveIcon = AppCompatResources.getDrawable(context, R.drawable.ic_live_state) as? AnimatedVectorDrawable
                    val textColor = ContextCompat.getColor(context, R.color.ocean100)
                    this.setCompoundDrawablesWithIntrinsicBounds(liveIcon, null, null, null)
                    this.typeface = STFonts.SOURCESANSPRO_SEMIBOLD.typeface
                    this.setTextColor(textColor)
                    this.text = this.context.getString(R.string.live_text)
                    if (!released) {
                        liveIcon?.start()
                    }
                }
                EarningsCallState.POST_CHAT,
                EarningsCallState.ENDED,
                -> {
                    stopLiveAnimation()
                    val textColor = ContextCompat.getColor(context, R.color.ocean60)
                    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    this.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                    this.setTextColor(textColor)
                    this.text = this.context.getString(R.string.ended_text)
                }
            }
        }
    }

    private fun updateListenerCount(listenerCount: String?) {
        listenerCount?.let {
            binding.listenerCountTV.apply {
                show()
                val context = context
                val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_listeners)
                val textColor = ContextCompat.getColor(context, R.color.ocean60)
                // SRC_IN keeps the icon's shape but paints it in the text colour.
                tintDrawable(drawable, textColor)
                this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                this.setTextColor(textColor)
                this.text = listenerCount
            }
        } orElseCompute { binding.refreshListenerCountView() }
    }

    private fun EarningsCallStateAndListenersViewBinding.refreshListenerCountView() {
        listenerCountTV.hide()
    }

    private fun tintDrawable(drawable: Drawable?, color: Int) {
        val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        drawable?.colorFilter = colorFilter
    }

    private fun stopLiveAnimation() {
        liveIcon?.let {
            // Clearing the callback detaches the drawable from the label it was drawn in; nulling
            // liveIcon afterwards makes a second call a no-op.
            it.stop()
            it.callback = null
        }
        liveIcon = null
    }

    fun release() {
        released = true
        stopLiveAnimation()
        binding.stateText.setCompoundDrawables(null, null, null, null)
    }

    fun setState(callState: EarningsCallState, listenerCount: String?) {
        // Clearing the flag first lets the LIVE branch start its animation again after an earlier
        // release.
        released = false
        updateStateText(callState)
        // A null count skips the update, leaving the listener view's text and visibility as they
        // were.
        listenerCount?.let {
            updateListenerCount(it)
        }
    }

    fun setListenerCount(listenerCount: String) {
        // Replaces only the text; icon, colour and visibility come from an earlier setState that
        // passed a count.
        binding.listenerCountTV.text = listenerCount
    }

}
