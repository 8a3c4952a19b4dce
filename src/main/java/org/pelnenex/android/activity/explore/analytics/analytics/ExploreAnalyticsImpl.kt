/*
 * Injectable implementation of ExploreAnalytics that holds an analytics manager and a theme
 * manager. The interface declares no members, so nothing is overridden.
 */
package org.pelnenex.android.activity.explore.analytics.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.theme.ThemeManager

class ExploreAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val themeManager: ThemeManager
) : ExploreAnalytics {
}
