/*
 * Installs a Dagger Hilt module in the singleton component so that every injection of
 * RepresentativeAnalytics receives RepresentativeAnalyticsImpl.
 */
package org.pelnenex.android.activity.user.representativeBadge.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.representativeBadge.usecase.RepresentativeAnalytics
import org.pelnenex.android.activity.representativeBadge.usecase.RepresentativeAnalyticsImpl

/**
 * Binds the company-representative analytics to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepresentativeModule {

    @Binds
    abstract fun bindRepresentativeAnalytics(impl: RepresentativeAnalyticsImpl): RepresentativeAnalytics
}
