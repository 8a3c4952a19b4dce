/*
 * Wraps a SmallSentimentMeter in a card layout reached through binding, which must be assigned
 * before any method here is called. setSentimentType passes the type to the meter and picks the
 * title, and setValues pushes a value to the meter without animation. The info icon reports the
 * type and the last value to a SentimentInfoListener. The content background switches between a
 * plain and a highlighted drawable depending on gating and highlightDisabled.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.LayoutSmallSentimentMeterCardBinding
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView
import org.pelnenex.android.activity.ui.customviews.sentiment.SentimentCard

class SmallSentimentMeterCard protected constructor() : ConstraintLayout(null) {

    private var sentimentType: SymbolChartView.SentimentType? = null

    private var sentimentValue: Int? = null
    private var cardListener: WeakReference<SentimentCard.SentimentCardListener>? = null

    // Gating management
    private var highlightDisabled: Boolean = false
    private var gated : Boolean = false
    private var gatePending : Boolean = false

    lateinit var binding : LayoutSmallSentimentMeterCardBinding

    /**
     * The highlighted drawable is used only when isClicked is true and highlightDisabled is false;
     * its variant depends on whether the type is sentiment.
     */
    private fun updateBackground(isClicked: Boolean) {
        binding.contentLayout.background = if (isClicked && !highlightDisabled) {
            if (sentimentType == SymbolChartView.SentimentType.sentiment)
                AppCompatResources.getDrawable(context, R.drawable.rounded_white_rectangle_sentiment_selected) else
                AppCompatResources.getDrawable(context, R.drawable.rounded_white_rectangle_message_volume)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.rounded_white_rectangle_sentiment)
        }
    }

    /**
     * Does nothing unless a gate is pending. Then ungating clears the pending flag and highlights
     * the card, while gating keeps it pending with the plain background.
     */
    fun setGatingStatus(isGated: Boolean) {
        gated = isGated
        if (gatePending) {
            gatePending = !isGated
            updateBackground(!isGated)
        }
    }

    fun setSentimentInfoListener(sentimentInfoListener: SentimentInfoListener) {
        // Any type other than sentiment, null included, is reported as MESSAGE_VOLUME; the value
        // stays null until setValues runs.
        binding.iconImage.setOnClickListener { if (sentimentType == SymbolChartView.SentimentType.sentiment) sentimentInfoListener.onSentimentInfoClicked(
            SentimentDomainV2Type.SENTIMENT, sentimentValue) else sentimentInfoListener.onSentimentInfoClicked(SentimentDomainV2Type.MESSAGE_VOLUME, sentimentValue)
        }}

    fun setSentimentMeterCardListener(sentimentMeterCardListener: WeakReference<SentimentCard.SentimentCardListener>?) { this.cardListener = sentimentMeterCardListener }
    fun setSentimentType(sentimentType: SymbolChartView.SentimentType){
        this.sentimentType = sentimentType
        binding.sentimentMeter.setSentimentMeterType(sentimentType)
        binding.titleText.text =  if (sentimentType == SymbolChartView.SentimentType.messageVolume) {
            context.getString(R.string.message_volume_title)
        } else {
            context.getString(R.string.sentiment_title)
        }
    }

    fun setValues(value: Int){
        // Clears highlightDisabled and jumps the meter needle to the value.
        highlightDisabled = false
        sentimentValue = value
        binding.sentimentMeter.setSentimentValue(value)
    }
}
