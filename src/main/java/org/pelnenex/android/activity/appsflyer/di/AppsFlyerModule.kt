/*
 * Wires the AppsFlyer helper chain for Hilt: an AnalyticsManager is wrapped in
 * AppsFlyerAnalyticsImpl, which is then handed to AppsFlyerHelperImpl, so the helper reports
 * through the shared analytics manager.
 */
package org.pelnenex.android.activity.appsflyer.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.appsflyer.analytics.AppsFlyerAnalytics
import org.pelnenex.android.activity.appsflyer.analytics.AppsFlyerAnalyticsImpl
import org.pelnenex.android.activity.appsflyer.utils.AppsFlyerHelper
import org.pelnenex.android.activity.appsflyer.utils.AppsFlyerHelperImpl

/**
 * Installed in SingletonComponent (STApplication injects AppsFlyerHelper); with no scope
 * annotation, each injection gets a new instance.
 */
@InstallIn(SingletonComponent::class)
@Module
class AppsFlyerModule {

    /**
     * Needs an AnalyticsManager binding somewhere in the singleton graph, or Hilt fails at compile
     * time.
     */
    @Provides
    fun provideAppsFlyerAnalytics(
        analyticsManager: AnalyticsManager
    ): AppsFlyerAnalytics = AppsFlyerAnalyticsImpl(analyticsManager)

    /**
     * Since neither provider is scoped, each helper gets its own fresh AppsFlyerAnalyticsImpl from
     * the provider above.
     */
    @Provides
    fun provideAppsFlyerHelper(
        appsFlyerAnalytics: AppsFlyerAnalytics
    ): AppsFlyerHelper = AppsFlyerHelperImpl(appsFlyerAnalytics)
}
