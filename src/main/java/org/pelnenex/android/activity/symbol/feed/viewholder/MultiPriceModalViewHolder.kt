/*
 * Fills one row of a multi-price dialog. bind sets the click handler, the rounded logo and the
 * symbol names, then calls bindChangeInfo for the price fields. bindChangeInfo is public, so
 * price, color, background and labels can be refreshed without redoing the rest of bind. A row
 * click reports the row's symbol to the listener.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.facebook.drawee.generic.RoundingParams
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.MultiPriceDetailItemBinding
import org.pelnenex.android.activity.symbol.feed.listeners.MultiPriceDialogListener
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.util.extensions.orElseCompute
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter item view details for multi-price symbol modal dialog
 */
class MultiPriceModalViewHolder(
    private val binding: MultiPriceDetailItemBinding,
    private val listener: MultiPriceDialogListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: MessageMultiPriceItem) {
        // The listener is set again on every bind and captures the current data, so a reused row
        // reports the symbol it now shows.
        binding.root.setOnClickListener { view: View? ->
            notifySymbolClick(
                data
            )
        }

        val symbolImageView = binding.symbolImage
        symbolImageView.setImageURI(data.logoUrlWithPlaceholder)
        // The corner radius is the dimen_4dp resource converted to whole pixels, then passed as a
        // float.
        val roundingParams = RoundingParams.fromCornersRadius(
            symbolImageView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.dimen_4dp).toFloat()
        )
        symbolImageView.getHierarchy().setRoundingParams(roundingParams)

        // If symbolDomain is null, both the symbol and the company name texts are set to null.
        binding.changeView.text = data.symbolDomain?.displaySymbol

        binding.titleView.text = data.symbolDomain?.companyName

        bindChangeInfo(data)
    }

    fun bindChangeInfo(data: MessageMultiPriceItem) {
        val priceView = binding.priceView
        priceView.text = data.percentChange
        priceView.setTextColor(
            ContextCompat.getColor(
                itemView.getContext(),
                data.percentChangeColor
            )
        )
        priceView.setBackground(
            ContextCompat.getDrawable(
                itemView.getContext(),
                data.nowPriceModalBackgroundDrawable
            )
        )

        // The formatted price is used when present; otherwise the raw display value is used.
        binding.subtitleView.text =
            data.nowPriceModalDisplayFormatted ?: data.nowPriceModalDisplay

        // Fallback order is formatted value, then raw value, then the empty_multiple string, which
        // orElseCompute supplies when the raw value is missing.
        binding.labelView.text = data.thenPriceModalDisplayFormatted ?: data.thenPriceModalDisplay.orElseCompute {
            itemView.getContext().getString(
                R.string.empty_multiple
            )
        }
    }

    /**
     * Nothing is reported unless the listener, symbolDomain and its symbol are all non-null.
     */
    private fun notifySymbolClick(data: MessageMultiPriceItem) {
        val symbolDomain = data.symbolDomain
        symbolDomain?.let {
            symbolDomain.symbol?.let { symbol ->
                listener?.onDialogSymbolSelected(symbol)
            }
        }
    }
}
