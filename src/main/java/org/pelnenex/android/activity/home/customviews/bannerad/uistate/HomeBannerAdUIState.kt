/*
 * A sealed banner ad result: either no banner needed, or success holding the ad's domain value.
 */
package org.pelnenex.android.activity.home.customviews.bannerad.uistate

import org.pelnenex.android.activity.common.UIState

sealed class HomeBannerAdUIState: UIState {
    object HomeBannerAdNotRequired: HomeBannerAdUIState()
    data class HomeBannerAdSuccess(
        val homeBannerAdDomain: HomeBannerAdDomain
    ): HomeBannerAdUIState()
}
