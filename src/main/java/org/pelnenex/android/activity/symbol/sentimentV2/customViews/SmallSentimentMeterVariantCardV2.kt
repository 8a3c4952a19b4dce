/*
 * Wraps the small sentiment meter in a card layout. On creation the meter is given the sentiment
 * section set. setSentimentVariantData pushes the current value into the meter and the label into
 * the card's text. A click listener attached through setSentimentInfoListener reports the last
 * stored value under the SENTIMENT domain.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.LayoutSentimentMeterVariantCardV2Binding
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentVariantData
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView.SentimentType

class SmallSentimentMeterVariantCardV2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSentimentMeterVariantCardV2Binding =
            LayoutSentimentMeterVariantCardV2Binding.inflate(LayoutInflater.from(context), this, true)

    private var sentimentVariantData: SentimentVariantData? = null
    /**
     * Null until data with a current sentiment value arrives, and passed as-is to the listener, so
     * clicks before then report null.
     */
    private var sentimentValue: Int? = null

    init {
        binding.smallSm.setSentimentMeterType(SentimentType.sentiment)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onInfoClicked(listener: SentimentInfoListener, view: View) {
        listener.onDomainValueSelected(SentimentDomainV2Type.SENTIMENT, sentimentValue)
    }
    /*******************************************************
     * Add listener for clicks on the sentiment meter card
     */
    fun setSentimentInfoListener(sentimentInfoListener: SentimentInfoListener) {
        // A later call replaces the earlier click listener on the root view.
        binding.root.setOnClickListener { view -> onInfoClicked(sentimentInfoListener, view) }
    }

    fun setSentimentVariantData(sentimentVariantData: SentimentVariantData) {
        this.sentimentVariantData = sentimentVariantData
        // With no current entry only the background changes. A null value leaves the meter and the
        // stored value as they were, while a null label clears the label text.
        sentimentVariantData.now?.let { data ->
            data.sentimentValue?.let { intValue ->
                this.sentimentValue = intValue
                binding.smallSm.setSentimentValue(intValue)
            }
            binding.secondLabel.text = data.sentimentLabel?.let { context.getString(it) }
        }
        binding.cardContainer.background = null
    }

}
