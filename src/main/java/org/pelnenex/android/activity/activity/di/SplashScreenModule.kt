/*
 * Binds the splash screen use case interface to its implementation, which has an empty injected
 * constructor. Because the binding is unscoped, each injection gets a new instance.
 */
package org.pelnenex.android.activity.activity.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.activity.usecase.SplashScreenUseCase
import org.pelnenex.android.activity.activity.usecase.SplashScreenUseCaseImpl

/**
 * Installed in ViewModelComponent, where SplashScreenViewModel asks for the use case.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal abstract class SplashScreenModule {
    @Binds
    abstract fun bindSplashScreenUseCase(impl: SplashScreenUseCaseImpl): SplashScreenUseCase
}
