package org.pelnenex.android.activity.pricealert.di

import javax.inject.Qualifier

/**
 * The Retrofit.Builder that carries the price-alerts token (PriceAlertsAuthorisedInterceptor),
 * and the services built from it.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PriceAlertsRetrofitBuilder
