package org.pelnenex.android.activity.appsflyer.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.appsflyer.analytics.AppsFlyerAnalytics
import org.pelnenex.android.activity.appsflyer.analytics.AppsFlyerAnalyticsImpl
import org.pelnenex.android.activity.appsflyer.utils.AppsFlyerHelper
import org.pelnenex.android.activity.appsflyer.utils.AppsFlyerHelperImpl

/**
 * Installed in ViewModelComponent, so these bindings reach ViewModels only; with no scope
 * annotation, each injection gets a new instance.
 */
@InstallIn(ViewModelComponent::class)
@Module
class AppsFlyerModule {

    @Provides
    fun provideAppsFlyerAnalytics(
        analyticsManager: AnalyticsManager
    ): AppsFlyerAnalytics = AppsFlyerAnalyticsImpl(analyticsManager)

    /**
     * Built on the AppsFlyerAnalytics from the provider above.
     */
    @Provides
    fun provideAppsFlyerHelper(
        appsFlyerAnalytics: AppsFlyerAnalytics
    ): AppsFlyerHelper = AppsFlyerHelperImpl(appsFlyerAnalytics)
}
