/*
 * Applies banner ad UI states from the banner view model's state flow. A success hands the
 * received ad domain to the fragment's banner adapter, and a not-required state removes that
 * adapter from the concat adapter.
 */
package org.pelnenex.android.activity.home

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.customviews.bannerad.uistate.HomeBannerAdUIState
import timber.log.Timber

class HomeBannerAdStateCollector(
    private val fragment: HomeFragmentV2
) : FlowCollector<UIState> {
    override suspend fun emit(value: UIState) {
        handleBannerAdState(value)
    }

    private suspend fun handleBannerAdState(state: UIState) {
        // States other than these two fall through both branches and have no effect.
        if (state is HomeBannerAdUIState.HomeBannerAdSuccess) {
            Timber.tag("HomeFragmentV2").i("Received Home banner Ad")
            fragment.peekBannerAdAdapter()?.setBannerAdDomain(state.homeBannerAdDomain)
        } else if (state is HomeBannerAdUIState.HomeBannerAdNotRequired) {
            fragment.peekBannerAdAdapter()?.let { bannerAdAdapter ->
                if (fragment.peekConcatAdapter()?.adapters?.contains(bannerAdAdapter) == true) {
                    fragment.peekConcatAdapter()?.removeAdapter(bannerAdAdapter)
                }
            }
        }
    }
}

suspend fun HomeFragmentV2.collectBannerAdState() {
    peekBannerAdViewModel().homeBannerAdStateFlow().collect(HomeBannerAdStateCollector(this))
}
