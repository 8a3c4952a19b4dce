/*
 * Shows a quick price-prediction prompt. Its two buttons both dismiss the prompt, then either open
 * price prediction for the symbol given at construction or record the maybe-later choice. The
 * owner fills the prompt and date text through showPrediction.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View
import org.pelnenex.android.activity.databinding.QuickPredictBoxBinding
import org.pelnenex.android.activity.priceprediction.domain.QuickPricePredictionDomain
import org.pelnenex.android.activity.symbol.feed.interfaces.QuickPredictActions

class QuickPredictViewHolder(
    private val binding: QuickPredictBoxBinding, private val symbolName: String,
    private val quickPredictActions: QuickPredictActions,
) : BaseStreamViewHolder(binding.root) {

    override fun unbind() {

    }

    init {
        binding.buttonCreatePrediction.setOnClickListener {
            handlePredictClick(it)
        }
        binding.textViewMaybeLater.setOnClickListener {
            handleSkipClick(it)
        }
    }

    /**
     * The prompt is dismissed first, then the click is reported, then the prediction screen opens
     * for symbolName.
     */
    private fun handlePredictClick(v: View) {
        quickPredictActions.dismiss()
        quickPredictActions.onCreatePredictionClick()
        quickPredictActions.openPricePrediction(symbolName)
    }

    /**
     * This path dismisses and reports the skip without opening anything.
     */
    private fun handleSkipClick(v: View) {
        quickPredictActions.dismiss()
        quickPredictActions.onMaybeLaterClick()
    }

    /**
     * Copies the prompt and time strings as given, with no formatting; it can be called again to
     * replace them.
     */
    internal fun showPrediction(data: QuickPricePredictionDomain) {
        binding.textViewPrompt.text = data.predictionPrompt
        binding.textViewDate.text = data.quickPredictionTime
    }
}
