/*
 * Binds a symbol's price header cell: the current price, the last-updated line, the price and
 * percentage change, the market-time label, the after-hours and previous-close rows, and an
 * optional trade-partnership button or text ad. Most public bind methods show the details
 * container and hide the candle-scrubbing view. bindPriceDetails does the reverse, and
 * bindScrubbingPrice overlays scrub values on whatever is showing. A change value of "--" marks an
 * unavailable change and selects a placeholder instead of figures. The delayed flag is written
 * only by bind and read by bindLastUpdated, so bindFull keeps the value the last bind call left.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SymbolDetailsCellBinding
import org.pelnenex.android.activity.symbol.feed.listeners.SymbolDetailsCellListener
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeData
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2
import org.pelnenex.android.activity.symbol.root.uistate.AfterHoursPriceDetails
import org.pelnenex.android.activity.symbol.root.uistate.StockPriceDetails
import org.pelnenex.android.activity.symbol.root.uistate.SymbolDetailsDomain
import org.pelnenex.android.activity.tradepartnership.model.TradePartnershipType
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetailsV2
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

/**
 * View holder for the symbol details cell. listener is nullable and every click callback goes
 * through listener?., so clicks do nothing while it is null.
 */
class SymbolDetailsViewHolder(
    symbolDetailsCellBinding: SymbolDetailsCellBinding,
    private var listener: SymbolDetailsCellListener?,
) : BaseStreamViewHolder(symbolDetailsCellBinding.root) {

    /**
     * Same binding passed to the constructor, kept as a property so every method can reach the
     * cell's views.
     */
    private val binding: SymbolDetailsCellBinding = symbolDetailsCellBinding
    /**
     * True for futures symbols. It is set in bind and read by bindLastUpdated to append the
     * delayed label, and it keeps its value until bind runs again.
     */
    private var delayed: Boolean = false

    /**
     * Recycling does no cleanup in this holder. The delayed flag is overwritten by the next bind
     * call.
     */
    override fun recycle() = Unit

    /**
     * Full bind from the domain model. delayed is set first because bindStockPrice calls
     * bindLastUpdated, which reads it. The company name goes into volumeText. The partnership
     * section then uses a text ad for GEMINI or an image button for other types.
     */
    fun bind(symbolDetailsDomain: SymbolDetailsDomain) {
        delayed = symbolDetailsDomain.isFuturesSymbol
        showDetailsContainer()
        binding.candleScrubbingPriceDetailsView.hide()
        binding.volumeText.text = symbolDetailsDomain.symbolDomain.companyName
        bindStockPrice(
            symbolDetailsDomain.stockPriceDetails,
            symbolDetailsDomain.lastUpdatedTime,
        )
        val tradePartnership = symbolDetailsDomain.tradePartnership
        // the partnership container is hidden when there is no button url
        tradePartnership?.buttonUrl?.let { buttonUrl ->
            binding.tradePartnershipContainer.show()
            // GEMINI partnerships show a text ad in place of the image button.
            if (tradePartnership.partnership == TradePartnershipType.GEMINI) {
                binding.tradePartnershipImageButton.hide()
                binding.geminiAdTv.apply {
                    show()
                    // A null partnership symbol selects the default ad text. Otherwise the symbol
                    // is formatted into the ad string.
                    text = if (tradePartnership.symbol == null) {
                        context.getString(
                            R.string.gemini_ad_default,
                        )
                    } else {
                        context.getString(
                            R.string.gemini_ad_with_symbol,
                            tradePartnership.symbol,
                        )
                    }

                    // The click reports the cell's own symbol together with the partnership's
                    // buttonUrl.
                    setOnClickListener {
                        listener?.onSymbolUrlClicked(
                            symbolDetailsDomain.symbolDomain.symbol,
                            tradePartnership.buttonUrl,
                        )
                    }
                }
            } else {
                // Non-GEMINI partnerships use the image button, so the text ad is hidden.
                binding.geminiAdTv.hide()
                binding.tradePartnershipImageButton.apply {
                    // The image is loaded from buttonUrl, the same value that decided the
                    // container is shown.
                    setImageURI(buttonUrl)
                    // Clearing first drops any listener left on this button from an earlier bind
                    // of the holder, before one is conditionally added.
                    setOnClickListener(null)
                    // A click listener is set only when both the partnership type and modalHtml
                    // are present. Otherwise the button has no listener.
                    tradePartnership.partnership?.let { type ->
                        tradePartnership.modalHtml?.let { html ->
                            setOnClickListener {
                                // Passes the type and modalHtml captured by the enclosing lets, so
                                // neither is null here.
                                listener?.onTradePartnershipClicked(
                                    symbolDetailsDomain.symbolDomain.symbol,
                                    type,
                                    html,
                                )
                            }
                        }
                    }
                }
            }
        }.orElseCompute {
            hidePartnership(binding)
        }
    }

    /**
     * Binds the price, the last-updated text and the change row in one call. The price comes from
     * stockPriceDetails, while the change comes from the two change models passed in separately.
     * delayed is not touched, so the delayed suffix follows the last bind call.
     */
    fun bindFull(
        stockPriceDetails: StockPriceDetails,
        lastUpdatedTime: String?,
        formattedPricePercentageChangeData: FormattedPricePercentageChangeData,
        formattedPricePercentageChangeDomainV2: FormattedPricePercentageChangeDomainV2,
        marketTimeStringRes: Int?,
        period: Period,
    ) {
        // Shows the container directly, without the visibility check that showDetailsContainer
        // makes.
        binding.symbolDetailsContainer.show()
        binding.candleScrubbingPriceDetailsView.hide()
        bindLastUpdated(
            stockPriceDetails.formattedStockPrice,
            stockPriceDetails.subscriptFormattedStockPrice,
            lastUpdatedTime,
        )
        bindPriceChange(
            formattedPricePercentageChangeData,
            formattedPricePercentageChangeDomainV2,
            marketTimeStringRes,
            period,
        )
    }

    /**
     * Shows the subscript-formatted price when present, else the plain price. With a
     * lastUpdatedTime of 10:30, the text is the last_updated_time string filled with 10:30. When
     * delayed is true, a middle-dot separator and the delayed string follow it. A null time hides
     * only the text view, and lastUpdateTimeContainer keeps its current visibility.
     */
    fun bindLastUpdated(
        formattedStockPrice: String,
        subscriptFormattedStockPrice: SpannableString?,
        lastUpdatedTime: String?,
    ) {
        binding.extendedHoursValueText.text = subscriptFormattedStockPrice ?: formattedStockPrice
        binding.lastUpdateTimeTv.apply {
            lastUpdatedTime?.let {
                val delayedTime = context.getString(R.string.last_updated_time, it)
                text = if (delayed) {
                    delayedTime + " · " + context.getString(R.string.delayed)
                } else {
                    delayedTime
                }
                // Both the container and the text are shown. bindScrubbingPrice can make the
                // container invisible while leaving the text visible, and only this path shows the
                // container again.
                binding.lastUpdateTimeContainer.show()
                binding.lastUpdateTimeTv.show()
            } ?: run {
                binding.lastUpdateTimeTv.hide()
            }
        }
    }

    /**
     * Updates the change row only. Figures are shown when the V2 model exists, its priceChange is
     * neither null nor "--", and the plain pricePercentageChange is not "--". Otherwise a
     * placeholder is shown, the market-time label and closed-price rows are hidden, and the method
     * returns early. The after-hours row is hidden in every case.
     */
    fun bindPriceChange(
        formattedPricePercentageChangeData: FormattedPricePercentageChangeData,
        formattedPricePercentageChangeDomainV2: FormattedPricePercentageChangeDomainV2?,
        marketTimeStringRes: Int?,
        period: Period,
    ) {
        showDetailsContainer()
        binding.candleScrubbingPriceDetailsView.hide()
        binding.afterHoursMarketContainer.hide()

        binding.footerRow.apply {
            if (formattedPricePercentageChangeDomainV2?.priceChange != null &&
                formattedPricePercentageChangeDomainV2.priceChange != "--" &&
                (
                        formattedPricePercentageChangeData.pricePercentageChange != "--"
                        )
            ) {
                // Inside this branch the V2 model is non-null, since the condition already read
                // its priceChange.
                formattedPricePercentageChangeDomainV2?.let {
                    binding.pricePercentageChangeTv.hide()
                    binding.pricePercentageChangeView.apply {
                        show()
                        // The arrow string is enlarged to 1.3 times the text size over its whole
                        // length.
                        val setSpan =
                            SpannableString(it.percentageChangeArrow.toString())
                        setSpan.setSpan(
                            RelativeSizeSpan(1.3f),
                            0,
                            setSpan.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        showPriceChange(
                            it.priceChange,
                            it.priceChangeFormatted,
                            it.percentageChange,
                            setSpan,
                            it.priceChangeColor,
                        )
                    }
                }.orElseCompute {
                    showPriceChangeView(
                        formattedPricePercentageChangeData,
                        this,
                        binding,
                    )
                }

                // Shows footerRow itself, because this inside apply is the row.
                show()
            } else {
                show()
                binding.pricePercentageChangeTv.hide()
                binding.pricePercentageChangeView.apply {
                    show()
                    showPlaceholder()
                }
                binding.priceTimeTv.hide()
                binding.afterHoursClosedContainer.hide()
                binding.previousClosedContainer.hide()
                // The early return skips the market-time label update below.
                return
            }

            // This runs after the data branch, so the market-time label ends up shown with its icon
            // cleared. A null marketTimeStringRes keeps the text from the previous bind.
            binding.priceTimeTv.apply {
                show()
                marketTimeStringRes?.let {
                    setText(ContextCompat.getString(context, it))
                }
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            binding.afterHoursClosedContainer.hide()
            binding.previousClosedContainer.hide()
        }
    }

    /**
     * Binds price and change from StockPriceDetails in three cases. When
     * shouldShowPricePercentageChange is false, the footer is hidden and only the after-hours and
     * previous-close rows are bound. When the V2 priceChange is not "--", the figures, the
     * market-time label and the closed-price rows are bound. When it is "--", a placeholder is
     * shown and every secondary row is hidden.
     */
    fun bindStockPrice(
        stockPriceDetails: StockPriceDetails,
        lastUpdatedTime: String?,
    ) {
        // Price and last-updated text are set first and in all three cases, so they show even when
        // the change is unavailable.
        bindLastUpdated(
            stockPriceDetails.formattedStockPrice,
            stockPriceDetails.subscriptFormattedStockPrice,
            lastUpdatedTime,
        )

        showDetailsContainer()
        binding.candleScrubbingPriceDetailsView.hide()
        // Only the V2 priceChange is checked for the "--" marker. The plain change data is not
        // consulted here.
        val isChangeUnavailable =
            stockPriceDetails.formattedPricePercentageChangeDomainV2.priceChange == "--"
        binding.footerRow.apply {
            if (!stockPriceDetails.shouldShowPricePercentageChange) {
                hide()
                bindAfterHours(stockPriceDetails.afterHoursPriceDetails)
                bindPreviousClose(
                    stockPriceDetails.previousClosePrice,
                    stockPriceDetails.formattedPreviousClosePrice,
                )
            } else if (!isChangeUnavailable) {
                show()
                binding.pricePercentageChangeTv.hide()
                binding.pricePercentageChangeView.apply {
                    show()
                    val setSpan =
                        SpannableString(
                            stockPriceDetails.formattedPricePercentageChangeDomainV2.percentageChangeArrow.toString(),
                        )
                    setSpan.setSpan(
                        RelativeSizeSpan(1.3f),
                        0,
                        setSpan.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    showPriceChange(
                        stockPriceDetails.formattedPricePercentageChangeDomainV2.priceChange,
                        stockPriceDetails.formattedPricePercentageChangeDomainV2.priceChangeFormatted,
                        stockPriceDetails.formattedPricePercentageChangeDomainV2.percentageChange,
                        setSpan,
                        stockPriceDetails.formattedPricePercentageChangeDomainV2.priceChangeColor,
                    )
                }
                binding.priceTimeTv.apply {
                    show()
                    setText(
                        ContextCompat.getString(
                            context,
                            stockPriceDetails.marketTimeStringRes,
                        ),
                    )
                    // Without an image resource the icon is cleared, so an icon from an earlier
                    // bind does not remain on the label.
                    stockPriceDetails.marketTimeImageRes?.let {
                        setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
                    } ?: clearTimeIcon(this)
                }
                // The after-hours closed row appears when either the plain or the subscript value
                // exists. For example, a null plain price with a non-null subscript spannable
                // still shows it. Both branches bind previous close and after hours, and differ
                // only in this row's visibility and the order of those two calls.
                if (stockPriceDetails.afterHoursPriceDetails?.afterHoursClosedPrice == null &&
                    stockPriceDetails.afterHoursPriceDetails?.subscriptFormattedAfterHoursClosedPrice == null
                ) {
                    binding.afterHoursClosedContainer.hide()
                    bindPreviousClose(
                        stockPriceDetails.previousClosePrice,
                        stockPriceDetails.formattedPreviousClosePrice,
                    )
                    bindAfterHours(stockPriceDetails.afterHoursPriceDetails)
                } else {
                    binding.afterHoursClosedContainer.show()
                    binding.subtitleText.show()
                    // Prefers the subscript spannable over the plain text.
                    binding.subtitleText.text =
                        stockPriceDetails.afterHoursPriceDetails?.subscriptFormattedAfterHoursClosedPrice
                            ?: stockPriceDetails.afterHoursPriceDetails?.afterHoursClosedPrice
                            ?: ""

                    bindPreviousClose(
                        stockPriceDetails.previousClosePrice,
                        stockPriceDetails.formattedPreviousClosePrice,
                    )
                    bindAfterHours(stockPriceDetails.afterHoursPriceDetails)
                }
            } else {
                // Unavailable change: the placeholder replaces the figures, and the market-time
                // label and all three price rows are hidden.
                show()
                binding.pricePercentageChangeTv.hide()
                binding.pricePercentageChangeView.apply {
                    show()
                    showPlaceholder()
                }
                binding.priceTimeTv.hide()
                binding.afterHoursClosedContainer.hide()
                binding.previousClosedContainer.hide()
                binding.afterHoursMarketContainer.hide()
            }
        }
    }

    /**
     * Calls show only when the container is not already VISIBLE, for example after
     * bindPriceDetails made it invisible.
     */
    private fun showDetailsContainer() {
        if (binding.symbolDetailsContainer.visibility != View.VISIBLE) {
            binding.symbolDetailsContainer.show()
        }
    }

    /**
     * Non-null details show the after-hours row with its V2 change (arrow enlarged 1.3 times) and
     * its market-time label. The icon is set from marketTimeImageRes or cleared. Null details hide
     * the row through the fallback.
     */
    private fun bindAfterHours(afterHoursPriceDetails: AfterHoursPriceDetails?) {
        afterHoursPriceDetails?.let {
            binding.afterHoursMarketContainer.show()
            val setSpan =
                SpannableString(afterHoursPriceDetails.formattedPricePercentageChangeDomainV2.percentageChangeArrow.toString())
            setSpan.setSpan(
                RelativeSizeSpan(1.3f),
                0,
                setSpan.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.percentageChangeView.showPriceChange(
                afterHoursPriceDetails.formattedPricePercentageChangeDomainV2.priceChange,
                afterHoursPriceDetails.formattedPricePercentageChangeDomainV2.priceChangeFormatted,
                afterHoursPriceDetails.formattedPricePercentageChangeDomainV2.percentageChange,
                setSpan,
                afterHoursPriceDetails.formattedPricePercentageChangeDomainV2.priceChangeColor,
            )

            binding.changeText.apply {
                show()
                setText(ContextCompat.getString(context, afterHoursPriceDetails.marketTimeStringRes))
                afterHoursPriceDetails.marketTimeImageRes?.let { image ->
                    setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0)
                }.orElseCompute {
                    clearAfterHoursIcon(this)
                }
            }
        }.orElseCompute {
            hideAfterHours(binding.afterHoursMarketContainer)
        }
    }

    /**
     * The row is shown when either price is present, preferring the spannable form. With both null
     * the row is hidden.
     */
    private fun bindPreviousClose(previousClosePrice: String?, formattedPreviousClosePrice: SpannableString?) {
        if (previousClosePrice != null || formattedPreviousClosePrice != null) {
            binding.previousClosedContainer.show()
            binding.closeText.apply {
                show()
                text = formattedPreviousClosePrice ?: previousClosePrice ?: ""
            }
        } else {
            binding.previousClosedContainer.hide()
        }
    }

    /**
     * Uses makeInvisible rather than hide for the market-time label.
     */
    private fun hidePriceTime(binding: SymbolDetailsCellBinding) {
        return binding.priceTimeTv.makeInvisible()
    }

    /**
     * Zero for every side removes all compound drawables from the view.
     */
    private fun clearTimeIcon(view: AppCompatTextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun clearPriceIcon(view: AppCompatTextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Fallback for plain change data. It hides the V2 view, shows the text view and enlarges only
     * the first character by 1.3 times. The span end of 1 requires a non-empty
     * pricePercentageChange, because an empty string makes setSpan throw
     * IndexOutOfBoundsException. The text color is resolved from the priceChangeColor resource.
     */
    private fun showPriceChange(
        binding: SymbolDetailsCellBinding,
        formattedPricePercentageChangeData: FormattedPricePercentageChangeData,
    ): TextView {
        binding.pricePercentageChangeView.hide()

        return binding.pricePercentageChangeTv.apply {
            show()
            val setSpan =
                SpannableString(formattedPricePercentageChangeData.pricePercentageChange)
            setSpan.setSpan(
                RelativeSizeSpan(1.3f),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            text = setSpan
            setTextColor(
                ContextCompat.getColor(
                    context,
                    formattedPricePercentageChangeData.priceChangeColor,
                ),
            )
        }
    }

    /**
     * Switches to the candle-scrubbing view: the details container is made invisible and the
     * candle view is shown with the given details. bind, bindFull, bindPriceChange and
     * bindStockPrice switch back.
     */
    fun bindPriceDetails(priceDetails: PriceDetailsV2) {
        binding.symbolDetailsContainer.makeInvisible()
        binding.candleScrubbingPriceDetailsView.apply {
            show()
            setPriceDetails(priceDetails)
        }
    }

    /**
     * Overlays scrub values on the current layout. It replaces the price text, the market-time
     * label and the change row. Rows that are visible are mostly made invisible rather than
     * hidden. symbolDetailsContainer and the candle view are left untouched.
     */
    fun bindScrubbingPrice(
        scrubbingPriceChangeData: FormattedPricePercentageChangeData,
        scrubbingPriceChangeDomainV2: FormattedPricePercentageChangeDomainV2?,
        formattedStockPrice: String?,
        subscriptFormattedStockPrice: SpannableString?,
        sessionType: SessionType?,
        marketTimeStringRes: Int?,
        marketTimeImageRes: Int?,
    ) {
        // The subscript price is preferred. The fallback uses setPriceText, which leaves the
        // previous text when formattedStockPrice is null.
        subscriptFormattedStockPrice?.let {
            binding.extendedHoursValueText.text = it
        }.orElseCompute {
            setPriceText(formattedStockPrice, binding)
        }
        // Logs the three visibility checks of the after-hours row before it is changed.
        Timber.tag("SymbolChartView").i(
            "afterHoursMarketContainer is Visible : ${binding.afterHoursMarketContainer.isVisible}" +
                "  afterHoursMarketContainer.isInvisible ${binding.afterHoursMarketContainer.isInvisible}" +
                " afterHoursMarketContainer.isGone ${binding.afterHoursMarketContainer.isGone}",
        )
        // set pre/after visibility properly
        with(binding.afterHoursMarketContainer) {
            // A visible row is hidden for OVERNIGHT_PRE_MARKET and MARKET sessions, and made
            // invisible for any other or a null session. A row that is not visible is left as it
            // is.
            if (isVisible &&
                (sessionType == SessionType.OVERNIGHT_PRE_MARKET || sessionType == SessionType.MARKET)
            ) {
                binding.afterHoursMarketContainer.hide()
            } else if (binding.afterHoursMarketContainer.isVisible) {
                binding.afterHoursMarketContainer.makeInvisible()
            }
        }
        // make the update time row invisible if it is visible
        binding.lastUpdateTimeContainer.apply {
            if (isVisible) {
                makeInvisible()
            }
        }

        // show the price change row
        binding.footerRow.show()

        // set market time visibility properly
        marketTimeStringRes?.let { stringRes ->
            binding.priceTimeTv.apply {
                show()
                setText(
                    ContextCompat.getString(context, stringRes),
                )

                // The icon comes from marketTimeImageRes, or is cleared when it is null.
                marketTimeImageRes?.let { image ->
                    setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0)
                }.orElseCompute {
                    clearPriceIcon(this)
                }
            }
        }.orElseCompute {
            // With no string resource, the label is made invisible.
            hidePriceTime(binding)
        }

        // set close price container visibility properly
        with(binding.afterHoursClosedContainer) {
            // A visible closed-price row becomes invisible. A row that was already invisible or
            // hidden is hidden.
            if (isVisible) {
                makeInvisible()
            } else {
                hide()
            }
        }

        // set the percentage change
        scrubbingPriceChangeDomainV2?.let {
            // The V2 model, when given, fills pricePercentageChangeView. Otherwise the plain data
            // fills the text view through showPriceChange(binding, ...).
            binding.pricePercentageChangeTv.hide()
            binding.pricePercentageChangeView.apply {
                show()
                val setSpan =
                    SpannableString(it.percentageChangeArrow.toString())
                setSpan.setSpan(
                    RelativeSizeSpan(1.3f),
                    0,
                    setSpan.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                showPriceChange(
                    it.priceChange,
                    it.priceChangeFormatted,
                    it.percentageChange,
                    setSpan,
                    it.priceChangeColor,
                )
            }
        }.orElseCompute {
            showPriceChange(
                binding,
                scrubbingPriceChangeData,
            )
        }
    }

    private fun clearAfterHoursIcon(view: AppCompatTextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Returns null and leaves the current text when formattedStockPrice is null.
     */
    private fun setPriceText(formattedStockPrice: String?, binding: SymbolDetailsCellBinding): Unit? {
        return formattedStockPrice?.let {
            binding.extendedHoursValueText.text = it
        }
    }

    /**
     * Uses the same first-character 1.3 span as showPriceChange, with the same non-empty
     * requirement. It also shows the passed row view, which is footerRow at its call site, before
     * swapping the V2 view for the text view.
     */
    private fun showPriceChangeView(
        formattedPricePercentageChangeData: FormattedPricePercentageChangeData,
        view: LinearLayoutCompat,
        binding: SymbolDetailsCellBinding,
    ): View {
        val setSpan =
            SpannableString(formattedPricePercentageChangeData.pricePercentageChange)
        setSpan.setSpan(
            RelativeSizeSpan(1.3f),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        view.show()
        binding.pricePercentageChangeView.hide()
        return binding.pricePercentageChangeTv.apply {
            show()
            text = setSpan
            setTextColor(
                ContextCompat.getColor(
                    context,
                    formattedPricePercentageChangeData.priceChangeColor,
                ),
            )
        }
    }

    private fun hideAfterHours(view: LinearLayoutCompat) {
        view.hide()
    }

    private fun hidePartnership(binding: SymbolDetailsCellBinding) {
        binding.tradePartnershipContainer.hide()
    }
}
