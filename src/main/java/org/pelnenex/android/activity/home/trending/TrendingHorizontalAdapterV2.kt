/*
 * Feeds a horizontal RecyclerView with trending cards, followed by one call-to-action card at the
 * end. setItems replaces the backing list and redraws everything, while updateItem swaps a single
 * entry in place. The item count and the view types are derived from that list, so the CTA slot
 * exists only when there is at least one card. Card clicks look up the symbol by adapter position
 * at the moment of the tap, and CTA clicks go through the same listener, which clear drops. Each
 * card holder draws the price, the change, the live state and the sparkline through the shared
 * sparkline utility.
 */
package org.pelnenex.android.activity.home.trending

import android.graphics.drawable.AnimatedVectorDrawable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.TrendingCardV2Binding
import org.pelnenex.android.activity.databinding.TrendingCtaCardV2Binding
import org.pelnenex.android.activity.home.trending.domain.TrendingDomain
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.show

class TrendingHorizontalAdapterV2(
    private var clickListener: TrendingHorizontalAdapterClickListenerV2?,
    private val sparklineUtility: SparklineUIUtility?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list holds only the cards. The CTA has no entry here, so every position below the list's
     * size maps to a card.
     */
    private var trendingItems = mutableListOf<TrendingDomain>()

    interface TrendingHorizontalAdapterClickListenerV2 {
        fun onSymbolClicked(symbol: String)
        fun onCtaClicked()
    }

    /**
     * This only nulls the listener; the items and views stay, and later clicks become no-ops
     * because every call goes through a safe call.
     */
    fun clear() {
        clickListener = null
    }

    /**
     * One extra row is added for the CTA. For example, 3 trending items give 4 rows: positions 0
     * to 2 are cards and position 3 is the CTA. An empty list shows nothing, not even the CTA.
     */
    override fun getItemCount(): Int {
        return if (trendingItems.isEmpty()) {
            0
        } else {
            trendingItems.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // The last position is always the CTA, which keeps its index equal to
            // trendingItems.size.
            itemCount - 1 -> ITEM_TYPE_CTA
            else -> ITEM_TYPE_CARD
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is TrendingCardViewHolder -> bindCardItem(holder, position)
            is TrendingCTAViewHolder -> {
                // The CTA listener is set on every bind. It reads clickListener only when tapped,
                // so clearing the listener takes effect without rebinding.
                holder.itemView.setOnClickListener {
                    clickListener?.onCtaClicked()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_CARD -> {
                val binding = TrendingCardV2Binding.inflate(inflater, parent, false)
                // The card listener is set once per holder and resolves its item at tap time, so
                // it stays correct after the holder is rebound to another position.
                TrendingCardViewHolder(binding).apply {
                    itemView.setOnClickListener {
                        val position = this.bindingAdapterPosition

                        // Check if the position is valid
                        if (position != RecyclerView.NO_POSITION) {

                            val item: TrendingDomain =
                                this@TrendingHorizontalAdapterV2.trendingItems[position]
                            clickListener?.onSymbolClicked(
                                item.symbol
                            )
                        }
                    }
                }
            }

            ITEM_TYPE_CTA -> {
                val binding = TrendingCtaCardV2Binding.inflate(inflater, parent, false)
                TrendingCTAViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    private fun bindCardItem(
        holder: TrendingCardViewHolder,
        position: Int
    ) {
        // Direct indexing holds because only positions before the last one, which are all below
        // trendingItems.size, receive card holders.
        holder.bind(trendingItems[position])
    }

    fun updateItem(position: Int, trendingDomain: TrendingDomain) {
        // Positions outside 0 to itemCount minus one are ignored. An exception from the write or
        // the notify is discarded instead of reaching the caller.
        if (position > -1 && position < itemCount) {
            try {
                trendingItems[position] = trendingDomain
                notifyItemChanged(position)
            } catch (ignored: Exception) {
            }
        }
    }

    fun setItems(trendingData: List<TrendingDomain>) {
        trendingItems.clear()
        trendingItems.addAll(trendingData)
        // A full refresh rebinds every card and the CTA, since both the count and the CTA's
        // position move with the list size.
        notifyDataSetChanged()
    }

    companion object {
        private const val ITEM_TYPE_CARD = 0
        private const val ITEM_TYPE_CTA = 1
    }

    inner class TrendingCTAViewHolder(binding: TrendingCtaCardV2Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TrendingCardViewHolder(private val binding: TrendingCardV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(trendingDomain: TrendingDomain) {
            binding.apply {
                //Sets up the trending item details
                priceTv.text = trendingDomain.price
                /**
                 * Show the first character of the change text larger
                 */
                val spannableString = SpannableString(trendingDomain.priceChange)
                // Same first-character enlargement as the watchlist row, but with no "--" case
                // here. An empty change text gets no span.
                if (spannableString.isNotEmpty()) {
                    spannableString.setSpan(
                        RelativeSizeSpan(1.2f),
                        0,
                        1,
                        0
                    )
                }
                priceChangeTv.text = spannableString
                priceChangeTv.setTextColor(
                    ContextCompat.getColor(root.context, trendingDomain.colorRes)
                )
                symbolNameTv.text = trendingDomain.symbolName

                // A live event tints the name and adds a leading dot, which is started as an
                // animated vector. Other rows reset the color and remove the drawable, so a
                // recycled card keeps neither.
                if(trendingDomain.isLiveEvent) {
                    symbolNameTv.setTextColor(ContextCompat.getColor(symbolNameTv.context, R.color.earnings_call_day_night_listeners_color))

                    val drawable = AppCompatResources.getDrawable(
                        symbolNameTv.context,
                        R.drawable.earnings_call_live_dot_drawable
                    )

                    drawable?.let {
                        symbolNameTv.setCompoundDrawablesWithIntrinsicBounds(
                            it, null, null, null
                        )

                        (it as AnimatedVectorDrawable).start()
                    }

                } else {
                    symbolNameTv.setTextColor(
                        ContextCompat.getColor(
                            symbolNameTv.context,
                            R.color.day_night_text_normal_color
                        )
                    )
                    symbolNameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                }

                /**
                 * Shows the sparkline chart only when there are data points
                 */
                val trendingSparkline = trendingDomain.sparkline
                // The chart appears only when there are data points. With none, it is hidden
                // through makeInvisible, where the watchlist row uses setGone instead.
                if (!trendingSparkline?.dataPoints.isNullOrEmpty()) {
                    // Sets a fixed offset of 4 on each side of the chart's drawing area before the
                    // utility draws into it.
                    lineChart.setViewPortOffsets(4f, 4f, 4f, 4f)
                    sparklineUtility?.apply {
                        updateSparkline(
                            watchlistContainers = trendingSparkline?.dataPoints ?: listOf(),
                            minTimeStamp = trendingSparkline?.minTimeStamp ?: 0f,
                            maxTimeStamp = trendingSparkline?.maxTimeStamp ?: 0f,
                            sparklineView = lineChart,
                            sparklineColorRes = trendingDomain.colorRes,
                            context = binding.root.context
                        )
                    }

                    lineChart.show()
                } else {
                    lineChart.makeInvisible()
                }
            }
        }
    }
}
