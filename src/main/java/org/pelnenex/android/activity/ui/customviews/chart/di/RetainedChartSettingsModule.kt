/*
 * Hilt module in the singleton component that binds each chart settings and analytics interface to
 * its implementation. Injecting RetainedChartSettingsRepository, RetainedChartSettingsUseCase or
 * ChartOptionsAnalytics therefore yields the matching Impl class. @Binds needs Dagger to be able
 * to construct each Impl, as ChartOptionsAnalyticsImpl can through its @Inject constructor.
 */
package org.pelnenex.android.activity.ui.customviews.chart.di

import org.pelnenex.android.activity.ui.customviews.chart.usecase.RetainedChartSettingsUseCaseImpl
import org.pelnenex.android.activity.ui.customviews.chart.usecase.RetainedChartSettingsUseCase
import org.pelnenex.android.activity.ui.customviews.chart.repository.RetainedChartSettingsRepositoryImpl
import org.pelnenex.android.activity.ui.customviews.chart.repository.RetainedChartSettingsRepository
import org.pelnenex.android.activity.ui.customviews.chart.analytics.ChartOptionsAnalyticsImpl
import org.pelnenex.android.activity.ui.customviews.chart.analytics.ChartOptionsAnalytics
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RetainedChartSettingsModule {
    @Binds
    abstract fun bindRetainedChartSettingsRepository(impl: RetainedChartSettingsRepositoryImpl): RetainedChartSettingsRepository

    @Binds
    abstract fun bindRetainedChartSettingsUseCase(impl: RetainedChartSettingsUseCaseImpl): RetainedChartSettingsUseCase

    @Binds
    abstract fun bindChartOptionsAnalytics(impl: ChartOptionsAnalyticsImpl): ChartOptionsAnalytics
}
