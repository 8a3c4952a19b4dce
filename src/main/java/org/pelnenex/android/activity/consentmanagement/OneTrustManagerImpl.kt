/*
 * Sets up a headless OneTrust consent SDK for the injected activity, but only when a remotely
 * refreshed feature flag is on, and shows its consent UI. setConsentDialogVisible does this setup
 * on an IO coroutine under a mutex, so at most one SDK instance is created. When startSDK
 * succeeds, the banner can be shown on the main thread. showConsentDialog and showConsentBanner do
 * nothing until that setup has assigned oneTrustSdk, so setup must run first.
 */
package org.pelnenex.android.activity.consentmanagement

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.managers.LocaleManager
import timber.log.Timber

class OneTrustManagerImpl @Inject constructor(@ActivityContext private val context: Context, private val featureFlagManager: FeatureFlagManagerV2) :
    OneTrustManager {

    /**
     * Stays null while the flag is off, so each later setConsentDialogVisible call refreshes the
     * flag again.
     */
    private var oneTrustSdk: OTPublishersHeadlessSDK? = null

    /**
     * Serialises setup calls so that two coroutines cannot both see null and each create an SDK
     * instance.
     */
    private val initMutex = Mutex()

    /**
     * visible is read only in the success callback. Once the SDK exists, further calls do nothing,
     * so the banner is not shown again.
     */
    override fun setConsentDialogVisible(visible: Boolean) {
        Timber.tag("OneTrustInitialize").i("initialiseOneTrustSDK")
        CoroutineScope(Dispatchers.IO).launch {
            initMutex.withLock {
            if (oneTrustSdk == null) {
                // Refreshed inside the lock, so a second caller waits for this result before
                // checking oneTrustSdk.
                val isFeatureEnbled =
                    featureFlagManager.refreshFeatureFlag("core-1-2485-enable-one-trust-cmp-android")
                if (isFeatureEnbled) {
                    oneTrustSdk =
                        OTPublishersHeadlessSDK(context)
                    Timber.tag("OneTrustInitialize")
                        .i("Last User Consent Location: ${oneTrustSdk?.lastUserConsentedLocation?.country}")
                    Timber.tag("OneTrustInitialize")
                        .i("Last User Consent State: ${oneTrustSdk?.lastUserConsentedLocation?.state}")
                    Timber.tag("OneTrustInitialize")
                        .i("Last Data Download Location: ${oneTrustSdk?.lastDataDownloadedLocation?.country}")
                    Timber.tag("OneTrustInitialize")
                        .i("Last Data Download State: ${oneTrustSdk?.lastDataDownloadedLocation?.state}")

                    // Built with profile creation turned off.
                    val params = OTSdkParams.SdkParamsBuilder.newInstance()
                        .shouldCreateProfile("false")
                        .build()
                    Timber.tag("OneTrustInitialize")
                        .i("System Language: ${LocaleManager.getLanguage2()}")
                    // The language passed is the same LocaleManager value logged just above.
                    oneTrustSdk?.startSDK(
                        "cdn.cookielaw.org",
                        "YOUR_ONETRUST_APP_ID",
                        LocaleManager.getLanguage2(),
                        params,
                        object : OTCallback {
                            override fun onSuccess(otSuccessResponse: OTResponse) {
                                Timber.tag("OneTrustInitialize")
                                    .i("shouldShowBanner : ${oneTrustSdk?.shouldShowBanner()}")
                                Timber.tag("OneTrustInitialize").i(otSuccessResponse.responseData)
                                // The UI work moves to Dispatchers.Main because this code does not
                                // control which thread runs the callback.
                                CoroutineScope(Dispatchers.Main).launch {
                                    if (visible) {
                                        // The injected activity context must be a
                                        // FragmentActivity, or this cast throws.
                                        showConsentBanner(context as FragmentActivity)
                                    }
                                }
                            }

                            // A failure is only logged. Because oneTrustSdk stays assigned, later
                            // calls never retry startSDK.
                            override fun onFailure(otErrorResponse: OTResponse) {
                                Timber.tag("OneTrustInitialize")
                                    .e(otErrorResponse.responseCode.toString())
                                Timber.tag("OneTrustInitialize")
                                    .e(otErrorResponse.responseMessage)
                                Timber.tag("OneTrustInitialize").e(otErrorResponse.toString())
                            }
                        },
                    )
                }
            }
            }
        }
    }

    override fun showConsentDialog(fragmentActivity: FragmentActivity) {
        // Does nothing while oneTrustSdk is null.
        oneTrustSdk?.showPreferenceCenterUI(fragmentActivity)
    }

    fun showConsentBanner(fragmentActivity: FragmentActivity) {
        Timber.tag("OneTrustInitialize").i("showConsentBanner")
        // Has the same null guard as showConsentDialog. It is reached from the success callback
        // only when visible was true.
        oneTrustSdk?.setupUI(fragmentActivity, 0)
    }

    companion object
}
