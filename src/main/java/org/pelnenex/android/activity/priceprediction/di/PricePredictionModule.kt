/*
 * Tells Hilt which concrete class to supply for each of four price-prediction interfaces, so a
 * class that injects one of the interfaces receives its implementation. The module is installed in
 * the singleton component, so these bindings are available app-wide. @Binds only maps one type to
 * another; it does not by itself make the instances singletons.
 */
package org.pelnenex.android.activity.priceprediction.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.priceprediction.analytics.QuickPricePredictionPredictionAnalytics
import org.pelnenex.android.activity.priceprediction.analytics.QuickPricePredictionPredictionAnalyticsImpl
import org.pelnenex.android.activity.priceprediction.mapper.PricePredictionMapper
import org.pelnenex.android.activity.priceprediction.mapper.PricePredictionMapperImpl
import org.pelnenex.android.activity.priceprediction.usecase.PricePredictionUseCase
import org.pelnenex.android.activity.priceprediction.usecase.PricePredictionUseCaseImpl
import org.pelnenex.android.activity.priceprediction.usecase.QuickPredictionUseCase
import org.pelnenex.android.activity.priceprediction.usecase.QuickPredictionUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class PricePredictionModule {
    @Binds
    abstract fun bindQuickPricePredictionPredictionAnalytics(impl: QuickPricePredictionPredictionAnalyticsImpl): QuickPricePredictionPredictionAnalytics

    @Binds
    abstract fun bindPricePredictionMapper(impl: PricePredictionMapperImpl): PricePredictionMapper

    @Binds
    abstract fun bindPricePredictionUseCase(impl: PricePredictionUseCaseImpl): PricePredictionUseCase

    @Binds
    abstract fun bindQuickPredictionUseCase(impl: QuickPredictionUseCaseImpl): QuickPredictionUseCase
}
