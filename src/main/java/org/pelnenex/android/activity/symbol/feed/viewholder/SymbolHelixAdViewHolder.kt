/*
 * Shows a promotional cell with a title and subtitle for a symbol, or hides it when there is no ad
 * data; a tap passes the ad's url to the listener.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import org.pelnenex.android.activity.databinding.HelixSymbolPageAdBinding
import org.pelnenex.android.activity.symbol.feed.listeners.SymbolHelixAdListener
import org.pelnenex.android.activity.symbol.root.model.HelixSymbolAdDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class SymbolHelixAdViewHolder(
    private val helixSymbolPageAdBinding: HelixSymbolPageAdBinding,
    private val symbolHelixAdListener: SymbolHelixAdListener?
) : BaseStreamViewHolder(helixSymbolPageAdBinding.root) {

    private fun onAdClick(domain: HelixSymbolAdDomain, view: View) {
        symbolHelixAdListener?.onHelixAdClicked(domain.url)
    }

    private fun hideLayout(layout: ConstraintLayout) = layout.hide()

    /**
     * Nothing is released here; the click listener from the last bind stays set.
     */
    override fun recycle() = Unit

    fun bind(helixSymbolAdDomain: HelixSymbolAdDomain?) = with(helixSymbolPageAdBinding.root) {
        helixSymbolAdDomain?.let {
            // Showing again undoes a hide left by an earlier bind with null data on this reused
            // view.
            show()

            setOnClickListener {
                onAdClick(helixSymbolAdDomain, it)
            }

            // The title resource is formatted with the symbol name as its argument.
            helixSymbolPageAdBinding.titleText.text = context.getString(it.titleRef, it.symbolName)
            helixSymbolPageAdBinding.subtitleText.text = context.getString(it.subTitleRef)
        }.orElseCompute {
            hideLayout(this)
        }
    }
}
