/*
 * Fills a price-detail panel from a PriceDetails value and a symbol. Open, close, high and low are
 * each formatted by SymbolUtils.formatPrice and then passed through stripDollarSign for the
 * symbol. Volume goes through a string resource, and the change line is built from close, change
 * and percent. The change line is also resized for one price format and coloured by the sign of
 * the percent. The binding exists from construction, so displayPriceDetails can be called at any
 * point after that, and each call rewrites every text.
 */
package org.pelnenex.android.activity.ui.customviews.pricedetails

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.PriceDetailsViewLayoutBinding
import org.pelnenex.android.activity.util.SymbolUtils

class PriceDetailsView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * The two-argument inflate takes this view as parent, so the layout's views sit inside this
     * ConstraintLayout.
     */
    private val binding: PriceDetailsViewLayoutBinding =
        PriceDetailsViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    fun displayPriceDetails(priceDetails: PriceDetails, symbol: String) {
        binding.detailText9.text =
            SymbolUtils.stripDollarSign(symbol, SymbolUtils.formatPrice(priceDetails.openPrice.toDouble(), true))
        binding.detailText3.text =
            SymbolUtils.stripDollarSign(symbol, SymbolUtils.formatPrice(priceDetails.closePrice.toDouble(), true))
        binding.detailText5.text =
            SymbolUtils.stripDollarSign(symbol, SymbolUtils.formatPrice(priceDetails.highPrice.toDouble(), true))
        binding.detailText7.text =
            SymbolUtils.stripDollarSign(symbol, SymbolUtils.formatPrice(priceDetails.lowPrice.toDouble(), true))
        // Volume is the single format argument of this string resource, so its look depends on
        // that resource's placeholder.
        binding.detailText11.text = context.getString(R.string.time_short_date, priceDetails.volume)
        binding.detailText1.text = SymbolUtils.formatPriceChange(
            symbol,
            priceDetails.closePrice.toDouble(),
            priceDetails.priceChange.toDouble(),
            priceDetails.changePercent.toDouble(),
        )
        // Only the DIGITS_10 format, judged from the close price, changes the size here, to 10.5
        // dp; other formats leave the size as it already was.
        if (SymbolUtils.getPriceFormat(priceDetails.closePrice.toDouble()) == SymbolUtils.PriceFormat.DIGITS_10) {
            binding.detailText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.5f)
        }
        binding.detailText1.setTextColor(
            ContextCompat.getColor(
                binding.detailText1.context,
                when {
                    // The colour follows the sign of changePercent: 1.2 gives green, -0.5 gives
                    // red, and exactly 0 gives white.
                    priceDetails.changePercent > 0 -> R.color.green
                    priceDetails.changePercent < 0 -> R.color.red
                    else -> R.color.white
                },
            ),
        )
    }
}
