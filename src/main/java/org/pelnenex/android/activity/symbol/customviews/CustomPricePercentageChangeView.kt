/*
 * A compound view that shows a price change, a percentage change and an up/down arrow in three
 * text views from an inflated binding. The init block applies an optional font and a text size
 * from XML attributes to all three. Callers pick a display mode by calling one of the show
 * methods. Each sets text and colour, and some also set visibility or a start margin, so the state
 * left by earlier calls can carry over. Only showPriceChange makes all three views visible.
 */
package org.pelnenex.android.activity.symbol.customviews

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.mobilefuse.sdk.utils.dpToPx
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.CustomPricePercentageChangeViewBinding
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

class CustomPricePercentageChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {


    /**
     * With attachToRoot set to true, the inflated layout is added directly as children of this
     * LinearLayoutCompat.
     */
    private val binding: CustomPricePercentageChangeViewBinding =
        CustomPricePercentageChangeViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A 2 dp start margin converted to pixels. showPercentageChange puts it on the percentage view
     * and showPriceChangeAndArrow puts it on the price view.
     */
    private val marginStartPx =
        dpToPx(2, context)

    init {
        // Retrieve the styled attributes from the XML
        attrs?.let {
            // Passing defStyleAttr lets a theme attribute supply defaults. The array is recycled
            // once all values are read.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomPricePercentageChangeView, defStyleAttr, 0)
            // A value of -1 means no font was given.
            val fontResId = typedArray.getResourceId(R.styleable.CustomPricePercentageChangeView_priceChangeFont, -1)
            if (fontResId != -1) {
                val typeface = ResourcesCompat.getFont(context, fontResId)
                binding.upDownArrowTv.typeface = typeface
                binding.priceChangeTv.typeface = typeface
                binding.percentageChangeTv.typeface = typeface
            }

            // getDimension returns pixels already converted from the XML unit, which is why
            // COMPLEX_UNIT_PX is used below. The 12f fallback is therefore 12 px, not 12 sp.
            val textSize = typedArray.getDimension(R.styleable.CustomPricePercentageChangeView_priceChangeTextSize, 12f)
            Timber.tag("CustomView").d("textSize: $textSize")
            binding.upDownArrowTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            binding.priceChangeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            binding.percentageChangeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            typedArray.recycle()
        }
    }

    fun showPercentageChange(
        percentageChange: String,
        percentageUpDownArrow: SpannableString,
        percentageChangeColor: Int
    ) {
        // This mode hides the price and shows the percentage and arrow, including after
        // showPlaceholder.
        binding.priceChangeTv.hide()
        binding.percentageChangeTv.show()
        binding.upDownArrowTv.show()
        binding.percentageChangeTv.apply {
            // Uses the braces format string, whereas showPriceChange uses tdr_percent_between.
            text = context.getString(R.string.tdr_percent_with_braces_between, percentageChange)
            // percentageChangeColor is a colour resource id resolved here, not an ARGB value.
            setTextColor(ContextCompat.getColor(context, percentageChangeColor))
            val layoutParams = binding.percentageChangeTv.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = marginStartPx
            binding.percentageChangeTv.layoutParams = layoutParams
        }
        binding.upDownArrowTv.apply {
            text = percentageUpDownArrow
            setTextColor(ContextCompat.getColor(context, percentageChangeColor))
        }
    }

    fun showPriceChange(
        priceChange: String, priceChangeFormatted: SpannableString?,
        percentageChange: String, priceUpDownArrow: SpannableString, priceChangeColor: Int
    ) {
        // showPriceChange shows all three views, including any hidden by other modes.
        binding.priceChangeTv.show()
        binding.percentageChangeTv.show()
        binding.upDownArrowTv.show()
        binding.priceChangeTv.apply {
            // The formatted span takes priority, and the plain string is used only when it is
            // null.
            text = priceChangeFormatted ?: priceChange
            setTextColor(ContextCompat.getColor(context, priceChangeColor))
        }
        binding.percentageChangeTv.apply {
            text = context.getString(R.string.tdr_percent_between, percentageChange)
            setTextColor(ContextCompat.getColor(context, priceChangeColor))
        }
        binding.upDownArrowTv.apply {
            text = priceUpDownArrow
            setTextColor(ContextCompat.getColor(context, priceChangeColor))
        }
    }

    /**
     * Sets no visibility for the price and arrow views, so they keep whatever state earlier calls
     * left. After showPlaceholder they stay hidden.
     */
    fun showPriceChangeAndArrow(priceChange: String, priceChangeFormatted: SpannableString?, priceUpDownArrow: SpannableString, priceChangeColor: Int) {
        binding.priceChangeTv.apply {
            text = priceChangeFormatted ?: priceChange
            setTextColor(ContextCompat.getColor(context, priceChangeColor))
            val layoutParams = binding.priceChangeTv.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = marginStartPx
            binding.priceChangeTv.layoutParams = layoutParams
        }
        binding.percentageChangeTv.hide()
        binding.upDownArrowTv.apply {
            text = priceUpDownArrow
            setTextColor(ContextCompat.getColor(context, priceChangeColor))
        }
    }

    /**
     * placeholderColor is a colour resource id and defaults to the hint grey.
     */
    fun showPlaceholder(placeholderColor: Int = R.color.pelnenex_hintgrey) {
        binding.upDownArrowTv.hide()
        binding.priceChangeTv.hide()

        binding.percentageChangeTv.apply {
            text = "--"
            setTextColor(ContextCompat.getColor(context, placeholderColor))
            val layoutParams = binding.percentageChangeTv.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is reset to 0 because the placeholder is the only visible view.
            // showPercentageChange sets it back to 2 dp.
            layoutParams.marginStart = 0
            binding.percentageChangeTv.layoutParams = layoutParams
            binding.percentageChangeTv.show()
        }
    }

}
