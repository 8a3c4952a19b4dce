/*
 * Wires network error reporting. NetworkErrorAnalytics is backed by NetworkErrorAnalyticsImpl over
 * the app's AnalyticsManager, and NetworkStateHandler is built with that reporter and
 * GeneralUtilsV2.
 */
package org.pelnenex.android.activity.network.v2.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.network.v2.analytics.NetworkErrorAnalytics
import org.pelnenex.android.activity.network.v2.analytics.NetworkErrorAnalyticsImpl

@Module
@InstallIn(SingletonComponent::class)
class NetworkTrackingModule {

    @Provides
    fun provideNetworkErrorAnalytics(analyticsManager: AnalyticsManager)
            : NetworkErrorAnalytics = NetworkErrorAnalyticsImpl(analyticsManager)

    /**
     * The method is unscoped, so each injection builds a new NetworkStateHandler around a freshly
     * provided NetworkErrorAnalyticsImpl.
     */
    @Provides
    fun provideNetworkStateHandler(
        networkErrorAnalytics: NetworkErrorAnalytics,
        generalUtilsV2: GeneralUtilsV2
    ): NetworkStateHandler = NetworkStateHandler(networkErrorAnalytics, generalUtilsV2)


}
