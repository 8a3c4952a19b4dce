/*
 * Hilt module in the singleton component that binds each edge avatar flag interface to its
 * implementation, so injecting the use case yields the use case implementation built around the
 * bound repository implementation.
 */
package org.pelnenex.android.activity.ui.customviews.avatar.di

import org.pelnenex.android.activity.ui.customviews.avatar.usecase.EdgeAvatarFeatureFlagUseCaseImpl
import org.pelnenex.android.activity.ui.customviews.avatar.usecase.EdgeAvatarFeatureFlagUseCase
import org.pelnenex.android.activity.ui.customviews.avatar.repository.EdgeAvatarFeatureFlagRepositoryImpl
import org.pelnenex.android.activity.ui.customviews.avatar.repository.EdgeAvatarFeatureFlagRepository
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

/**
 * Dagger module for the edge avatar feature flag.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class EdgeAvatarFeatureFlagModule {
    /**
     * Lets the use case implementation's constructor receive this repository implementation.
     */
    @Binds
    abstract fun bindEdgeAvatarFeatureFlagRepository(impl: EdgeAvatarFeatureFlagRepositoryImpl): EdgeAvatarFeatureFlagRepository

    @Binds
    abstract fun bindEdgeAvatarFeatureFlagUseCase(impl: EdgeAvatarFeatureFlagUseCaseImpl): EdgeAvatarFeatureFlagUseCase
}
