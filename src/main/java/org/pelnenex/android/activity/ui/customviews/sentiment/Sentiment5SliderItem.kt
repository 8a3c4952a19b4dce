/*
 * A labelled five-position slider item. Its property setters write straight into the inflated
 * views: title, description, value, type text and five slider labels. The string getters read that
 * text back. Three progress setters map different input ranges onto the same slider, so whichever
 * one is set last decides the shown position. The numeric properties are write-only in effect,
 * because their getters return 0.0.
 */
package org.pelnenex.android.activity.ui.customviews.sentiment

import android.widget.ImageView
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.Sentiment5SliderItemBinding
import kotlin.math.roundToInt

class Sentiment5SliderItem constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: Sentiment5SliderItemBinding

    init {
        // Attached to this view; the binding is set here, before any property setter can run.
        binding = Sentiment5SliderItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var sentimentTitle: String
        get() = binding.titleText.text.toString()
        set(value) {
            binding.titleText.text = value
        }

    var sentimentDescription: String
        get() = binding.changeText.text.toString()
        set(value) {
            binding.changeText.text = value
        }

    var sentimentItemValue: Double
        get() = 0.0
        set(value) {
            // Shown through Double.toString, so 3.0 appears as "3.0".
            binding.subtitleText.text = value.toString()
        }

    var sentimentType: String
        get() = binding.valueText.text.toString()
        set(value) {
            binding.valueText.text = value
        }

    var sentimentSliderLabel5: String
        get() = binding.sliderLabels.label5.text.toString()
        set(value) {
            binding.sliderLabels.label5.text = value
        }

    var sentimentSliderLabel4: String
        get() = binding.sliderLabels.label4.text.toString()
        set(value) {
            binding.sliderLabels.label4.text = value
        }

    var sentimentSliderLabel3: String
        get() = binding.sliderLabels.label3.text.toString()
        set(value) {
            binding.sliderLabels.label3.text = value
        }

    var sentimentSliderLabel2: String
        get() = binding.sliderLabels.label2.text.toString()
        set(value) {
            binding.sliderLabels.label2.text = value
        }

    var sentimentSliderLabel1: String
        get() = binding.sliderLabels.label1.text.toString()
        set(value) {
            binding.sliderLabels.label1.text = value
        }

    var participationSliderProgress: Double
        get() = 0.0
        set(value) {
            // Scales by 20 and rounds: 0.5 gives 10, and 1.0 gives 20.
            binding.sliderLabels.slider.progress = (value * 20).roundToInt()

        }

    var buzzSliderProgress: Double
        get() = 0.0
        set(value) {
            // Takes the value modulo 4, divides by 3 and scales by 20. For example, 3.0 gives 20,
            // 2.0 gives 13.33, which rounds to 13, and 4.0 wraps to 0. A negative value keeps its
            // sign under %, so -1.0 gives -7.
            binding.sliderLabels.slider.progress = ((value % 4) / 3 * 20).roundToInt()
        }

    var messageVolSentimentSliderProgress: Double
        get() = 0.0
        set(value) {
            // Shifts the value modulo 5 up by 5 and doubles it. For example, 0 gives 10, 2.5 gives
            // 15, -2.5 gives 5, and 5 wraps back to 10.
            binding.sliderLabels.slider.progress = ((value % 5 + 5) * 2).roundToInt()
        }

    /**
     * Returns the bound view itself, so callers act on that view directly.
     */
    val infoIcon: ImageView
        get() = binding.infoIcon
}
