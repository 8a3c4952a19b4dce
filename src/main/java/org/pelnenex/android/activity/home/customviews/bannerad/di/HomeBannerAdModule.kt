/*
 * Tells Hilt, in the application-wide component, which class to supply wherever the banner ad use
 * case interface is injected.
 */
package org.pelnenex.android.activity.home.customviews.bannerad.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.home.customviews.bannerad.usecase.HomeBannerAdUseCase
import org.pelnenex.android.activity.home.customviews.bannerad.usecase.HomeBannerAdUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class HomeBannerAdModule {
    /**
     * Unscoped binding: each injection point gets its own instance.
     */
    @Binds
    abstract fun bindHomeBannerAdUseCase(impl: HomeBannerAdUseCaseImpl): HomeBannerAdUseCase
}
