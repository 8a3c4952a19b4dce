/*
 * Reacts to each Boolean from the banner view model's load-request flow. True starts a home banner
 * load when the AppLovin SDK reports itself initialized, or starts SDK initialization otherwise.
 * False detaches the banner adapter from the fragment's concat adapter.
 */
package org.pelnenex.android.activity.home

import com.applovin.sdk.AppLovinSdk
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class HomeBannerAdLoadCollector(
    private val fragment: HomeFragmentV2
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleBannerAdLoadRequest(value)
    }

    private suspend fun handleBannerAdLoadRequest(shouldLoad: Boolean) {
        if (shouldLoad) {
            Timber.tag("HomeFragmentV2").i("Should Load Home Banner Ad")
            // A fragment with no context drops a true request silently, with neither a load nor an
            // initialization.
            fragment.context?.let {
                if (AppLovinSdk.getInstance(it.applicationContext).isInitialized) {
                    Timber.tag("HomeFragmentV2")
                        .i("AppLovin SDK is initialized and mediation provider is not null")
                    fragment.peekBannerAdViewModel().loadHomeBannerAd()
                } else {
                    Timber.tag("HomeFragmentV2")
                        .i("AppLovin SDK is not initialized or mediation provider is null")
                    // The ad SDK has to be set up first; the listener takes over once it is ready
                    fragment.getAdSDKManager().initializeSdk(fragment.peekAdManagerListener())
                }
            }
        } else {
            Timber.tag("HomeFragmentV2").i("Should not load Home Banner Ad")
            // Nothing happens when the fragment holds no banner adapter.
            fragment.peekBannerAdAdapter()?.let { bannerAdAdapter ->
                if (fragment.peekConcatAdapter()?.adapters?.contains(bannerAdAdapter) == true) {
                    fragment.peekConcatAdapter()?.removeAdapter(bannerAdAdapter)
                }
            }
        }
    }
}

suspend fun HomeFragmentV2.collectBannerAdLoadRequests() {
    // Each call builds a fresh collector bound to this fragment and suspends until the flow
    // completes.
    peekBannerAdViewModel().shouldLoadBannerAdFlow().collect(HomeBannerAdLoadCollector(this))
}
