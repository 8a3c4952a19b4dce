/*
 * Shows an Ad Manager banner in a feed cell, reusing one view kept in the
 * StreamMessageCellUIUtility cache under the key symbolBannerGAMAd, or building and loading a new
 * one when the lookup returns null. bindAd puts that view in the container, then shows or hides
 * the go-ad-free disclaimer, whose clickable span calls the remove-ads listener. App events from
 * the ad forward their data to the utility's updateSymbol. recycle only pauses the view, while
 * unbindAd clears the listeners, evicts the view from the cache if it is this holder's, and
 * destroys it.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.StreamAdsLayoutBinding
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

import timber.log.Timber

class SymbolFeedsBannerGAMAdViewHolder(
    private val streamAdsLayoutBinding: StreamAdsLayoutBinding,
    private val gamAdDomain: GAMAdDomain,
    private val streamMessageCellUIUtility: StreamMessageCellUIUtility,
    private var removeAdsListener: RemoveAdsListener?,
) : BaseStreamViewHolder(streamAdsLayoutBinding.root) {

    /**
     * Holds whichever view is currently in the container, cached or freshly created; null after
     * unbindAd.
     */
    private var adView: AdManagerAdView? = null
    private var marketingSpan: ClickableSpan? = null

    init {
        marketingSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Timber.tag(TAG).i("goToNewAdFreeMarketingScreenPage invoked")
                removeAdsListener?.onRemoveAdsRequested()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = streamAdsLayoutBinding.root.resources.getColor(R.color.premium_slate, null)
                textPaint.isUnderlineText = true
            }
        }
        streamAdsLayoutBinding.streamAdCellDivider.show()
    }

    /**
     * Uses the application context rather than the cell's context, and the finished view is stored
     * in the cache so later binds sharing the utility pick it up.
     */
    private fun createAd() = AdManagerAdView(streamAdsLayoutBinding.root.context.applicationContext).apply {
        adUnitId = gamAdDomain.adUnitId
        // Either size may be served; onAdLoaded logs which one arrived.
        setAdSizes(AdSize.BANNER, AdSize.FLUID)
        adView = this

        adListener = object : AdListener() {
            override fun onAdClicked() {
                Timber.tag(TAG).d("Banner GAM ad clicked.")
            }

            override fun onAdClosed() {
                Timber.tag(TAG).d("Banner GAM ad closed.")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                Timber.tag(TAG).e("Failed to load Banner native GAM ad: ${adError.message}")
            }

            override fun onAdLoaded() {
                Timber.tag(TAG).d("Banner Native GAM ad loaded successfully.")
                // Reads the field rather than this, so if unbindAd has already cleared it the else
                // branch logs a null size.
                when (adView?.adSize) {
                    AdSize.BANNER -> Timber.tag(TAG).d("Banner GAM: BANNER")
                    AdSize.FLUID -> Timber.tag(TAG).d("Banner GAM: FLUID")
                    else -> Timber.tag(TAG).d("Banner GAM Ad with size : ${adView?.adSize}")
                }
            }

            override fun onAdOpened() {
                Timber.tag(TAG).d("Banner GAM ad opened.")
            }
        }
        adView?.appEventListener = AppEventListener { name, data -> onAppEvent(name, data) }
        adView?.loadAd(gamAdDomain.adManagerAdRequest)

        streamAdsLayoutBinding.container.apply {
            removeAllViews()
            addView(adView)
            show()
        }

        adView?.apply {
            streamMessageCellUIUtility.putAdView("symbolBannerGAMAd", this)
        }
    }

    private fun onAppEvent(name: String, data: String) {
        Timber.tag(TAG).d("Banner GAM Ad event received: name = $name, data = $data")
        // Only the event data and this domain's symbol name reach the utility; the event name is
        // just logged.
        streamMessageCellUIUtility.updateSymbol(data, gamAdDomain.symbolName)
    }

    override fun recycle() {
        // Pauses without destroying, since the same view may still be cached and resumed by a
        // later bindAd.
        adView?.pause()
    }

    fun bindAd() {
        streamMessageCellUIUtility.getGamAdView("symbolBannerGAMAd")?.let {
            adView = it
            streamAdsLayoutBinding.container.apply {
                removeAllViews()
                (it.parent as? ViewGroup)?.removeView(it)
                it.resume()
                addView(it)
                show()
            }
            Timber.tag(TAG).d("Using cached native ad view.")
        }.orElseCompute {
            // Used when the cache lookup returns null; the cached branch ends in a Unit-returning
            // log call, so a hit does not fall through here.
            createAd()
        }

        if (gamAdDomain.shouldShowAdDisclaimer) {
            streamAdsLayoutBinding.adFreeStream.root.show()
            val spannableAdText: Spannable = SpannableString(streamAdsLayoutBinding.root.context.resources.getString(R.string.go_ad_free_market_text))
            // Characters from index 15 up to but not including 25 of the localised string become
            // the link, so every translation needs at least 25 characters or setSpan throws.
            spannableAdText.setSpan(marketingSpan, 15, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            streamAdsLayoutBinding.adFreeStream.textView.text = spannableAdText
            // LinkMovementMethod is what lets taps on the span reach its onClick.
            streamAdsLayoutBinding.adFreeStream.textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            streamAdsLayoutBinding.adFreeStream.root.hide()
        }
    }

    fun unbindAd() {
        marketingSpan = null
        removeAdsListener = null
        streamAdsLayoutBinding.adFreeStream.textView.text = ""
        adView?.appEventListener = null
        // The destroyed view leaves the cache, so bindAd requests a new ad instead of reusing it.
        if (streamMessageCellUIUtility.getGamAdView("symbolBannerGAMAd") === adView) {
            streamMessageCellUIUtility.putAdView("symbolBannerGAMAd", null)
        }
        adView?.destroy()
        adView = null
    }

    companion object {
        private const val TAG = "SymbolFeedsBannerGAMAdViewHolder"
    }
}
