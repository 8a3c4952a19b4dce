/*
 * Hilt module that binds the animation use case interface to its implementation for
 * view-model-scoped injection.
 */
package org.pelnenex.android.activity.common.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.common.usecase.AnimationUseCase
import org.pelnenex.android.activity.common.usecase.AnimationUseCaseImpl

/**
 * Installed in ViewModelComponent: CommunityViewModel asks for the AnimationUseCase.
 */
@InstallIn(ViewModelComponent::class)
@Module
abstract class AnimationModule {
    /**
     * Requests for AnimationUseCase receive AnimationUseCaseImpl, and no instance is built here.
     */
    @Binds
    abstract fun bindAnimationUseCase(impl: AnimationUseCaseImpl): AnimationUseCase
}
