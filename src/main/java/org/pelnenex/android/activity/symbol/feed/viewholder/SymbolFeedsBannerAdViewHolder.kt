/*
 * Drives a custom banner ad view inside a feed cell through the list lifecycle: bindAd initialises
 * it with the listener and domain, window attach and detach resume and pause it, and recycle or
 * unbindAd destroy it.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import org.pelnenex.android.activity.databinding.LayoutCustomBannerViewholderBinding
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain

import timber.log.Timber

class SymbolFeedsBannerAdViewHolder(
    private val customBannerAdBinding: LayoutCustomBannerViewholderBinding,
    private val bannerAdDomain: BannerAdDomain,
    private var removeAdsListener: RemoveAdsListener?,
) : BaseStreamViewHolder(customBannerAdBinding.root) {

    private fun attachAd() = customBannerAdBinding.adView.resumeAd()

    private fun detachAd() = customBannerAdBinding.adView.pauseAd()

    override fun recycle() {
        customBannerAdBinding.adView.destroyAd()
        Timber.tag(TAG).d("onViewRecycled")
    }

    fun bindAd() {
        // Initialisation is skipped when the listener is null, which is always the case after
        // unbindAd, so a holder once unbound never initialises its ad again.
        removeAdsListener?.let { customBannerAdBinding.adView.initView(it, bannerAdDomain) }
    }

    fun unbindAd() {
        removeAdsListener = null
        customBannerAdBinding.adView.destroyAd()
    }

    fun onViewAttached() {
        Timber.tag(TAG).d("onViewAttachedToWindow")
        attachAd()
    }

    fun onViewDetached() {
        Timber.tag(TAG).d("onViewDetachedFromWindow")
        detachAd()
    }

    companion object {
        private const val TAG = "SymbolFeedsBannerAdViewHolder"
    }
}
