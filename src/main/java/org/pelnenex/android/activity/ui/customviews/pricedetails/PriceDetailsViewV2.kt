/*
 * Shows a PriceDetailsV2 in a second layout. Each price field prefers its preformatted string and
 * falls back to the raw one, and volume is shown as given. Change data come from
 * pricePercentageChangeDomain, which may be null. A single arrow span is built and handed to both
 * change views: one shows the price change with its formatted form, the other the percentage.
 * Missing domain values become empty text and white.
 */
package org.pelnenex.android.activity.ui.customviews.pricedetails

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.PriceDetailsViewLayoutV2Binding

class PriceDetailsViewV2(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: PriceDetailsViewLayoutV2Binding =
        PriceDetailsViewLayoutV2Binding.inflate(LayoutInflater.from(context), this)

    fun setPriceDetails(priceDetails: PriceDetailsV2) {
        // If openPriceFormatted is null, the raw openPrice is shown instead; the next three lines
        // follow the same rule.
        binding.detailText8.text = priceDetails.openPriceFormatted ?: priceDetails.openPrice
        binding.detailText2.text = priceDetails.closePriceFormatted ?: priceDetails.closePrice
        binding.detailText4.text = priceDetails.highPriceFormatted ?: priceDetails.highPrice
        binding.detailText6.text = priceDetails.lowPriceFormatted ?: priceDetails.lowPrice
        binding.detailText11.text = priceDetails.volume

        val priceDomain = priceDetails.pricePercentageChangeDomain

        // When priceDomain or its arrow is null, the arrow text is empty.
        val arrowTextWithLargerSize = SpannableString(priceDomain?.percentageChangeArrow?.toString() ?: "")
        // The span covers the whole arrow and draws it at 1.3 times the surrounding size; with an
        // empty arrow it spans 0 to 0.
        arrowTextWithLargerSize.setSpan(RelativeSizeSpan(1.3f), 0, arrowTextWithLargerSize.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // This view receives priceChange together with its formatted form, which may be null, and
        // the same SpannableString instance that is later passed to the percentage view.
        binding.pricePercentageChangeView.showPriceChangeAndArrow(
            priceDomain?.priceChange ?: "",
            priceDomain?.priceChangeFormatted,
            arrowTextWithLargerSize,
            priceDomain?.priceChangeColor ?: R.color.white
        )

        binding.pricePercentageChangeView2.showPercentageChange(
            priceDomain?.percentageChange ?: "",
            arrowTextWithLargerSize,
            priceDomain?.priceChangeColor ?: R.color.white
        )
    }
}
