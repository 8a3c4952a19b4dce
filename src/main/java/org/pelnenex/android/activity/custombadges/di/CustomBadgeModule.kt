package org.pelnenex.android.activity.custombadges.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.custombadges.CustomBadgeAnalytics
import org.pelnenex.android.activity.custombadges.CustomBadgeAnalyticsImpl

/**
 * Binds the custom badge analytics to its implementation (the mapper comes from AppModule).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CustomBadgeModule {

    @Binds
    abstract fun bindCustomBadgeAnalytics(impl: CustomBadgeAnalyticsImpl): CustomBadgeAnalytics
}
