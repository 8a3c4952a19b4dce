package org.pelnenex.android.activity.pricealert.di

import javax.inject.Qualifier

/**
 * The Retrofit.Builder that signs requests with the price-alerts token (NetworkModule).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PriceAlertsRetrofitBuilder
