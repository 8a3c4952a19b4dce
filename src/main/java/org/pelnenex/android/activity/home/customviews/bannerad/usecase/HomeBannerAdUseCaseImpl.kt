/*
 * Maps AdManager answers to home banner UI states. clearAds() picks the source: true wraps
 * initAds() as a GAM domain, otherwise resumeAds() becomes a MAX domain. shouldShowHomeBannerAd
 * returns preloadAds() unchanged.
 */
package org.pelnenex.android.activity.home.customviews.bannerad.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.customviews.bannerad.uistate.HomeBannerAdDomain
import org.pelnenex.android.activity.home.customviews.bannerad.uistate.HomeBannerAdUIState
import org.pelnenex.android.activity.symbol.feed.usecase.AdManager
import org.pelnenex.android.activity.util.extensions.orElseCompute

class HomeBannerAdUseCaseImpl @Inject constructor(private val adManager: AdManager): HomeBannerAdUseCase {

    override suspend fun getHomeBannerAdV2(): UIState {
        // GAM ad when clearAds() is true, otherwise the resumed MAX ad if there is one
        return when(adManager.clearAds()) {
            // initAds() runs only here, and resumeAds() only in the other branch.
            true -> HomeBannerAdUIState.HomeBannerAdSuccess(
                homeBannerAdDomain = HomeBannerAdDomain.HomeBannerGAMAdDomain(gamAdDomain = adManager.initAds())
            )
            else -> adManager.resumeAds()
                ?.let {
                    HomeBannerAdUIState.HomeBannerAdSuccess(
                        homeBannerAdDomain = HomeBannerAdDomain.HomeBannerMaxAdDomain(bannerAdDomain = it)
                    )
                }.orElseCompute {
                    HomeBannerAdUIState.HomeBannerAdNotRequired
                }
        }
    }

    /**
     * No mapping or fallback; the Boolean comes straight from AdManager.
     */
    override suspend fun shouldShowHomeBannerAd() = adManager.preloadAds()
}
