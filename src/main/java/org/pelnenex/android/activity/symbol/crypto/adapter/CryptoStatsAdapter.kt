/*
 * Displays a fixed list of crypto statistics and global prices in a RecyclerView, with one
 * inflated row binding per item. The adapter passes each position's item to its view holder, which
 * branches on the CryptoStats subtype to fill a label and a value. Only stats rows flagged for an
 * info icon become clickable, and they forward their dialog data to the optional
 * CryptoStatsClickListener given at construction.
 */
package org.pelnenex.android.activity.symbol.crypto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.CryptoStatsItemBinding
import org.pelnenex.android.activity.symbol.crypto.model.CryptoStats

class CryptoStatsAdapter(
    private val cryptoStatsList: List<CryptoStats>,
    private val clickListener: CryptoStatsClickListener? = null
) :
    RecyclerView.Adapter<CryptoStatsAdapter.CryptoStatsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CryptoStatsViewHolder {
        val binding = CryptoStatsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CryptoStatsViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: CryptoStatsViewHolder, position: Int) {
        holder.bind(cryptoStatsList[position])
    }

    override fun getItemCount(): Int = cryptoStatsList.size

    inner class CryptoStatsViewHolder(
        private val binding: CryptoStatsItemBinding,
        private val clickListener: CryptoStatsClickListener?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(cryptoStats: CryptoStats) {
            when (cryptoStats) {
                is CryptoStats.CryptoStatsDomain -> bindStats(cryptoStats)
                is CryptoStats.CryptoGlobalPriceDomain -> bindGlobalPrice(cryptoStats)
            }
        }

        private fun bindGlobalPrice(cryptoGlobalPriceDomain: CryptoStats.CryptoGlobalPriceDomain) {
            binding.labelText.text = cryptoGlobalPriceDomain.currency
            // Clears any info icon and click handler left by a stats row, since a recycled holder
            // can switch between the two subtypes.
            binding.labelText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.root.setOnClickListener(null)
            // Prefers the formatted price, then the raw price, and shows "N/A" when both are null.
            binding.valueText.text =
                cryptoGlobalPriceDomain.priceFormatted ?: cryptoGlobalPriceDomain.price ?: "N/A"
        }

        private fun bindStats(cryptoStatsDomain: CryptoStats.CryptoStatsDomain) {
            binding.labelText.setText(cryptoStatsDomain.statsTitle)
            // Each branch sets both the drawable and the click handler, so a recycled row never
            // keeps the other branch's state.
            if (cryptoStatsDomain.shouldShowInfoIcon) {
                // trailing info icon drawable resource
                binding.labelText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_info_small, 0)
                // compoundDrawablePadding takes pixels, so this is 4 px at every screen density.
                binding.labelText.compoundDrawablePadding = 4
                binding.root.setOnClickListener {
                    onStatsInfoClick(cryptoStatsDomain, this, it)
                }
            } else {
                binding.labelText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.root.setOnClickListener(null)

            }
            // The formatted value is shown when present; otherwise the raw statsValue is shown.
            binding.valueText.text = cryptoStatsDomain.statsFormattedValue ?: cryptoStatsDomain.statsValue

        }

        private fun onStatsInfoClick(
            cryptoStatsDomain: CryptoStats.CryptoStatsDomain,
            cryptoStatsViewHolder: CryptoStatsViewHolder,
            view: View
        ) {
            // A tap does nothing when the item has no dialog data or no listener was supplied.
            cryptoStatsDomain.statsInfoDialogData?.let {
                cryptoStatsViewHolder.clickListener?.onInfoClick(it)
            }
        }
    }
}
