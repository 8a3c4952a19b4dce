/*
 * Shows the meter's current section name and colour in the card's value text.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews

import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentSectionChangeListener

class SmallSentimentMeterCardSectionListener : SentimentSectionChangeListener {
    /**
     * Must be assigned before the meter reports a section change.
     */
    lateinit var card: SmallSentimentMeterCard

    override fun onSentimentSectionChanged(sectionName: String, sectionColor: Int) {
        card.binding.valueText.setTextColor(sectionColor)
        card.binding.valueText.text = sectionName
    }
}
