/*
 * Turns home-screen actions into AnalyticsEvent objects and hands each to the injected
 * AnalyticsManager. Navigation clicks and generic events carry the same location and context pair,
 * "Home Page" and "Home Screen". Navigation clicks add the nav item and, when one is given, the
 * filter name. Page views carry only a mode property taken from the theme manager's dark-mode
 * check. The third AnalyticsEvent argument is "Other" for clicks and generic events and
 * "Navigation" for page views. The class keeps no state of its own, so the methods can be called
 * in any order.
 */
package org.pelnenex.android.activity.home.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import org.pelnenex.android.activity.util.CryptotwitsAnalyticsConstants

class HomeAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val themeManager: ThemeManager
) : HomeAnalytics {

    override suspend fun trackNavigationItem(navItem: String, filterOption: FilterOption?) {
        val properties = mutableMapOf(
            Pair(CommonAnalyticsConstants.LOCATION.value, HomeAnalyticsLocation.HOME_PAGE.value),
            Pair(CommonAnalyticsConstants.CONTEXT.value, HomeAnalyticsContext.HOME_SCREEN.value),
            Pair(HomeAnalyticsProperties.NAV_ITEM.value, navItem)
        )
        // A null filter leaves the filter key out of the map entirely rather than sending an empty
        // value; this optional entry is why the map is mutable.
        filterOption?.let {
            properties[HomeAnalyticsProperties.FILTER.value] = it.filterName
        }

        val navEvent = AnalyticsEvent(
            HomeAnalyticsEvents.CLICKED_ON_NAVIGATION_ITEM.value,
            properties,
            "Other"
        )
        analyticsManager.trackEvent(navEvent)
    }

    override suspend fun trackHomePageViewed() {
        // Mode depends only on the system dark-mode flag: dark reports the CRYPTOTWITS value,
        // otherwise PELNENEX.
        val properties = mapOf(
            Pair(
                "mode", (when {
                    themeManager.isSystemDarkMode() -> CryptotwitsAnalyticsConstants.CRYPTOTWITS
                    else -> CryptotwitsAnalyticsConstants.PELNENEX
                }).value
            )
        )

        val viewHomePageEvent = AnalyticsEvent(
            HomeAnalyticsEvents.VIEWED_HOME_PAGE.value,
            properties,
            "Navigation"
        )
        analyticsManager.trackEvent(viewHomePageEvent)
    }

    /**
     * Sends any HomeAnalyticsEvents entry by its name with only location and context; for example,
     * CLICKED_ON_POST_BUTTON goes out as "Clicked on Post Button" with two properties.
     */
    override suspend fun trackEvent(homeAnalyticEvent: HomeAnalyticsEvents) {
        val properties = mapOf(
            Pair(CommonAnalyticsConstants.LOCATION.value, HomeAnalyticsLocation.HOME_PAGE.value),
            Pair(CommonAnalyticsConstants.CONTEXT.value, HomeAnalyticsContext.HOME_SCREEN.value)
        )

        val event = AnalyticsEvent(
            homeAnalyticEvent.value,
            properties,
            "Other"
        )
        analyticsManager.trackEvent(event)
    }
}
