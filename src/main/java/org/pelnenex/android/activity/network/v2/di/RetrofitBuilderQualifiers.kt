/*
 * Dagger qualifiers that keep several Retrofit.Builder bindings apart; BINARY retention keeps them
 * in the class files.
 */
package org.pelnenex.android.activity.network.v2.di

import javax.inject.Qualifier

/**
 * Tell NetworkModule's Retrofit.Builder providers apart. An unqualified Retrofit.Builder is the
 * authorised one.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseRetrofitBuilder

/**
 * Marks the builder with no Gson converter, carrying the text/plain transcript interceptor.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EarningsCallTranscriptRetrofitBuilder

/**
 * Marks the builder carrying PortfolioRequestInterceptor.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PortfolioRetrofitBuilder

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PortfolioTokenRetrofitBuilder

/**
 * Marks the builder carrying LinkShortTokenInterceptor.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LinkShortTokenRetrofitBuilder

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TradeRetrofitBuilder

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TextBodyRetrofitBuilder
