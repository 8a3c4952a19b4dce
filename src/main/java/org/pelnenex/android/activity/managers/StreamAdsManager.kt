/*
 * Hands out MREC ad slots for a feed from a small fixed pool of ad views cached by slot index.
 * getSymbolAd advances a shared counter and maps it to a pool index and to a position in a
 * five-step feed cycle. If that index is already cached, the cached entry is returned. Otherwise
 * it inflates a container, builds a MaxAdView with a listener and targeting, and starts an Amazon
 * bid request whose callback then starts the MAX load. destroyAll tears the pool down and resets
 * the counter, so the next call starts again at slot 0.
 */
package org.pelnenex.android.activity.managers

import android.graphics.Color
import android.util.Log
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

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
import com.applovin.sdk.AppLovinSdkUtils

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.util.AdConstants
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.STVersion

object StreamAdsManager {
    
    /**
     * Fixed in init to 3 or 5 by the feature flag; the pool index is adCounter % poolSize, so it
     * never exceeds 4 and stays within the five-entry lists it indexes.
     */
    private var poolSize: Int
    private val altPoolSize: Int

    /**
     * Advances on every call that passes the null check, including calls that reuse a cached slot
     * or return null; only destroyAll resets it.
     */
    private var adCounter = 0
    /**
     * Independent of poolSize: it drives only the placement name and the "pos" targeting value.
     */
    private const val feedCycle = 5

    /**
     * Keyed by pool index; destroyAll walks it to destroy every view it holds.
     */
    private val adCache = LinkedHashMap<Int, MaxAdData>()

    /**
     * One entry per pool index, passed as the MAX ad unit id when a slot's view is created.
     */
    private val amazonSlotIds = listOf(
        "YOUR_MAX_AD_UNIT_ID_1", // Ad 0
        "YOUR_MAX_AD_UNIT_ID_2", // Ad 1
        "YOUR_MAX_AD_UNIT_ID_3", // Ad 2
        "YOUR_MAX_AD_UNIT_ID_4", // Ad 3
        "YOUR_MAX_AD_UNIT_ID_5"  // Ad 4
    )

    /**
     * Requests a 300x250 Amazon bid, matching the MREC size, and stores the result as a local
     * extra on the view. Both callbacks then call loadAd, so the MAX load always waits for the
     * Amazon answer. Exceptions from loadAd are only logged.
     */
    private fun loadAmazonAd(adView: MaxAdView, amazonSlotId: String) {
        val adRequest = DTBAdRequest()
        val slotSize = DTBAdSize(300, 250, amazonSlotId)
        adRequest.setSizes(slotSize)
        adRequest.loadAd(object : DTBAdCallback {
            override fun onFailure(adError: AdError) {
                // On failure the error is stored under its own key so that MAX still loads without
                // a bid.
                adView.setLocalExtraParameter("amazon_ad_error", adError)
                try {
                    adView.loadAd()
                    Log.e("Amazon Ad", "Streams Amazon Ad loaded failed")
                } catch (e: java.lang.Exception) {
                    GeneralUtils.log("Error loading Amazon Ad: ${e.message}")
                }
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                adView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                try {
                    adView.loadAd()
                    Log.e("Amazon Ad", "Streams Amazon Ad loaded successfully")
                } catch (e: java.lang.Exception) {
                    GeneralUtils.log("Error loading Amazon Ad: ${e.message}")
                }
            }
        })
    }

    /**
     * Runs on first access to the object, so a later change of the flag does not resize the pool.
     */
    init {
        if(FeatureFlagManager.isReducedAdPoolEnabled()) {
            poolSize = 3
        } else {
            poolSize = 5
        }
        if(FeatureFlagManager.isReducedAdPoolEnabled()) {
            altPoolSize = 3
        } else {
            altPoolSize = 5
        }
    }

    /**
     * Returns null for a null symbol or type without advancing the counter.
     */
    fun getSymbolAd(symbolName: String?, type: String?): MaxAdData? {
        if (symbolName == null || type == null) {
            return null
        }
        val cache: LinkedHashMap<Int, MaxAdData> = adCache

        // Example: with poolSize 3 and adCounter 7, index is 1 and positionInCycle is 2, giving
        // "inview_p3" and "feed4"; pos always falls between feed2 and feed6.
        val index = adCounter % poolSize
        val positionInCycle = adCounter % feedCycle
        val inviewPlacement = "inview_p${positionInCycle + 1}"
        val pos = "feed${positionInCycle + 2}"

        // The counter moves before the cache check and before the inflate check, so a call that
        // returns null still uses up a feed position.
        adCounter++

        // Once the pool slot exists, hand out the cached ad instead of creating a new one
        val size = cache.size
        // A cached slot is handed back as it is, with its original targeting. Its
        // ticker and position are not updated for the new symbol.
        if (cache.containsKey(index)) {
            GeneralUtils.log("Ad Reuse, size $size, idx $index, ")
            return cache[index]
        }

        val ad = MaxAdData()
        var container: RelativeLayout? = null
        // The container is inflated only while the main activity exists and is not finishing;
        // otherwise the call returns null and nothing is cached, so a later call for this index
        // tries again.
        if (STApplication.mainActivity != null && !STApplication.mainActivity.isFinishing) {
            container = STApplication.mainActivity
                .layoutInflater
                .inflate(R.layout.freestar_ad_symbol_250, null) as RelativeLayout
        }
        ad.container = container
        if (ad.container == null) {
            return null
        }

        ad.container?.let { container ->
            val width = AppLovinSdkUtils.dpToPx(
                container.context,
                300
            )
            val height = AppLovinSdkUtils.dpToPx(
                container.context,
                250
            )
            val adView = MaxAdView(
                amazonSlotIds[index],
                MaxAdFormat.MREC,
                ad.container?.context
            )
            adView.id = ViewCompat.generateViewId()
            // Sized in pixels converted from 300x250 dp.
            adView.layoutParams = ConstraintLayout.LayoutParams(width, height)
            adView.setBackgroundColor(Color.TRANSPARENT)
            ad.adView = adView
            // Must follow the adView assignment, because the listener is attached to adView.
            ad.attachListener()
        }

        ad.adView?.let { adView ->
            val id = String.format("%s_symbol_page", symbolName)
            val params = LinkedHashMap<String, Any>().apply {
                put("pos", pos)
                put("ticker", symbolName)
                put("s1", "symbol")
                // For example, symbol "AAPL" gives pid "AAPL_symbol_page".
                put("pid", id)
                put("quotetype", type)
                put("vers", STVersion.getVersionName())
            }
            adView.setLocalExtraParameter("custom_targeting", params)
            adView.setPlacement(inviewPlacement)
            // The Amazon slot comes from AdConstants.getAmazonSlotIds() at the same index, which
            // is a different list from amazonSlotIds.
            loadAmazonAd(adView, AdConstants.getAmazonSlotIds().get(index))
        }

        ad.placement = "Ad $index"
        // Slots are cached by index, which the reuse check above relies on.
        cache[index] = ad
        return ad
    }

    /**
     * Destroys every cached view and empties the cache. Because the counter also returns to 0, the
     * next calls rebuild the slots from index 0 with fresh targeting.
     */
    fun destroyAll() {
        GeneralUtils.log("AdManager Destroyed")
        for (entry in adCache.entries) {
            val adView = entry.value.adView
            if (adView != null) {
                adView.destroy()
            }
        }
        adCache.clear()
        adCounter = 0
    }

    /**
     * state is -1 until MAX reports, 0 after a failed load and 1 after a successful load.
     */
    class MaxAdData {
        var container: RelativeLayout? = null
        var adView: MaxAdView? = null
        var state = -1
        var placement: String = ""

        /**
         * Does nothing if adView is not set yet. Only the load-success and load-failure callbacks
         * have any effect.
         */
        fun attachListener() {
            adView?.setListener(object : MaxAdViewAdListener {
                override fun onAdCollapsed(ad: MaxAd) {}

                override fun onAdDisplayed(ad: MaxAd) {}

                override fun onAdExpanded(ad: MaxAd) {}
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    state = 0
                }

                override fun onAdLoaded(ad: MaxAd) {
                    state = 1
                    // The container is cleared before adding the view, so a repeated load does not
                    // add a view that already has this container as its parent.
                    container!!.removeAllViews()
                    container!!.addView(adView)
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
                override fun onAdClicked(ad: MaxAd) {}
                override fun onAdHidden(ad: MaxAd) {}
            })
        }
    }
}
