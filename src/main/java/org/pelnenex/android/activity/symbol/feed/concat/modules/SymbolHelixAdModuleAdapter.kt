/*
 * Shows zero or one ad row, depending on whether an ad is held. setAd stores the new ad and sends
 * the insert, remove or change notice for position 0 that matches the before and after presence,
 * keeping getItemCount and the notices in step. onBindViewHolder hands the stored ad to the
 * holder, which was built with the listener given at construction, and recycled holders run their
 * own recycle step before the base handling.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.HelixSymbolPageAdBinding
import org.pelnenex.android.activity.symbol.feed.listeners.SymbolHelixAdListener
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolHelixAdViewHolder
import org.pelnenex.android.activity.symbol.root.model.HelixSymbolAdDomain

class SymbolHelixAdModuleAdapter(
    private val listener: SymbolHelixAdListener?,
) : RecyclerView.Adapter<SymbolHelixAdViewHolder>() {

    private var ad: HelixSymbolAdDomain? = null

    override fun getItemCount(): Int = if (ad != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolHelixAdViewHolder {
        val binding = HelixSymbolPageAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SymbolHelixAdViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SymbolHelixAdViewHolder, position: Int) {
        holder.bind(ad)
    }

    override fun onViewRecycled(holder: SymbolHelixAdViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    fun setAd(helixSymbolAdDomain: HelixSymbolAdDomain?) {
        // Presence is read before the field is overwritten; reading it afterwards would always
        // compare the new value with itself.
        val hadAd = ad != null
        val hasAd = helixSymbolAdDomain != null
        ad = helixSymbolAdDomain

        when {
            // Null followed by null matches no branch and sends nothing, since the count stays 0.
            !hadAd && hasAd -> notifyItemInserted(0)
            hadAd && !hasAd -> notifyItemRemoved(0)
            hadAd && hasAd -> notifyItemChanged(0)
        }
    }

}
