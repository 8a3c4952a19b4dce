/*
 * Listens to the events of one MAX banner view. A successful load hands that view back to the cell
 * utility under the ad's unit id, and load or display failures are only logged. The utility is
 * held weakly, so the listener does not keep it alive, and if it is gone the loaded view is not
 * stored. All other events are ignored.
 */
package org.pelnenex.android.activity.symbol.feed.utils

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import java.lang.ref.WeakReference
import timber.log.Timber

class StreamMessageMaxAdListener(
    private val reference: WeakReference<StreamMessageCellUIUtilityImpl>,
    private val view: MaxAdView,
) : MaxAdViewAdListener {

    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdCollapsed(ad: MaxAd) {
    }

    override fun onAdLoaded(ad: MaxAd) {
        Timber.tag("StreamAdsViewHolder").i("Stream App Lovin Max Ad load success with Unit Id: ${ad.adUnitId}")
        // Stores the view given at construction, not anything taken from the ad, so each listener
        // must be attached to the view it was built with.
        reference.get()?.putMaxAdView(ad.adUnitId, view)
    }


    override fun onAdDisplayed(ad: MaxAd) {
        Timber.tag("StreamAdsViewHolder").i("Stream App Lovin Max onAdDisplayed with Unit Id: ${ad.adUnitId}")
    }

    override fun onAdHidden(ad: MaxAd) {
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Timber.tag("StreamAdsViewHolder").e("Stream App Lovin Max Ad load failed: $adUnitId")
        Timber.tag("StreamAdsViewHolder").e("App Lovin Max Filed with code : ${error.code}  message : ${error.message}")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Timber.tag("StreamAdsViewHolder").i("Stream App Lovin Max onAdDisplayFailed with Unit Id: ${ad.adUnitId} and error message: ${error.message}")
    }
}
