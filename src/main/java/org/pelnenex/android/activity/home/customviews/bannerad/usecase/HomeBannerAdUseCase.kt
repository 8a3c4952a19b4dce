/*
 * Suspending contract for loading the home banner state and deciding whether to show it.
 */
package org.pelnenex.android.activity.home.customviews.bannerad.usecase

import org.pelnenex.android.activity.common.UIState

interface HomeBannerAdUseCase {
    suspend fun getHomeBannerAdV2(): UIState
    suspend fun shouldShowHomeBannerAd(): Boolean
}
