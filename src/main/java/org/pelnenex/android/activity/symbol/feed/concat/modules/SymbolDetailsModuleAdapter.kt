/*
 * Shows the symbol's price details cell as a RecyclerView module, with one row when a
 * SymbolDetailsDomain is set and none otherwise. Only updateDetails changes the row count. The
 * other methods push price, price-change and scrubbing values straight into the last bound holder
 * without a rebind, and they do nothing before the first bind. Period picks which holder method
 * runs: ONE_DAY redisplays the stored stock price, while other periods show price-change data when
 * it is present. updateStockPrice also folds the new price into the stored domain, so later period
 * switches reuse it.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SymbolDetailsCellBinding
import org.pelnenex.android.activity.symbol.feed.listeners.SymbolDetailsCellListener
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolDetailsViewHolder
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeData
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2
import org.pelnenex.android.activity.symbol.root.uistate.StockPriceDetails
import org.pelnenex.android.activity.symbol.root.uistate.SymbolDetailsDomain
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetailsV2

class SymbolDetailsModuleAdapter(
    private val symbolDetailsCellListener: SymbolDetailsCellListener?
) : RecyclerView.Adapter<SymbolDetailsViewHolder>() {

    /**
     * Set on bind and never cleared, so direct updates go to whichever holder was bound last.
     */
    private var viewHolder: SymbolDetailsViewHolder? = null
    private var details: SymbolDetailsDomain? = null

    override fun getItemCount(): Int {
        // The return inside let exits getItemCount with 1. The elvis branch gives 0 only when
        // details is null.
        return details?.let {
            return 1
        } ?: 0
    }

    override fun onBindViewHolder(holder: SymbolDetailsViewHolder, position: Int) {
        viewHolder = holder
        details?.let {
            holder.bind(it)
        }
    }

    /**
     * The value is forwarded but not kept by the adapter, so a rebind from updateDetails does not
     * reapply it.
     */
    fun updatePriceDetails(priceDetails: PriceDetailsV2) {
        viewHolder?.bindPriceDetails(priceDetails)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolDetailsViewHolder {
        val binding = SymbolDetailsCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SymbolDetailsViewHolder(binding, symbolDetailsCellListener)
    }

    fun updatePriceChange(
        formattedPricePercentageChangeData: FormattedPricePercentageChangeData?,
        formattedPricePercentageChangeDomainV2: FormattedPricePercentageChangeDomainV2?,
        marketTimeStringRes: Int?,
        period: Period
    ) {
        // Needs both a bound holder and stored details. If either is missing the call returns
        // without effect.
        viewHolder?.let { holder ->
            val symbolDetailsDomain = details ?: return

            // For ONE_DAY the change data is ignored and the stored price and timestamp are
            // redrawn. For other periods the full bind runs only when both change objects are
            // non-null, and otherwise nothing is updated.
            if (period == Period.ONE_DAY) {
                holder.bindStockPrice(
                    symbolDetailsDomain.stockPriceDetails,
                    symbolDetailsDomain.lastUpdatedTime
                )
            } else if (formattedPricePercentageChangeData != null && formattedPricePercentageChangeDomainV2 != null) {
                holder.bindFull(
                    stockPriceDetails = symbolDetailsDomain.stockPriceDetails,
                    lastUpdatedTime = symbolDetailsDomain.lastUpdatedTime,
                    formattedPricePercentageChangeData = formattedPricePercentageChangeData,
                    formattedPricePercentageChangeDomainV2 = formattedPricePercentageChangeDomainV2,
                    marketTimeStringRes,
                    period
                )
            }
        }
    }

    fun updateDetails(details: SymbolDetailsDomain?) {
        // Skips the refresh only when the module is hidden and stays hidden. Every other call,
        // including one that repeats the same details, rebinds the whole adapter.
        if (itemCount == 0 && details == null) return
        this.details = details
        notifyDataSetChanged()
    }

    fun updateStockPrice(
        stockPriceDetails: StockPriceDetails,
        lastUpdatedTime: String?,
        period: Period
    ) {
        // copy on a null details yields null, so a price that arrives before updateDetails is not
        // stored.
        details = details?.copy(
            stockPriceDetails = stockPriceDetails,
            lastUpdatedTime = lastUpdatedTime
        )
        // Outside ONE_DAY, only the price text and last-updated time are rebound, leaving the
        // period's change figures as they are. ONE_DAY rebinds the full stock price.
        viewHolder?.let { holder ->
            if (period != Period.ONE_DAY) {
                holder.bindLastUpdated(
                    stockPriceDetails.formattedStockPrice,
                    stockPriceDetails.subscriptFormattedStockPrice,
                    lastUpdatedTime
                )
                return
            }
            holder.bindStockPrice(stockPriceDetails, lastUpdatedTime)
        }
    }

    fun updateScrubbingChange(
        formattedPricePercentageChangeData: FormattedPricePercentageChangeData?,
        formattedPricePercentageChangeDomainV2: FormattedPricePercentageChangeDomainV2?,
        marketTimeStringRes: Int?,
        period: Period
    ) {
        viewHolder?.let { holder ->
            val symbolDetailsDomain = details ?: return

            // Same routing as updatePriceChange, except that a non-ONE_DAY update needs only the
            // first change object. The V2 object may be null and is passed through.
            if (period == Period.ONE_DAY) {
                holder.bindStockPrice(
                    symbolDetailsDomain.stockPriceDetails,
                    symbolDetailsDomain.lastUpdatedTime
                )
            } else if (formattedPricePercentageChangeData != null) {
                holder.bindPriceChange(
                    formattedPricePercentageChangeData,
                    formattedPricePercentageChangeDomainV2,
                    marketTimeStringRes,
                    period
                )
            }
        }
    }

    fun showScrubbingPrice(
        scrubbingPriceChangeData: FormattedPricePercentageChangeData,
        scrubbingPriceChangeDomainV2: FormattedPricePercentageChangeDomainV2?,
        formattedStockPrice: String?,
        subscriptFormattedStockPrice: SpannableString?,
        sessionType: SessionType?,
        marketTimeStringRes: Int?,
        marketTimeImageRes: Int?
    ) {
        // Unlike the other updates, this checks neither Period nor stored details. It needs only a
        // bound holder.
        viewHolder?.bindScrubbingPrice(
            scrubbingPriceChangeData,
            scrubbingPriceChangeDomainV2,
            formattedStockPrice,
            subscriptFormattedStockPrice,
            sessionType,
            marketTimeStringRes,
            marketTimeImageRes
        )
    }
}
