/*
 * Hilt module in the singleton component that binds WhyItsTrendingAnalytics to
 * WhyItsTrendingAnalyticsImpl. Injecting the interface therefore yields the Impl, built through
 * its @Inject constructor with an AnalyticsManager.
 */
package org.pelnenex.android.activity.symbol.whytrending.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.whytrending.analytics.WhyItsTrendingAnalytics
import org.pelnenex.android.activity.symbol.whytrending.analytics.WhyItsTrendingAnalyticsImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class WhyItsTrendingModule {
    @Binds
    abstract fun bindWhyItsTrendingAnalytics(impl: WhyItsTrendingAnalyticsImpl): WhyItsTrendingAnalytics
}
