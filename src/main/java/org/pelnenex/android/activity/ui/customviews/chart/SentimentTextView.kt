/*
 * A text view whose background shows which SentimentType it represents. Both rounded rectangle
 * drawables are built once in the constructor, with a corner radius of
 * GeneralUtils.iconSizePixels, and applyType then records the type, sets visibility and swaps in
 * the matching drawable.
 */
package org.pelnenex.android.activity.ui.customviews.chart

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.util.GeneralUtils

class SentimentTextView : AppCompatTextView {

    /**
     * Set only by applyType; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var type: SymbolChartView.SentimentType
    private val sentimentBackground: GradientDrawable = GradientDrawable()
    private val messageVolumeBackground: GradientDrawable = GradientDrawable()

    /**
     * Delegates with a default style attribute of 0, so initBackgrounds runs whichever constructor
     * is used.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initBackgrounds()
    }

    private fun initBackgrounds() {
        sentimentBackground.apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.Sentiment))
            cornerRadius = GeneralUtils.iconSizePixels.toFloat()
        }
        messageVolumeBackground.apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.MessageVolume))
            cornerRadius = GeneralUtils.iconSizePixels.toFloat()
        }
    }

    fun applyType(type: SymbolChartView.SentimentType, visibility: Int) {
        this.type = type
        setVisibility(visibility)
        // As an expression, this when must cover every SentimentType value, so a new type fails to
        // compile until it gets a drawable.
        val bg = when (type) {
            SymbolChartView.SentimentType.sentiment -> sentimentBackground
            SymbolChartView.SentimentType.messageVolume -> messageVolumeBackground
        }

        background = bg
    }

}
