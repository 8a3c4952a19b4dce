/*
 * Binds one watchlist row: bind copies the symbol name, title, price details and sparkline of a
 * WatchlistDomainV2 into the inflated WatchlistItemBinding, then wires a row click. The live
 * indicator and the price change text each have their own helper, which bind calls. Both helpers
 * are public, so a caller can refresh just that part of a row that is already bound. Every branch
 * sets or clears its view state, because a recycled holder still carries the previous item's
 * colors, drawable and chart visibility.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.adapter

import android.graphics.drawable.AnimatedVectorDrawable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.WatchlistItemBinding
import org.pelnenex.android.activity.home.customviews.watchlist.model.PriceDetailsDomain
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

/**
 * The sparkline utility and the listener are both optional. With no utility the chart is only
 * shown or hidden, and with no listener a click does nothing.
 */
class WatchlistViewHolder(
    private val binding: WatchlistItemBinding,
    private val sparklineUtility: SparklineUIUtility?,
    private val adapterListener: WatchlistAdapterV2.WatchlistAdapterV2Listener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Forwards the clicked item to the listener's onItemRefreshed; the holder argument supplies
     * the listener, and the view argument is not read.
     */
    private fun onItemClick(holder: WatchlistViewHolder, watchlistDomainV2: WatchlistDomainV2, view: View) {
        holder.adapterListener?.onItemRefreshed(watchlistDomainV2)
    }

    /**
     * Sets up the UI for watchlist item
     */
    fun bind(watchlistDomainV2: WatchlistDomainV2) {
        binding.symbolNameTv.text = watchlistDomainV2.symbolName
        updateLiveIndicator(watchlistDomainV2.isLiveEvent)
        binding.titleTv.text = watchlistDomainV2.title
        bindPriceDetails(watchlistDomainV2.priceDetails)

        // A null sparkline and an empty point list both hide the chart, so the fallback values
        // passed below are only reached when real points exist.
        val watchlistContainers = watchlistDomainV2.sparkline?.dataPoints
        if (watchlistContainers.isNullOrEmpty()) {
            binding.watchlistLineChart.setGone()
        } else {
            sparklineUtility?.apply {
                updateSparkline(
                    watchlistContainers = watchlistDomainV2.sparkline?.dataPoints ?: listOf(),
                    minTimeStamp = watchlistDomainV2.sparkline?.minTimeStamp ?: 0f,
                    maxTimeStamp = watchlistDomainV2.sparkline?.maxTimeStamp ?: 0f,
                    sparklineView = binding.watchlistLineChart,
                    sparklineColorRes = watchlistDomainV2.priceDetails.sparklineColor,
                    context = binding.root.context
                )
            }
            // The chart is shown after drawing, so a chart that was hidden for an earlier item
            // appears again.
            binding.watchlistLineChart.show()
        }

        // The listener is replaced on each bind, so the lambda captures the item shown now, not
        // the one this holder was first bound to.
        itemView.setOnClickListener { onItemClick(this, watchlistDomainV2, it) }
    }

    /**
     * A null flag is treated the same as false, so the row is shown as not live.
     */
    fun updateLiveIndicator(isLiveEvent: Boolean?) {
        val symbolNameTv = binding.symbolNameTv
        val context = binding.symbolNameTv.context

        // A live row gets the listener color and a leading dot, and the dot is started only when
        // it is an animated vector.
        if (isLiveEvent == true) {
            symbolNameTv.setTextColor(ContextCompat.getColor(context, R.color.earnings_call_day_night_listeners_color))
            val drawable = AppCompatResources.getDrawable(
                context,
                R.drawable.earnings_call_live_dot_drawable
            )
            drawable?.let {
                symbolNameTv.setCompoundDrawablesWithIntrinsicBounds(
                    it, null, null, null
                )
                if (drawable is AnimatedVectorDrawable) {
                    drawable.start()
                }
            }

        } else {
            symbolNameTv.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.day_night_text_normal_color
                )
            )
            // Clearing the drawables keeps a recycled row from still showing the previous item's
            // live dot.
            binding.symbolNameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        }
    }

    fun bindPriceDetails(priceDetailsDomain: PriceDetailsDomain) {
        binding.priceTv.text = priceDetailsDomain.price

        with(binding.priceChangeTv) {
            // The "--" placeholder, matched ignoring case, is shown as it is. Any other text, for
            // example "+1.25%", has its first character drawn 1.2 times larger, which here is the
            // "+".
            if (priceDetailsDomain.priceChange.equals("--", true)) {
                text = priceDetailsDomain.priceChange
            } else {
                /**
                 * Show the first character of the change text larger
                 */
                val spannableString = SpannableString(priceDetailsDomain.priceChange)
                spannableString.setSpan(
                    RelativeSizeSpan(1.2f),
                    0,
                    1,
                    0
                )
                text = spannableString
            }


            // The color is set after both branches, so a recycled row never keeps the previous
            // item's color.
            setTextColor(ContextCompat.getColor(context, priceDetailsDomain.colorRes))
        }
    }

}
