package org.pelnenex.android.activity.watchlisttrending.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.HomeGamBannerAdsLayoutBinding
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

/**
 * Holds at most one AdManagerAdView, created on the first bind and reused afterwards. If
 * removeAdsListener is null, tapping the marketing link does nothing.
 */
class HomeBannerGAMAdViewHolder(
    private val binding: HomeGamBannerAdsLayoutBinding,
    private var removeAdsListener: RemoveAdsListener?
) : RecyclerView.ViewHolder(binding.root) {

    private var adManagerAdView: AdManagerAdView? = null

    private var shouldLoadAd = true

    // Custom span for going to ad free marketing screen
    private val marketingSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            Timber.tag("HomeBannerGAMAdViewHolder").i("goToNewAdFreeMarketingScreenPage invoked")
            removeAdsListener?.goToNewAdFreeMarketingScreenPage()
        }

        override fun updateDrawState(ds: TextPaint) {
            // The colour is read whenever the span is drawn, so it follows the current day/night
            // resources.
            ds.color = binding.root.resources.getColor(R.color.day_night_blue_ada, null)
            ds.isUnderlineText = true
        }
    }

    companion object {
        private const val TAG = "HomeBannerGAMAdViewHolder"
    }

    /**
     * Loads and binds the GAM ad view to the ViewHolder.
     * @param gamAdDomain Contains GAM ad configuration. GAM Ad will be loaded only once.
     * On the next re-bind of VH, it will resume the GAM Ad.
     */
    fun bind(gamAdDomain: GAMAdDomain) {
        if (shouldLoadAd) {
            Timber.tag(TAG).d("Loading Home page Banner GAM Ad")
            bindAdFreeMarketing(gamAdDomain)
            adManagerAdView = AdManagerAdView(binding.root.context).apply {
                adUnitId = gamAdDomain.getAdUnitId()
                // The ad may be served at either size; onAdLoaded logs which one arrived.
                setAdSizes(AdSize.BANNER, AdSize.FLUID)
            }
            adManagerAdView?.adListener = object : AdListener() {
                override fun onAdClicked() {
                    Timber.tag(TAG).d("Banner GAM ad clicked.")
                }

                override fun onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    Timber.tag(TAG).d("Banner GAM ad closed.")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.tag(TAG).e("Failed to load Banner native GAM ad: ${adError.message}")
                }

                override fun onAdLoaded() {
                    Timber.tag(TAG).d("Banner Native GAM ad loaded successfully.")
                    // Logging different ad type
                    when (adManagerAdView?.adSize) {
                        AdSize.BANNER -> {
                            Timber.tag(TAG).d("Banner GAM: BANNER")
                        }

                        AdSize.FLUID -> {
                            Timber.tag(TAG).d("Banner GAM: FLUID")
                        }

                        else -> {
                            Timber.tag(TAG).d("Banner GAM Ad with size : ${adManagerAdView?.adSize}")
                        }
                    }
                }

                override fun onAdOpened() {
                    Timber.tag(TAG).d("Banner GAM ad opened.")
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }
            }
            // run yields null only if adManagerAdView is null, and it was assigned just above; the
            // !! below relies on that.
            val adRequest = adManagerAdView?.run {
                gamAdDomain.getAdRequest()
            }
            adManagerAdView?.loadAd(adRequest!!)
            binding.streamAdsLayout.apply {
                // Removes any earlier child so the container holds only this ad view.
                removeAllViews()
                addView(adManagerAdView)
                visible()
            }
            // Cleared only once the view is attached. Later binds keep this first ad, even when
            // given a different GAMAdDomain.
            shouldLoadAd = false
        } else {
            Timber.tag(TAG).d("Ad already loaded")
            // Pairs with pause() in onViewRecycled.
            adManagerAdView?.resume()
        }
    }

    /**
     * Sets Ad Free Marketing Text view
     * @param gamAdDomain Contains GAM ad configuration. Ad Free Marketing will be
     * shown based on the flag received from gamAdDomain.
     */
    private fun bindAdFreeMarketing(gamAdDomain: GAMAdDomain) {
        if (gamAdDomain.isAdFreeMarketingEnabled()) {
            // Making text clickable and underlined for remove ad free marketing message
            val marketingText = SpannableString(
                binding.root.context.resources.getString(R.string.stream_ad_free_promoting_msg)
            )
            // Characters 15 to 24 of the string become the link. The string resource must be at
            // least 25 characters long, or setSpan throws.
            marketingText.setSpan(marketingSpan, 15, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.newAdFreeStreamLayout.root.show()
            binding.newAdFreeStreamLayout.adFreeMessageText.apply {
                setText(marketingText)
                movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            binding.newAdFreeStreamLayout.root.setGone()
        }
    }

    /**
     * Only pauses the ad; the view is kept and resumed by the next bind. Nothing here destroys it.
     */
    fun onViewRecycled() {
        Timber.tag(TAG).d("onViewRecycled")
        // Pause the ad
        adManagerAdView?.pause()

    }
}
