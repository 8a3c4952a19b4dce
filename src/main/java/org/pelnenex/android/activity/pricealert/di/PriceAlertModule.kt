/*
 * Binds PriceAlertsAnalytics to PriceAlertsAnalyticsImpl in the singleton component, so any class
 * that injects the interface gets the Impl without knowing how it is constructed.
 */
package org.pelnenex.android.activity.pricealert.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.pricealert.analytics.PriceAlertsAnalytics
import org.pelnenex.android.activity.pricealert.analytics.PriceAlertsAnalyticsImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class PriceAlertModule {

    @Binds
    abstract fun bindPriceAlertsAnalytics(impl: PriceAlertsAnalyticsImpl): PriceAlertsAnalytics
}
