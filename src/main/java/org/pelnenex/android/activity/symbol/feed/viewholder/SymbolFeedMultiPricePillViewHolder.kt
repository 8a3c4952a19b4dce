/*
 * Binds one pill in a horizontal list of symbol prices: logo, display symbol, percent change text
 * and its color. A tap forwards the symbol to the listener. bindPriceLabel can be called alone to
 * refresh the price without rebinding the logo.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.generic.RoundingParams

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SymbolFeedMultiPricePillItemBinding
import org.pelnenex.android.activity.symbol.feed.listeners.MultiPriceListener
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute

class SymbolFeedMultiPricePillViewHolder(
    private val binding: SymbolFeedMultiPricePillItemBinding,
    private val multiPriceListener: MultiPriceListener?,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(price: MessageMultiPriceItem) {
        // With a logo URL, the avatar gets 2dp rounded corners and is made visible again, since a
        // reused holder may have hidden it; without a URL it is hidden.
        price.symbolDomain?.logoUrl?.let {
            binding.multiPriceItemAvatar.hierarchy.roundingParams =
                RoundingParams.fromCornersRadius(itemView.resources.getDimension(R.dimen.width_2dp))
            binding.multiPriceItemAvatar.visibility = View.VISIBLE
            binding.multiPriceItemAvatar.setImageURI(it)
        }.orElseCompute { binding.multiPriceItemAvatar.hide() }
        binding.changeText.text = price.symbolDomain?.displaySymbol
        bindPriceLabel(price)
        binding.root.setOnClickListener {
            // The tap is forwarded only when both the symbol and the listener are non-null;
            // otherwise it does nothing.
            price.symbolDomain?.symbol?.takeIf { multiPriceListener != null }?.let {
                multiPriceListener?.onMultiPriceSymbolSelected(it)
            }
        }
    }

    /**
     * percentChangeColor is used as a color resource id and resolved against the item's context,
     * so it must point to a color resource.
     */
    fun bindPriceLabel(price: MessageMultiPriceItem) {
        binding.priceText.apply {
            text = price.percentChange
            setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    price.percentChangeColor
                )
            )
        }
    }
}
