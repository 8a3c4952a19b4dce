/*
 * The @Binds method has no body, so Hilt must be able to construct NetworkStateHandlerUseCaseImpl
 * itself. The binding carries no scope, so each injection of the use case gets a new
 * implementation instance.
 */
package org.pelnenex.android.activity.network.v2.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.network.v2.usecase.NetworkStateHandlerUseCase
import org.pelnenex.android.activity.network.v2.usecase.NetworkStateHandlerUseCaseImpl

/**
 * Binds the network state use case to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkStateHandlerModule {

    @Binds
    abstract fun bindNetworkStateHandlerUseCase(
        impl: NetworkStateHandlerUseCaseImpl
    ): NetworkStateHandlerUseCase
}
