package org.pelnenex.android.activity.explore.todaysearnings.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Minimal Hilt module for Today's Earnings feature.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TodaysEarningsModule {
}
