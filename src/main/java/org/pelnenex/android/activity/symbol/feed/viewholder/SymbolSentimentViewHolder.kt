/*
 * Shows or hides a symbol page's sentiment cards from a module state. The cards and their
 * separator start hidden, and the listener is attached once at construction. Each bind shows both
 * with the variant data only when the state allows sentiment and carries data. Otherwise it hides
 * both again.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import org.pelnenex.android.activity.databinding.SymbolSentimentLayoutBinding
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolSentimentModuleState
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentVariantData
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class SymbolSentimentViewHolder(
    private val binding: SymbolSentimentLayoutBinding,
    private val sentimentListener: SentimentInfoListener?
) : BaseStreamViewHolder(binding.root) {

    /**
     * Starting hidden keeps an empty card block and separator off screen until the first bind
     * supplies data.
     */
    init {
        binding.sentimentCardsLayout.hide()
        sentimentListener?.let { listener ->
            binding.sentimentCardsLayout.setSentimentInfoListener(listener)
        }
        binding.sentimentCardSeparator.hide()
    }

    fun bind(symbolSentimentModuleState: SymbolSentimentModuleState) {
        updateSentiment(
            symbolSentimentModuleState.sentimentVariantData,
            symbolSentimentModuleState.showSentimentOnSymbolPages
        )
    }

    override fun recycle() {}

    private fun updateSentiment(
        sentimentVariantData: SentimentVariantData?,
        showSentimentOnSymbolPages: Boolean
    ) {
        // Both conditions must hold. For example, showSentimentOnSymbolPages true with null data
        // still hides the cards.
        if (showSentimentOnSymbolPages && sentimentVariantData != null) {
            binding.sentimentCardsLayout.show()
            binding.sentimentCardSeparator.show()
            binding.sentimentCardsLayout.setSentimentVariantData(sentimentVariantData)
        } else {
            hideSentiment()
        }
    }

    private fun hideSentiment() {
        binding.sentimentCardsLayout.hide()
        binding.sentimentCardSeparator.hide()
    }
}
