/*
 * Shows up to two ad rows: the banner at position 0 when there is one, and the GAM ad after it.
 * Each setter stores the new ad domain. When an ad appears or disappears, the item count changes
 * and the whole adapter is refreshed; otherwise only the existing rows are marked changed. A view
 * holder gets the domain that is current when it is created, and the adapter keeps the last holder
 * of each kind so it can unbind their ads when detached from the RecyclerView.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.LayoutCustomBannerViewholderBinding
import org.pelnenex.android.activity.databinding.StreamAdsLayoutBinding
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolFeedsBannerAdViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolFeedsBannerGAMAdViewHolder

/**
 * Handles the display of the custom banner ad and the GAM ad items of the symbol feed.
 */
class SymbolBannerModuleAdapter(
    private val removeAdsListener: RemoveAdsListener?,
    private val streamMessageCellUIUtility : StreamMessageCellUIUtility,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Whether each domain is null decides the item count and which position each row takes.
     */
    private var bannerDomain: BannerAdDomain? = null
    private var gamAdDomain: GAMAdDomain? = null

    /**
     * Only the most recently created holder of each kind is kept; creating another replaces the
     * reference.
     */
    private var bannerViewHolder: SymbolFeedsBannerAdViewHolder? = null
    private var gamViewHolder: SymbolFeedsBannerGAMAdViewHolder? = null

    /**
     * With both ads present, a GAM-only change still marks index 1, because the banner takes 0;
     * with no banner it marks 0. With both null, no notice is sent.
     */
    private fun refreshAdItems(requiresFullRefresh: Boolean) {
        if (requiresFullRefresh) {
            notifyDataSetChanged()
        } else {
            if (bannerDomain != null) {
                notifyItemChanged(0)
            }
            if (gamAdDomain != null) {
                val itemIndex = if (bannerDomain != null) 1 else 0
                notifyItemChanged(itemIndex)
            }
        }
    }

    fun setBannerAd(domain : BannerAdDomain?) {
        // A full refresh is needed only when the ad goes from null to non-null or back; replacing
        // one banner with another only marks position 0 as changed.
        val requiresFullRefresh = bannerDomain == null && domain != null ||
                bannerDomain != null && domain == null
        bannerDomain = domain
        refreshAdItems(requiresFullRefresh)
    }

    fun setGamAd(domain: GAMAdDomain?) {
        val requiresFullRefresh = gamAdDomain == null && domain != null ||
                gamAdDomain != null && domain == null
        gamAdDomain = domain
        refreshAdItems(requiresFullRefresh)
    }

    /**
     * Returns 0, 1 or 2, one for each non-null domain.
     */
    override fun getItemCount(): Int {
        var itemCount = 0
        if (bannerDomain != null) {
            itemCount++
        }
        if (gamAdDomain != null) {
            itemCount++
        }
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // When there is no banner, every position maps to the GAM type.
        return if(bannerDomain != null && position == 0) {
            VIEW_TYPE_BANNER
        } else {
            VIEW_TYPE_GAM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == VIEW_TYPE_BANNER) {
            val binding = LayoutCustomBannerViewholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Throws IllegalStateException if this view type is created while the banner domain is
            // null.
            val bannerDomain = checkNotNull(bannerDomain) { "Banner domain missing" }
            SymbolFeedsBannerAdViewHolder(binding, bannerDomain, removeAdsListener).also {
                bannerViewHolder = it
            }
        } else {
            val binding = StreamAdsLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The same check applies to the GAM domain.
            val gamDomain = checkNotNull(gamAdDomain) { "GAM domain missing" }
            SymbolFeedsBannerGAMAdViewHolder(binding, gamDomain, streamMessageCellUIUtility, removeAdsListener).also {
                gamViewHolder = it
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Ads are unbound before the references are cleared, so the holders are not held after
        // detachment.
        bannerViewHolder?.unbindAd()
        gamViewHolder?.unbindAd()
        bannerViewHolder = null
        gamViewHolder = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bindAd gets no arguments, so each holder binds the domain it was created with.
        when (holder) {
            is SymbolFeedsBannerAdViewHolder -> {
                holder.bindAd()
            }

            is SymbolFeedsBannerGAMAdViewHolder -> {
                holder.bindAd()
            }

            else -> {
                // No op
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only banner holders get attach and detach callbacks; GAM holders do not.
        if (holder is SymbolFeedsBannerAdViewHolder) {
            holder.onViewAttached()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is SymbolFeedsBannerAdViewHolder) {
            holder.onViewDetached()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is SymbolFeedsBannerAdViewHolder -> holder.recycle()
            is SymbolFeedsBannerGAMAdViewHolder -> holder.recycle()
            else -> { }
        }
        super.onViewRecycled(holder)
    }

    companion object {
        // Item view types
        private const val VIEW_TYPE_BANNER = 11
        /**
         * The two values must differ so that onCreateViewHolder can tell banner rows from GAM
         * rows.
         */
        private const val VIEW_TYPE_GAM = 12
    }
}
