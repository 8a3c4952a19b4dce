/*
 * A variant of the state-and-listener view that reuses the same binding layout but sets both
 * labels to 12sp and shows words only for the LIVE state. setState restyles the state label and,
 * when a count is given, shows the listener count with an icon tinted to the text colour;
 * setListenerCount later changes only the count text. Unlike EarningsCallStateAndListenersView, it
 * keeps no reference to the live icon and has no release step, so nothing here stops a started
 * animation.
 */
package org.pelnenex.android.activity.earningscall.customeviews.sharedcomponents

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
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

class EarningsCallStateAndListenersViewV2(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    val binding = EarningsCallStateAndListenersViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Runs after inflation, so these sizes override whatever text size the layout sets.
        binding.stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        binding.listenerCountTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
    }

    private fun updateStateText(callState: EarningsCallState) {
        with(binding.stateText) {
            val context = context
            // No branch stops an earlier animation; the old drawable is simply replaced on the
            // label.
            when (callState) {
                EarningsCallState.NONE, EarningsCallState.PRE_CHAT -> {
                    val textColor = ContextCompat.getColor(context, R.color.ocean60)
                    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    this.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                    this.setTextColor(textColor)
                    // The waiting states show an empty label, so only LIVE puts text beside an
                    // indicator.
                    this.text = ""
                }
                EarningsCallState.LIVE -> {
                    // The cast a few lines down needs this resource to load as an
                    // AnimatedVectorDrawable, or it throws; a fresh drawable is loaded and started
                    // every time LIVE is set.
                    val liveIcon = AppCompatResources.getDrawable(context, R.drawable.ic_live_state)
                    val textColor = ContextCompat.getColor(context, R.color.ocean100)
                    this.setCompoundDrawablesWithIntrinsicBounds(liveIcon, null, null, null)
                    this.typeface = STFonts.SOURCESANSPRO_SEMIBOLD.typeface
                    this.setTextColor(textColor)
                    this.text = this.context.getString(R.string.live_text)
                    (liveIcon as AnimatedVectorDrawable).start()
                }
                EarningsCallState.POST_CHAT,
                EarningsCallState.ENDED,
                -> {
                    val textColor = ContextCompat.getColor(context, R.color.ocean60)
                    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    this.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
                    this.setTextColor(textColor)
                    this.text = ""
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
                // SRC_IN paints the icon in the text colour while keeping its shape.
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

    fun setState(callState: EarningsCallState, listenerCount: String?) {
        updateStateText(callState)
        // A null count leaves the listener view's text and visibility unchanged.
        listenerCount?.let {
            updateListenerCount(it)
        }
    }

    fun setListenerCount(listenerCount: String) {
        // Sets only the text, so icon, colour and visibility come only from an earlier setState
        // that passed a count.
        binding.listenerCountTV.text = listenerCount
    }
}
