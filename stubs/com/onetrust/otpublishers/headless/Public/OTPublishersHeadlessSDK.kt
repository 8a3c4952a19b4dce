// Stand-in for OneTrust's OTPublishersHeadlessSDK (OneTrust native SDK, not served here). No consent
// data is downloaded and no consent is given: start reports failure, there is no consent location
// and no banner or preference centre to show.
package com.onetrust.otpublishers.headless.Public

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

class OTPublishersHeadlessSDK(private val context: Context) {

    class Location(val country: String, val state: String)

    /** Where the user last gave consent: never, so none. */
    val lastUserConsentedLocation: Location? = null
    /** Where consent data was last downloaded: never, so none. */
    val lastDataDownloadedLocation: Location? = null

    fun startSDK(domain: String, appId: String, language: String, params: OTSdkParams?, callback: OTCallback) {
        callback.onFailure(OTResponse("OneTrust", 0, "Consent data not available for $appId at $domain ($language)", null))
    }

    /** A banner is shown only from downloaded consent data, which there is none of. */
    fun shouldShowBanner(): Boolean = lastDataDownloadedLocation != null

    /** Nothing to show: the preference centre is built from downloaded consent data. */
    fun showPreferenceCenterUI(activity: FragmentActivity) {}

    /** Nothing to show: the banner is built from downloaded consent data. */
    fun setupUI(activity: FragmentActivity, uiType: Int) {}
}
