/*
 * Shows a home-screen banner ad with an optional tappable disclaimer, loading the banner through
 * AppLovin MAX after first asking Amazon Publisher Services for a bid. initView must run first: it
 * creates the MaxAdView and sets up the disclaimer text. loadAd then checks the SDK, attaches
 * targeting and the listener, and starts the Amazon request. Both Amazon callbacks hand their
 * result to MAX. The listener puts the view into the container once a banner arrives, pauseAd and
 * resumeAd switch auto-refresh, and destroy tears down the job and the MAX view.
 */
package org.pelnenex.android.activity.home.customviews

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.databinding.LayoutFreeStarBannerAdBinding
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.util.STVersion
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

/**
 *  This class manages both the loading and rendering of the home banner ad.
 */

class FreeStarBannerAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Null until initView runs; the safe calls elsewhere skip all work on it while it is null.
     */
    private var adView: MaxAdView? = null

    /**
     * Set true by initView, read through isInitialized and overwritable through setInitialized.
     */
    private var initialized = false
    private var adLoaded = false

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout during construction.
     */
    private val binding =
        LayoutFreeStarBannerAdBinding.inflate(LayoutInflater.from(context), this, true)
    private val adUnitId = "YOUR_MAX_AD_UNIT_ID"


    /**
     * Cancelling this job in destroy also cancels any coroutine started in scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * The listener is cleared before destroy so that no further MAX callbacks reach this view.
     */
    fun destroy() {
        job.cancel()
        adView?.setListener(null)
        adView?.destroy()
    }

    fun initView(bannerDisclaimerListener: BannerDisclaimerListener) {
        context?.let {
            // Each call builds a new BANNER-format MaxAdView and overwrites the reference held in
            // adView.
            adView = MaxAdView(adUnitId, MaxAdFormat.BANNER, it)
            Timber.tag("HomeBannerAd").i("initViewAndLoadAd called")
            // Forwards taps to the caller's listener; updateDrawState replaces the default link
            // look with the day_night_blue_ada color plus underline.
            val removeAdsClickable = object : ClickableSpan() {
                override fun onClick(view: View) {
                    Timber.tag("HomeBannerAd").i("goToNewAdFreeMarketingScreenPage invoked")
                    bannerDisclaimerListener.onRemoveAdsClicked()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color =
                        context.resources.getColor(R.color.day_night_blue_ada, null)
                    ds.isUnderlineText = true
                }
            }

            if (FeatureFlagManager.isAdFreeMarketingEnabled()) {
                val disclaimerStringText =
                    context.resources.getString(R.string.stream_ad_free_promoting_msg)
                val str = SpannableString(disclaimerStringText)
                // The span covers characters 15 through 24, because the end index 25 is exclusive.
                // The string resource must be at least 25 characters long, or setSpan throws
                // IndexOutOfBoundsException.
                str.setSpan(removeAdsClickable, 15, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.textDisclaimer.text = str
                // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
                binding.textDisclaimer.movementMethod = LinkMovementMethod.getInstance()
            }
            initialized = true
        }
        // Visibility is decided again from the flag on every call, separately from the text setup
        // above.
        if (FeatureFlagManager.isAdFreeMarketingEnabled()) {
            binding.textDisclaimer.show()
        } else {
            binding.textDisclaimer.hide()
        }
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /**
     * Proceeds only when the AppLovin SDK reports itself initialized and has a mediation provider.
     * Otherwise it logs a warning and requests nothing.
     */
    fun loadAd() {
        if (
            AppLovinSdk.getInstance(STApplication.appContext)
                .isInitialized &&
            AppLovinSdk.getInstance(STApplication.appContext)
                .mediationProvider != null
        ) {
            Timber.tag("HomeBannerAd").i("Loading Ad")
            Timber.tag("HomeBannerAd").i("AppLovin SDK is initialized")
            // Sent to MAX as the local extra parameter custom_targeting; vers carries the app
            // version from STVersion.
            val customTargeting = mutableMapOf<String, String>()
            customTargeting["pos"] = "top"
            customTargeting["s1"] = "home"
            customTargeting["pid"] = "home_page"
            customTargeting["vers"] = STVersion.versionName()
            customTargeting["test"] = "off"
            adView?.setLocalExtraParameter("custom_targeting", customTargeting)
            Timber.tag("HomeBannerAd").i("Nimbus is not initialized")

            // The listener is attached before the Amazon request, so the MAX load started from its
            // callbacks reports to adListener.
            adView?.setListener(adListener)
            // Requests an Amazon bid first. Both callbacks load MAX with the Amazon result
            // attached.
            loadAmazonAd()
        } else {
            Timber.tag("AppLovinSDK").w("AppLovin SDK not initialized")
        }
    }

    /**
     * Derives the Amazon slot size from the MAX banner format. For example, a 320x50 format size
     * yields DTBAdSize(320, 50, slot UUID). If adView is null, the size is null.
     */
    private fun loadAmazonAd() {
        // Size of the ad view's format.
        val size = adView?.adFormat?.size
        Timber.tag("HomeBannerAd").i("Amazon Ad loading")
        Timber.tag("HomeBannerAd").i(
            "Amazon Ad size${
                size?.width
            }x${size?.height}"
        )
        val amazonAdSize = size?.let {
            DTBAdSize(
                size.width,
                size.height,
                // Amazon Publisher Services slot UUID
                "YOUR_APS_SLOT_UUID"
            )
        }
        // Build the UAM ad request.
        val adLoader = DTBAdRequest()
        adLoader.setSizes(amazonAdSize)
        Timber.tag("HomeBannerAd").i("calling Amazon Ad load with %s", amazonAdSize)
        // Load the ad.
        adLoader.loadAd(object : DTBAdCallback {
            // On failure the error is stored under amazon_ad_error and MAX still loads, so a
            // banner can arrive without an Amazon bid.
            override fun onFailure(adError: AdError) {
                adView?.apply {
                    setLocalExtraParameter("amazon_ad_error", adError)
                    Timber.tag("HomeBannerAd").i("Amazon Ad loaded failed")
                    try {
                        // Inside apply this calls the MaxAdView's own loadAd, not the enclosing
                        // method. Any exception is logged at debug level and swallowed.
                        loadAd()
                    } catch (e: Exception) {
                        Timber.tag("HomeBannerAd").d(e, "Error loading ad")
                    }
                }
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                adView?.apply {
                    // On success the bid response is handed to MAX under amazon_ad_response before
                    // the load.
                    setLocalExtraParameter("amazon_ad_response", dtbAdResponse)

                    Timber.tag("HomeBannerAd").i("Amazon Ad loaded successfully")
                    try {
                        loadAd()
                    } catch (e: Exception) {
                        Timber.tag("HomeBannerAd").d(e, "Error loading ad")
                    }
                }
            }
        })
    }

    /**
     * Only onAdLoaded changes state; every other callback just logs.
     */
    private val adListener: MaxAdViewAdListener = object : MaxAdViewAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            Timber.tag("HomeBannerAd").i("onAdLoaded called")
            Timber.tag("HomeBannerAd").i("HomeBannerAd loaded")
            adView?.let {
                // Auto-refresh delivers later banners to the same view. The check stops a second
                // addView, which would throw IllegalStateException because the view already has a
                // parent.
                if (binding.bannerContainer.indexOfChild(it) == -1) {
                    binding.bannerContainer.addView(it)
                }
            }
            adLoaded = true
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Timber.tag("HomeBannerAd").i("onAdDisplayed called")
        }

        override fun onAdHidden(ad: MaxAd) {
            Timber.tag("HomeBannerAd").i("onAdHidden called")
        }

        override fun onAdClicked(ad: MaxAd) {
            Timber.tag("HomeBannerAd").i("onAdClicked called")
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Timber.tag("HomeBannerAd").i("onAdLoadFailed called")
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            Timber.tag("HomeBannerAd").i("onAdDisplayFailed called")
        }

        override fun onAdExpanded(ad: MaxAd) {
            Timber.tag("HomeBannerAd").i("onAdExpanded called")
        }

        override fun onAdCollapsed(ad: MaxAd) {
            Timber.tag("HomeBannerAd").i("onAdCollapsed called")
        }
    }

    /**
     * Sets allow_pause_auto_refresh_immediately to true before stopping auto-refresh. It does
     * nothing if initView has not run.
     */
    fun pauseAd() {
        adView?.apply {
            setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            stopAutoRefresh()
            Timber.tag("HomeBannerAd").i("HomeScreen Ad paused")
        }
    }

    /**
     * Mirrors pauseAd: it sets the same extra parameter, then restarts auto-refresh on the
     * existing view.
     */
    fun resumeAd() {
        adView?.apply {
            setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            startAutoRefresh()
            Timber.tag("HomeBannerAd").i("HomeScreen Ad resumed")
        }
    }
}
