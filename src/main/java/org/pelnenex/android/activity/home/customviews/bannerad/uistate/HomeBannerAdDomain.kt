package org.pelnenex.android.activity.home.customviews.bannerad.uistate

import org.pelnenex.android.activity.symbol.feed.model.BannerAdDomain
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain

/**
 * The ad shown in the home banner slot: a GAM ad or a MAX banner.
 */
sealed class HomeBannerAdDomain {
    data class HomeBannerGAMAdDomain(val gamAdDomain: GAMAdDomain) : HomeBannerAdDomain()
    data class HomeBannerMaxAdDomain(val bannerAdDomain: BannerAdDomain) : HomeBannerAdDomain()
}
