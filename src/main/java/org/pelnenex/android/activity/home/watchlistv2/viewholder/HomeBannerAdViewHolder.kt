/*
 * Shows one home-screen banner ad in a RecyclerView row, using either an AppLovin MAX banner or a
 * Google Ad Manager banner depending on which HomeBannerAdDomain subtype is bound. Each ad view is
 * created and loaded once, then kept in a field, so later binds put the same view back into the
 * frame layout instead of requesting a new ad. Load callbacks attach the view, show the frame and
 * draw the optional disclaimer, whose clickable span sends taps to the RemoveAdsListener. The host
 * drives the rest of the lifecycle: onViewRecycled and onHiddenChanged pause and resume the cached
 * views, and clearLayoutReferences destroys them.
 */
package org.pelnenex.android.activity.home.watchlistv2.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.HomeBannerAdBinding
import org.pelnenex.android.activity.home.customviews.bannerad.uistate.HomeBannerAdDomain
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener
import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

class HomeBannerAdViewHolder(
    private val binding: HomeBannerAdBinding,
    private var removeAdsListener: RemoveAdsListener?,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        // Character range of the clickable part within the disclaimer text
        private const val REMOVE_AD_DISCLAIMER_AD_TEXT_FIRST_IDX = 15
        /**
         * The end index is exclusive under SPAN_EXCLUSIVE_EXCLUSIVE, so characters 15 to 24 (ten
         * characters) are clickable. The disclaimer string must be at least 25 characters long, or
         * setSpan throws.
         */
        private const val REMOVE_AD_DISCLAIMER_AD_TEXT_LAST_IDX = 25
    }

    /**
     * Cached GAM view. When it is non-null, an ad was already requested, so bindGamAd reattaches
     * it instead of loading again.
     */
    private var gamAdView: AdManagerAdView? = null
    /**
     * Cached MAX view, reused by bindMaxAd the same way gamAdView is reused by bindGamAd.
     */
    private var maxAdView: MaxAdView? = null
    /**
     * Flag from the most recent bind. The asynchronous load callbacks read it later, so the latest
     * bind's value is the one that applies.
     */
    private var showAdDisclaimer = false
    private var maxAdListener: MaxAdViewAdListener? = null
    /**
     * Created once and reused in every disclaimer render. Taps do nothing once
     * clearLayoutReferences has nulled removeAdsListener.
     */
    private val removeAdsClickable: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            Timber.tag("HomeBannerAdViewHolder").i("Home Banner Ad View goToNewAdFreeMarketingScreenPage invoked")
            removeAdsListener?.onRemoveAdsRequested()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // The color is resolved from the root view's context each time the span is drawn, so
            // it follows the current theme resources.
            textPaint.color = ContextCompat.getColor(binding.root.context, R.color.black_or_white_50)
            textPaint.isUnderlineText = true
            super.updateDrawState(textPaint)
        }
    }

    private fun createMaxAdListener(): MaxAdViewAdListener {
        // The listener captures only a weak reference to the holder. Callbacks that arrive after
        // the holder has been collected return early.
        val weakReference = WeakReference(this)
        return object : MaxAdViewAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                val holder = weakReference.get() ?: return
                Timber.tag("HomeBannerAdViewHolder").i("Banner Home Max Ad onAdLoaded")
                holder.showMaxAdView()
            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                Timber.tag("HomeBannerAdViewHolder").i("Banner Home Max Ad onAdDisplayed")
            }

            override fun onAdHidden(maxAd: MaxAd) {
                val holder = weakReference.get() ?: return
                Timber.tag("HomeBannerAdViewHolder").i("Banner Home Max Ad onAdHidden")
                // Auto-refresh stays stopped until showMaxAdView or onHiddenChanged(false) starts
                // it again.
                holder.maxAdView?.stopAutoRefresh()
            }

            override fun onAdClicked(maxAd: MaxAd) {
                Timber.tag("HomeBannerAdViewHolder").i("Banner Home Max Ad onAdClicked")
            }

            override fun onAdLoadFailed(s: String, maxError: MaxError) {
                Timber.tag("HomeBannerAdViewHolder").i("Banner Home Max Ad onAdLoadFailed: " + maxError.message)
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
                Timber.tag("HomeBannerAdViewHolder").i("Banner Home Max Ad onAdDisplayFailed: " + maxError.message)
            }

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }
        }
    }

    private fun showMaxAdView() {
        maxAdView?.let {
            // The indexOfChild check avoids adding the same view to the frame twice when a cached
            // ad is shown again.
            if (binding.homeBannerAdFrameLayout.indexOfChild(it) == -1) {
                Timber.tag("HomeBannerAdViewHolder").i("homeBannerAdFrameLayout doesn't contain bannerMaxAdView, so adding")
                binding.homeBannerAdFrameLayout.addView(it)
            }
            binding.homeBannerAdFrameLayout.show()
        }
        updateDisclaimer(showAdDisclaimer)
        // Auto-refresh is restarted on every show, because onViewRecycled, onHiddenChanged and
        // onAdHidden can all stop it.
        maxAdView?.startAutoRefresh()
    }

    private fun bindGamAd(gamAdDomain: GAMAdDomain) {
        Timber.tag("HomeBannerAdViewHolder").d("Bind Home Banner GAM Ad")
        showAdDisclaimer = gamAdDomain.shouldShowAdDisclaimer
        // Cached path: the view was paused by onViewRecycled or onHiddenChanged, so it is resumed
        // and reattached without a new request.
        gamAdView?.let { adView ->
            binding.homeBannerAdFrameLayout.apply {
                // Clears whatever view is left in the frame before adding this one.
                removeAllViews()
                adView.resume()
                addView(adView)
                show()
            }
            updateDisclaimer(showAdDisclaimer)
            Timber.tag("HomeBannerAdViewHolder").d("Home Banner Using cached native ad view.")
        }.orElseCompute {
            // The new view is built with the application context, whereas the MAX view is built
            // with the row's context.
            gamAdView = AdManagerAdView(binding.root.context.applicationContext).apply {
                adUnitId = gamAdDomain.adUnitId
                // Either size can be served; onAdLoaded only logs which one arrived.
                setAdSizes(AdSize.BANNER, AdSize.FLUID)

                adListener = object : AdListener() {
                    override fun onAdClicked() {
                        Timber.tag("HomeBannerAdViewHolder").d("Home Banner GAM ad clicked.")
                    }

                    override fun onAdClosed() {
                        Timber.tag("HomeBannerAdViewHolder").d("Home Banner GAM ad closed.")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.tag("HomeBannerAdViewHolder").e("Home Failed to load Banner native GAM ad: ${adError.message}")
                    }

                    // The view is attached only after the ad loads, so the frame keeps its earlier
                    // contents until then.
                    override fun onAdLoaded() {
                        Timber.tag("HomeBannerAdViewHolder").d("Home Banner Native GAM ad loaded successfully.")
                        binding.homeBannerAdFrameLayout.apply {
                            removeAllViews()
                            addView(gamAdView)
                            show()
                        }
                        updateDisclaimer(showAdDisclaimer)

                        // This check only logs the size; it does not change the layout.
                        when (gamAdView?.adSize) {
                            AdSize.BANNER -> Timber.tag("HomeBannerAdViewHolder").d("Home Banner GAM: BANNER")
                            AdSize.FLUID -> Timber.tag("HomeBannerAdViewHolder").d("Home Banner GAM: FLUID")
                            else -> Timber.tag("HomeBannerAdViewHolder").d("Home Banner GAM Ad with size : " + gamAdView?.adSize)
                        }
                    }

                    override fun onAdOpened() {
                        Timber.tag("HomeBannerAdViewHolder").d("Home Banner GAM ad opened.")
                    }
                }
                setAppEventListener { name, info -> onGamAppEvent(name, info) }
                loadAd(gamAdDomain.adManagerAdRequest)
            }
        }
    }

    private fun onGamAppEvent(name: String, info: String?) {
        Timber.tag("HomeBannerAdViewHolder").d("Home Banner GAM Ad event received: name = $name, data = $info")
    }

    private fun bindMaxAd(bannerAdDomain: BannerAdDomain) {
        Timber.tag("HomeBannerAdViewHolder").i("Bind Home Banner Max Ad")
        // Stored before loading, because the disclaimer is drawn only when showMaxAdView runs from
        // onAdLoaded.
        showAdDisclaimer = bannerAdDomain.shouldShowDisclaimerMessage
        maxAdView?.let {
            Timber.tag("HomeBannerAdViewHolder").i("Display Banner Max Ad from cache")
            showMaxAdView()
        }.orElseCompute {
            Timber.tag("HomeBannerAdViewHolder").i("Loading fresh Max Ad")
            maxAdView = MaxAdView(bannerAdDomain.maxAdId, MaxAdFormat.BANNER, itemView.context).apply {
                // The targeting map is passed to the SDK as a local extra under the key
                // "custom_targeting".
                setLocalExtraParameter("custom_targeting", bannerAdDomain.customTargetingMap)
                maxAdListener = createMaxAdListener()
                // The listener is set before loadAd, so the load callbacks are routed to this
                // holder.
                maxAdListener?.let {
                    Timber.tag("HomeBannerAdViewHolder").i("Load Banner Max Ad")
                    setListener(it)
                    loadAd()
                } ?: Unit
            }
        }
    }

    /**
     * Builds a new SpannableString on each call and places the shared clickable span over the
     * fixed index range.
     */
    private fun updateDisclaimer(shouldShowAdDisclaimer: Boolean) {
        if (shouldShowAdDisclaimer) {
            val text = binding.root.context.getString(R.string.pelnenex_free_disclaimer)
            val spannableString = SpannableString(text).apply {
                setSpan(
                    removeAdsClickable,
                    REMOVE_AD_DISCLAIMER_AD_TEXT_FIRST_IDX,
                    REMOVE_AD_DISCLAIMER_AD_TEXT_LAST_IDX,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.adFreePromotingTv.apply {
                show()
                setText(spannableString)
                // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan's
                // onClick.
                movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            binding.adFreePromotingTv.hide()
        }
    }

    /**
     * The root is shown first and is hidden again only when homeBannerAd is neither the MAX
     * subtype nor the GAM subtype.
     */
    fun bind(homeBannerAd: HomeBannerAdDomain) {
        Timber.tag("HomeBannerAdViewHolder").i("Home Banner Ad View bind")
        binding.root.show()
        when (homeBannerAd) {
            is HomeBannerAdDomain.HomeBannerMaxAdDomain -> bindMaxAd(homeBannerAd.bannerAdDomain)
            is HomeBannerAdDomain.HomeBannerGAMAdDomain -> bindGamAd(homeBannerAd.gamAdDomain)
            else -> {
                Timber.tag("HomeBannerAdViewHolder").i("Home Banner Ad View bind: No Ad to load")
                binding.root.hide()
            }
        }
    }

    /**
     * Stops refresh and detaches listeners before each destroy call. If any step throws, the
     * exception is logged and the remaining steps, including the field resets, are skipped.
     */
    fun clearLayoutReferences() {
        try {
            Timber.tag("HomeBannerAdViewHolder").d("Clearing Home banner layout references")
            maxAdView?.apply {
                stopAutoRefresh()
                setListener(null)
                (parent as? ViewGroup)?.removeView(this)
                destroy()
            }
            // Empties the frame after the MAX view has been destroyed, before the GAM view is torn
            // down.
            binding.homeBannerAdFrameLayout.removeAllViews()

            gamAdView?.apply {
                setAppEventListener(null)
                pause()
                (parent as? ViewGroup)?.removeView(this)
                destroy()
            }

            // With these fields null, the next bind creates and loads fresh ad views, and
            // remove-ads taps go nowhere.
            maxAdListener = null
            removeAdsListener = null
            maxAdView = null
            gamAdView = null
            Timber.tag("HomeBannerAdViewHolder").i("Cleared Home banner layout references successfully")
        } catch (exception: Exception) {
            Timber.tag("HomeBannerAdViewHolder").d(exception, "Exception in clearLayoutReferences")
        }
    }

    /**
     * Hiding stops MAX auto-refresh and pauses the GAM view; showing again reverses both.
     */
    fun onHiddenChanged(hidden: Boolean) {
        Timber.tag("HomeBannerAdViewHolder").d("Home Banner Ad View onHiddenChanged: $hidden")
        if (hidden) {
            maxAdView?.stopAutoRefresh()
            gamAdView?.pause()
        } else {
            maxAdView?.startAutoRefresh()
            gamAdView?.resume()
        }
    }

    /**
     * Pauses the ads and detaches them from the frame but keeps both views cached, so rebinding
     * this holder reattaches them without a new load.
     */
    fun onViewRecycled() {
        Timber.tag("HomeBannerAdViewHolder").d("Home Banner Ad View onViewRecycled")
        maxAdView?.stopAutoRefresh()
        gamAdView?.pause()
        binding.homeBannerAdFrameLayout.removeAllViews()
    }
}
