/*
 * Turns a FundamentalDomain's quote and fundamentals into an ordered list of label/value rows and
 * shows them in a RecyclerView. submitDomain builds the rows with buildFundamentalItems and hands
 * them to ListAdapter. ListAdapter compares old and new rows with
 * FundamentalItemsDiffUtilCallback. onBindViewHolder writes each row's label and value into the
 * two text views of an inflated item_fundamental_row layout. The order in which rows are added is
 * the order they appear on screen.
 */
package org.pelnenex.android.activity.symbol.fundamentals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelleza.link.R
import java.text.DecimalFormat
import kotlin.math.roundToLong
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalItem
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponseV2
import org.pelnenex.android.activity.symbol.fundamentals.uistate.FundamentalDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.SymbolUtils

class FundamentalAdapter(
    private val priceUtil: PriceUtil
) : ListAdapter<FundamentalItem, FundamentalAdapter.FundamentalViewHolder>(FundamentalItemsDiffUtilCallback()) {

    /**
     * Groups thousands and shows no decimal places, so fractional average volumes are rounded by
     * DecimalFormat's default half-even mode.
     */
    private val decimalFormat = DecimalFormat("#,###,###")
    /**
     * Always prints exactly two decimals, for example 1234.5 becomes "1,234.50".
     */
    private val centsDecimalFormat = DecimalFormat("#,###,###.00")

    companion object {
        // Rounds number/divisor to one decimal using integer maths: adding half the divisor before
        // dividing rounds positive values half-up. For example 1_234_567 with 1_000_000 gives
        // (12_345_670 + 500_000) / 1_000_000 = 12, then 12 * 0.1f = 1.2.
        private fun divideToTenths(number: Long, divisor: Long): Float {
            val isolatedDigit = ((number * 10 + (divisor / 2)) / divisor)
            return isolatedDigit * 0.1f
        }

        // Rounds to a whole number first, then picks the M, B or T suffix by magnitude. Values
        // below one million, including negatives, fall through to plain digits with no grouping.
        private fun formatCompactNumber(floatNumber: Double): String {
            val longNumber = floatNumber.roundToLong()
            return when {
                longNumber in 1_000_000L..999_999_999L -> {
                    val millions = divideToTenths(longNumber, 1_000_000L)
                    "%.1fM".format(millions)
                }
                longNumber in 1_000_000_000L..999_999_999_999L -> {
                    val billions = divideToTenths(longNumber, 1_000_000_000L)
                    "%.1fB".format(billions)
                }
                // This has no upper bound, so every value from one trillion up is expressed in
                // trillions.
                longNumber >= 1_000_000_000_000L -> {
                    val billions = divideToTenths(longNumber, 1_000_000_000_000L)
                    "%.1fT".format(billions)
                }
                else -> {
                    longNumber.toString()
                }
            }
        }
    }

    /**
     * Replaces the whole list on each call. A null domain still yields a "Current Price" row,
     * because buildFundamentalItems adds it unconditionally.
     */
    fun submitDomain(fundamentalDomain: FundamentalDomain?) {
        submitList(buildFundamentalItems(fundamentalDomain))
        notifyDataSetChanged()
    }

    /**
     * Rows come in two groups: price rows from the quote, then fundamentals rows only when the
     * fundamentals carry a name. exchange is forwarded to SymbolUtils.isFxOrLowPrice to choose the
     * precision of price values.
     */
    private fun buildFundamentalItems(domain: FundamentalDomain?, exchange: String? = null): List<FundamentalItem> {
        val items = mutableListOf<FundamentalItem>()
        val fundamentals: FundamentalsResponseV2? = domain?.fundamentals
        val quote: SymbolQuoteV2PriceDTO? = domain?.symbolQuoteV2PriceDTO

        // Price data
        val lowFormatted =
            String.format(if (SymbolUtils.isFxOrLowPrice(exchange, quote?.low ?: 0.0)) "%.4f" else "%.2f", quote?.low)
        // Each price picks "%.4f" when isFxOrLowPrice reports an FX or low price, otherwise
        // "%.2f". A missing field is tested as 0.0 for that choice.
        val highFormatted =
            String.format(if (SymbolUtils.isFxOrLowPrice(exchange, quote?.high ?: 0.0)) "%.4f" else "%.2f", quote?.high)
        val lastPriceFormatted =
            String.format(if (SymbolUtils.isFxOrLowPrice(exchange, quote?.last ?: 0.0)) "%.4f" else "%.2f", quote?.last)
        val previousCloseFormatted =
            String.format(if (SymbolUtils.isFxOrLowPrice(exchange, quote?.previousClose ?: 0.0)) "%.4f" else "%.2f", quote?.previousClose)
        val openFormatted = String.format(if (SymbolUtils.isFxOrLowPrice(exchange, quote?.open ?: 0.0)) "%.4f" else "%.2f", quote?.open)

        // This is the only row added whatever the quote holds. Its spannable comes from the
        // quote's own pre-formatted last price and currency code.
        items.add(FundamentalItem("Current Price",
            lastPriceFormatted,
            priceUtil.formatPriceSpannable(
                quote?.lastFormatted,
                quote?.currencyCode
            )
        )
        )
        // Previous Close and Open are skipped when absent or not positive, so a zero price never
        // appears.
        if ((quote?.previousClose ?: 0.0) > 0.0) {
            items.add(
                FundamentalItem("Previous Close",
                    previousCloseFormatted,
                    priceUtil.formatPriceSpannable(quote?.previousCloseFormatted, quote?.currencyCode)
                )
            )
        }
        if ((quote?.open ?: 0.0) > 0.0) {
            items.add(
                FundamentalItem("Open",
                    openFormatted,
                    priceUtil.formatPriceSpannable(quote?.openFormatted, quote?.currencyCode)
                )
            )
        }
        val dayLow = quote?.low ?: 0.0
        val dayHigh = quote?.high ?: 0.0
        // The range is shown only when both bounds are positive, joined as "low - high".
        if (dayLow > 0.0 && dayHigh > 0.0) {
            items.add(FundamentalItem("Day's Range", String.format("%s - %s", lowFormatted, highFormatted)))
        }

        // Fundamentals
        if (fundamentals?.name != null) {
            // Inside this block fundamentals is known non-null. Each metric still yields a row,
            // showing "N/A" when its value is missing, so the row count stays fixed apart from
            // Revenue Per Employee and EBITDA.
            items.add(if (fundamentals.dividendYieldSecurity == null) {
                FundamentalItem("Dividend Yield", "N/A")
            } else {
                FundamentalItem("Dividend Yield", String.format("%.2f", fundamentals.dividendYieldSecurity))
            })
            items.add(if (fundamentals.fiftyDayMovingAverage == null) {
                FundamentalItem("50 Day Moving Average", "N/A")
            } else {
                FundamentalItem("50 Day Moving Average", String.format("%.2f", fundamentals.fiftyDayMovingAverage))
            })
            items.add(if (fundamentals.beta == null) {
                FundamentalItem("Beta", "N/A")
            } else {
                FundamentalItem("Beta", String.format("%.2f", fundamentals.beta))
            })
            // The value is passed straight to decimalFormat, for example 1234567.0 becomes
            // "1,234,567".
            items.add(if (fundamentals.averageDailyVolumeLast3Months == null) {
                FundamentalItem("Avg Volume", "N/A")
            } else {
                FundamentalItem(
                    "Avg Volume",
                    decimalFormat.format(fundamentals.averageDailyVolumeLast3Months)
                )
            })
            val high52 =
                if (fundamentals.highPriceLast52Weeks != null)
                    String.format("%.2f", fundamentals.highPriceLast52Weeks)
                else "N/A"
            val low52 =
                if (fundamentals.lowPriceLast52Weeks != null)
                    String.format("%.2f", fundamentals.lowPriceLast52Weeks)
                else "N/A"
            // Each bound falls back to "N/A" on its own, so one missing side gives something like
            // "N/A - 150.00".
            items.add(FundamentalItem("52wk Range", String.format("%s - %s", low52, high52)))
            items.add(if (fundamentals.peRatio == null) FundamentalItem("PE Ratio",
                "N/A") else FundamentalItem("PE Ratio",
                fundamentals.peRatio.toString()
            )
            )
            items.add(
                if (fundamentals.marketCapitalization == null) {
                    FundamentalItem("Market Cap", "N/A")
                } else {
                    // The stored value is multiplied by one million before compacting. For example
                    // 2500.0 becomes 2_500_000_000, and (25_000_000_000 + 500_000_000) /
                    // 1_000_000_000 = 25 gives "2.5B".
                    val mktCap = fundamentals.marketCapitalization * 1_000_000
                    FundamentalItem("Market Cap", formatCompactNumber(mktCap))
                }
            )
            items.add(if (fundamentals.eps == null) {
                FundamentalItem("EPS", "N/A")
            } else {
                FundamentalItem("EPS", String.format("%.2f", fundamentals.eps))
            })
            items.add(if (fundamentals.priceToBook == null) {
                FundamentalItem("Price to Book", "N/A")
            } else {
                FundamentalItem("Price to Book", String.format("%.2f", fundamentals.priceToBook))
            })
            if (fundamentals.revenuePerEmployee == null) {
                items.add(FundamentalItem("Revenue Per Employee ", "N/A"))
            } else {
                // If formatting throws NumberFormatException, the message is logged and this row
                // is left out.
                try {
                    items.add(FundamentalItem("Revenue Per Employee ",
                        centsDecimalFormat.format(fundamentals.revenuePerEmployee)
                    )
                    )
                } catch (nfe: NumberFormatException) {
                    GeneralUtils.logMessage("NumberFormatException in Revenue Per Employee " + fundamentals.revenuePerEmployee)
                }
            }
            // Unlike the other metrics, this row is added only when a value exists; there is no
            // "N/A" placeholder.
            fundamentals.enterpriseOverEBITDA?.let {
                items.add(FundamentalItem("Enterprise Value/EBITDA", String.format("%.2f", it)))
            }
        }
        return items
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FundamentalViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fundamental_row, parent, false)
        return FundamentalViewHolder(view)
    }

    /**
     * The spannable from priceUtil takes precedence, so price rows show its styled text. Rows
     * without a spannable show the plain value string.
     */
    override fun onBindViewHolder(holder: FundamentalViewHolder, position: Int) {
        val item = getItem(position)
        holder.labelView.text = item.label
        holder.valueView.text = item.spannable ?: item.value
    }

    /**
     * Looks up both text views once when the holder is created, so binding only sets text.
     */
    inner class FundamentalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val labelView: TextView = itemView.findViewById(R.id.label)
        val valueView: TextView = itemView.findViewById(R.id.value)
    }
}
