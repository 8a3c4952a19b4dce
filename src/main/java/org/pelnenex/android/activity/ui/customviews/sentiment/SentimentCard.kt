/*
 * A card that shows two text fields from its inflated layout. It also holds a weakly referenced
 * listener and a sentiment type, which callers assign. The title property is private, and
 * SentimentCardListener declares no members.
 */
package org.pelnenex.android.activity.ui.customviews.sentiment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.SentimentCardBinding
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView
import java.lang.ref.WeakReference

class SentimentCard constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private lateinit var binding: SentimentCardBinding

    init {
        binding = SentimentCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Held weakly, so the card does not keep the listener alive. It stays null until a caller
     * assigns it.
     */
    var listener: WeakReference<SentimentCardListener>? = null

    private var sentimentVolTitle: String
        get() = binding.primaryText.text.toString()
        set(value) {
            binding.primaryText.text = value
        }

    var sentimentType: String
        get() = binding.secondaryText.text.toString()
        set(value) {
            binding.secondaryText.text = value
        }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var type: SymbolChartView.SentimentType

    interface SentimentCardListener {
    }
}
