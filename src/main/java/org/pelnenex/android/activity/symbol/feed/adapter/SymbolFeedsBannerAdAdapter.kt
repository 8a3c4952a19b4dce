/*
 * Shows a single banner-ad row and keeps one SymbolFeedsBannerAdViewHolder for the adapter's whole
 * life. It forwards the bind, recycle, attach and detach events to that cached holder instead of
 * the one RecyclerView supplies.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.LayoutCustomBannerViewholderBinding
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolFeedsBannerAdViewHolder

class SymbolFeedsBannerAdAdapter(
    private val removeAdsListener: RemoveAdsListener?,
    private val bannerAdDomain: BannerAdDomain?
) : RecyclerView.Adapter<BaseStreamViewHolder>() {
    /**
     * Cached on first creation, so every later onCreateViewHolder call returns this same instance.
     */
    private var bannerAdViewHolder: SymbolFeedsBannerAdViewHolder? = null

    override fun getItemViewType(position: Int) = SymbolPageItemsViewType.APP_LOVIN_MAX_BANNER_AD.value

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseStreamViewHolder {

        // Inflates a binding only the first time. After that the cached holder and its existing
        // view are handed back.
        return bannerAdViewHolder ?: SymbolFeedsBannerAdViewHolder(
            LayoutCustomBannerViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            bannerAdDomain,
            removeAdsListener
        ).also {
            bannerAdViewHolder = it
        }
    }

    /**
     * Always one row.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: BaseStreamViewHolder, position: Int) {
        bannerAdViewHolder?.onBind()
    }

    override fun onViewRecycled(holder: BaseStreamViewHolder) {
        bannerAdViewHolder?.onRecycled()
    }

    override fun onViewAttachedToWindow(holder: BaseStreamViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs after the base attach handling, so the holder reacts once the view is on the
        // window.
        bannerAdViewHolder?.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: BaseStreamViewHolder) {
        super.onViewDetachedFromWindow(holder)
        bannerAdViewHolder?.onDetached()
    }
}
