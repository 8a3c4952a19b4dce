/*
 * Draws one row per earnings item, showing the symbol, the company name, a pre-market or
 * after-hours icon, the price and the price change. setItems replaces the whole list and chooses a
 * notification from the old and new sizes. bind fills each row from its item and swaps between the
 * price-change view and a grey "--" placeholder when the item carries no change data. A tap on a
 * row passes that item's symbol to the listener, which may be null, in which case the tap does
 * nothing.
 */
package org.pelnenex.android.activity.explore.todaysearnings.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.domain.EarningsTime
import org.pelnenex.android.activity.databinding.TodaysEarningsItemSimpleBinding
import org.pelnenex.android.activity.explore.listeners.TodaysEarningsAdapterListenerCallback
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsItem
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class TodaysEarningsItemsAdapter(private val listener: TodaysEarningsAdapterListenerCallback?) :
    RecyclerView.Adapter<TodaysEarningsItemsAdapter.EarningsItemViewHolder>() {

    /**
     * Replaced as a whole by setItems; adapter positions index straight into this list.
     */
    private var items: List<TodaysEarningsItem> = emptyList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: EarningsItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EarningsItemViewHolder {
        val binding = TodaysEarningsItemSimpleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EarningsItemViewHolder(binding)
    }

    fun setItems(items: List<TodaysEarningsItem>) {
        // The old and new sizes pick the notification: 0 to 2 inserts two rows, 3 to 0 removes
        // three, 3 to 5 refreshes everything, and 4 to 4 marks all four as changed. Two empty
        // lists reach the last branch with a count of zero.
        val itemCount = this.items.size
        this.items = items
        val updatedItemCount = items.size
        when {
            itemCount == 0 && updatedItemCount > 0 -> {
                notifyItemRangeInserted(0, items.size)
            }
            itemCount > 0 && updatedItemCount == 0 -> {
                notifyItemRangeRemoved(0, itemCount)
            }
            itemCount != updatedItemCount -> {
                // Size changed without a diff, so refresh the whole list
                notifyDataSetChanged()
            }
            else -> {
                notifyItemRangeChanged(0, updatedItemCount)
            }
        }
    }

    inner class EarningsItemViewHolder(private val binding: TodaysEarningsItemSimpleBinding) :
        RecyclerView.ViewHolder(binding.root)  {

        /**
         * The holder is used only for its context, to look up the grey colour.
         */
        private fun showEmptyState(binding: TodaysEarningsItemSimpleBinding, holder: EarningsItemViewHolder) {
            binding.apply {
                symbolText.apply {
                    text = "--"
                    setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.grey_38))
                    show()
                }
                priceChangeView.hide()
            }
        }

        private fun onItemClick(item: TodaysEarningsItem, view: View) {
            listener?.onSymbolClicked(item.symbol)
        }

        /**
         * Any other time, including null, hides the icon so a recycled row does not keep a
         * previous item's icon.
         */
        private fun setEarningsIcon(earningsTime: EarningsTime?) {
            binding.apply {
                when (earningsTime) {
                    EarningsTime.PRE_MARKET -> {
                        iconImage.apply {
                            setImageResource(R.drawable.ic_forum_sun_grey_20px)
                            show()
                        }
                    }
                    EarningsTime.AFTER_HOURS -> {
                        iconImage.apply {
                            setImageResource(R.drawable.ic_forum_moon_grey_20px)
                            show()
                        }
                    }
                    else -> {
                        iconImage.hide()
                    }
                }
            }
        }

        fun bind(earningsItem: TodaysEarningsItem) {
            binding.apply {
                epsText.text = earningsItem.symbol
                dateText.text = earningsItem.companyName
                setEarningsIcon(earningsItem.earningsTime)
                // The formatted price is preferred; the raw current price shows only when the
                // formatted one is null.
                priceText.text = earningsItem.currentPriceFormatted ?: earningsItem.currentPrice

                // The inner let yields Unit when change data exists and null when it does not, and
                // that result is what orElseCompute receives along with the empty-state block.
                earningsItem.formattedPricePercentageChangeDomainV2.let {
                    it?.let {
                        priceChangeView.show()
                        // The formatted change (only small changes have one) is drawn at 1.3 times
                        // its normal size across its full length; otherwise the plain change shows.
                        val percentChange = it.priceChangeFormatted?.let { formatted -> SpannableString(formatted) }
                        percentChange?.setSpan(
                            RelativeSizeSpan(1.3f),
                            0,
                            percentChange.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        priceChangeView.showPriceChange(
                            it.priceChange,
                            percentChange,
                            it.percentageChange,
                            SpannableString(it.percentageChangeArrow.toString()),
                            it.priceChangeColor
                        )
                        // The symbol text and the change view swap visibility here and in
                        // showEmptyState, so every bind resets both on a recycled row.
                        symbolText.visibility = View.GONE
                    }.orElseCompute {
                        showEmptyState(binding, holder = this@EarningsItemViewHolder)
                    }
                }

                // Set on each bind so a recycled row reports the symbol of the item now bound to
                // it.
                root.setOnClickListener {
                    onItemClick(earningsItem, it)
                }
            }
        }
    }
}
