/*
 * Hilt module installed in the singleton component that binds EarningsCarouselUseCaseImpl as the
 * EarningsCarouselUseCase, so code injecting the interface receives that implementation.
 */
package org.pelnenex.android.activity.explore.earningscarousel.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.explore.earningscarousel.usecase.EarningsCarouselUseCase
import org.pelnenex.android.activity.explore.earningscarousel.usecase.EarningsCarouselUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class EarningsCallCarouselModule {
    @Binds
    abstract fun bindEarningsCarouselUseCase(impl: EarningsCarouselUseCaseImpl): EarningsCarouselUseCase
}
