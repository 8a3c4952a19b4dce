package org.pelnenex.android.activity.ui.customviews.chart.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * It is installed in SingletonComponent, so any binding added here lives for the whole app.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RetainedChartSettingsModule
