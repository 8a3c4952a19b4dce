/*
 * A container that inflates sentiment_info_view_v2 into itself and looks up the
 * SmallSentimentMeterVariantCardV2 inside it. It forwards the info listener and the variant data
 * to that card. The lookups run in init, so the card reference is set before any setter can be
 * called. Null variant data is ignored, and the card keeps whatever it last showed.
 */
package org.pelnenex.android.activity.ui.customviews.sentiment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SmallSentimentMeterVariantCardV2
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentVariantData
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener
import java.lang.ref.WeakReference

class SentimentCardsContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var contentLayout: ConstraintLayout
    /**
     * A weak reference that stays null until a caller assigns it.
     */
    var listener: WeakReference<SentimentCard.SentimentCardListener>? = null
    private lateinit var sentimentMeterVariantCardV2: SmallSentimentMeterVariantCardV2

    init {
        initViews()
    }

    private fun initViews() {
        // With a non-null root, View.inflate attaches the layout and returns that root, which is
        // this container, so the cast to ConstraintLayout holds.
        val view = View.inflate(context, R.layout.sentiment_info_view_v2, this) as ConstraintLayout
        contentLayout = view.findViewById(R.id.contentLayout)
        sentimentMeterVariantCardV2 = view.findViewById(R.id.sentimentMeterVariantCardV2)
    }

    fun setSentimentInfoListener(sentimentInfoListener: SentimentInfoListener) {
        sentimentMeterVariantCardV2.setSentimentInfoListener(sentimentInfoListener)
    }

    fun setSentimentVariantData(sentimentVariantData: SentimentVariantData?) {
        // With null data the call does nothing, and the card is left unchanged.
        sentimentVariantData?.let {
            sentimentMeterVariantCardV2.setSentimentVariantData(it)
        }
    }
}
