/*
 * Hilt module in the singleton component that maps the home screen's interfaces to their
 * implementations. Four providers take the implementation as a parameter and return it unchanged,
 * so Hilt builds that implementation through its own injectable constructor. The sparkline utility
 * is the exception and is constructed directly. None of these providers carries a scope
 * annotation.
 */
package org.pelnenex.android.activity.home.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.home.analytics.HomeAnalytics
import org.pelnenex.android.activity.home.analytics.HomeAnalyticsImpl
import org.pelnenex.android.activity.home.customviews.indexview.usecase.IndexUseCase
import org.pelnenex.android.activity.home.customviews.indexview.usecase.IndexUseCaseImpl
import org.pelnenex.android.activity.home.usecase.HomeUseCase
import org.pelnenex.android.activity.home.usecase.HomeUseCaseImpl
import org.pelnenex.android.activity.home.usecase.NotificationsUseCase
import org.pelnenex.android.activity.home.usecase.NotificationsUseCaseImpl
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.home.utils.SparklineUIUtilityImpl

@Module
@InstallIn(SingletonComponent::class)
class HomeModule() {

    @Provides
    fun bindingSparklineUIUtility(): SparklineUIUtility {
        // Created with its no-argument constructor inside the provider, so it gets no injected
        // dependencies.
        return SparklineUIUtilityImpl()
    }

    @Provides
    fun provideHomeAnalytics(impl: HomeAnalyticsImpl): HomeAnalytics = impl

    /**
     * Being internal limits who can call this method directly, but Hilt still uses it to satisfy
     * requests for IndexUseCase.
     */
    @Provides
    internal fun provideIndexUseCase(impl: IndexUseCaseImpl): IndexUseCase = impl

    @Provides
    fun provideHomeUseCase(impl: HomeUseCaseImpl): HomeUseCase = impl

    @Provides
    fun provideNotificationsUseCase(impl: NotificationsUseCaseImpl): NotificationsUseCase = impl
}
