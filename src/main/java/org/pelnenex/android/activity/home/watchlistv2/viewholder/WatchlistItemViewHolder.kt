/*
 * Binds one watchlist symbol row: name, live marker, company name, price, price change and an
 * optional sparkline chart. Taps are routed to an optional listener. bindSymbol drives the rest:
 * it calls updateLiveIndicator and bindPriceDetails, then attaches click handlers that capture the
 * bound item, so a recycled holder reports the symbol it currently shows. Each branch sets both
 * outcomes, so values left from an earlier bind are replaced rather than kept: colour with or
 * without icon, chart shown or hidden, change or placeholder.
 */
package org.pelnenex.android.activity.home.watchlistv2.viewholder

import android.graphics.drawable.AnimatedVectorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.WatchlistItemBinding
import org.pelnenex.android.activity.home.customviews.watchlist.model.PriceDetailsDomain
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.home.watchlistv2.model.WatchlistViewItem
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class WatchlistItemViewHolder(
    private val binding: WatchlistItemBinding,
    private val sparklineUIUtility: SparklineUIUtility?,
    private val itemListener: WatchlistItemListener?,
) : RecyclerView.ViewHolder(binding.root) {

    companion object

    /**
     * onLongClick receives no item, unlike onItemClick, so a long press cannot tell the listener
     * which row was pressed.
     */
    interface WatchlistItemListener {
        fun onItemClick(watchlist: WatchlistDomainV2)
        fun onLongClick()
        fun onUrlClick(url: String)
    }

    fun bindSymbol(item: WatchlistViewItem.WatchlistSymbol) {
        val watchlist = item.watchlistDomain

        // Returning true marks the long press as consumed, so the platform does not also deliver a
        // regular click for it.
        binding.root.setOnLongClickListener {
            itemListener?.onLongClick()
            true
        }

        binding.run {
            symbolNameTv.text = watchlist.symbol.displaySymbol
            updateLiveIndicator(watchlist.isLiveEvent)
            symbolText.text = watchlist.symbol.companyName
            bindPriceDetails(watchlist.priceDetails)
            // If sparklineDomain is null, the safe-call chain yields null, which isNullOrEmpty
            // treats as empty, so the chart is hidden. Inside the if, the contract on
            // isNullOrEmpty permits the non-null accesses below.
            watchlist.sparklineDomain.let { sparklineData ->
                if (!sparklineData?.chartEntryList.isNullOrEmpty()) {
                    sparklineUIUtility?.updateSparkline(
                        sparklineData.chartEntryList,
                        sparklineData.lineMinRange,
                        sparklineData.lineMaxRange,
                        watchlistLineChart,
                        watchlist.priceDetails.sparklineColor,
                        root.context
                    )
                    watchlistLineChart.show()
                } else {
                    watchlistLineChart.hide()
                }
            }
        }

        // This is set on every bind so the lambda captures this row's current watchlist item
        // instead of one from an earlier bind.
        itemView.setOnClickListener { view -> itemListener?.onItemClick(watchlist) }
    }

    /**
     * Colours the symbol name and shows an animated live icon when [isLiveEvent] is true,
     * otherwise restores the default colour without an icon.
     */
    fun updateLiveIndicator(isLiveEvent: Boolean?) {
        val context = binding.symbolNameTv.context

        // A null flag is treated like false, giving the grey colour and no icon.
        if (isLiveEvent == true) {
            binding.symbolNameTv.setTextColor(
                ContextCompat.getColor(context, R.color.status_green_content)
            )
            val drawable = AppCompatResources.getDrawable(context, R.drawable.live_required)
            // If the drawable cannot be loaded, the text still turns green but no icon is set or
            // animated.
            drawable?.let {
                binding.symbolNameTv.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                (it as AnimatedVectorDrawable).start()
            }
        } else {
            binding.symbolNameTv.setTextColor(
                ContextCompat.getColor(context, R.color.gray_square)
            )
            // Clearing the compound drawable matters because a reused row may still carry the live
            // icon from an earlier bind.
            binding.symbolNameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    fun bindPriceDetails(priceDetailsDomain: PriceDetailsDomain) {
        // The formatted price is used when present; the raw displayPrice is used only when it is
        // null.
        binding.volumeText.text = priceDetailsDomain.displayPriceFormatted ?: priceDetailsDomain.displayPrice

        // let yields null when the change data is null, and that null result is the receiver
        // handed to orElseCompute.
        priceDetailsDomain.formattedPricePercentageChangeDomainV2?.let { percentageDomainV2 ->
            val formattedPercentageChange = SpannableString(percentageDomainV2.percentageChangeArrow.toString())
            // The span covers the whole arrow string, from index 0 to its length. It enlarges the
            // arrow to 1.3 times the surrounding text size.
            formattedPercentageChange.setSpan(
                RelativeSizeSpan(1.3f),
                0,
                formattedPercentageChange.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.priceChange.apply {
                // Both branches call show, so the price change view ends up visible whether it
                // displays values or the placeholder.
                show()
                showPriceChange(
                    priceChange = percentageDomainV2.priceChange,
                    priceChangeFormatted = percentageDomainV2.priceChangeFormatted,
                    percentageChange = percentageDomainV2.percentageChange,
                    priceUpDownArrow = formattedPercentageChange,
                    priceChangeColor = percentageDomainV2.priceChangeColor
                )
            }
        }.orElseCompute {
            // No change data: show the placeholder instead
            binding.priceChange.apply {
                show()
                showPlaceholder()
            }
        }
    }
}
