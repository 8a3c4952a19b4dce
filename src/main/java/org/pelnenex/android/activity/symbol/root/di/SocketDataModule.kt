/*
 * Hilt module that supplies SocketDataUseCaseImpl wherever SocketDataUseCase is injected, in the
 * application-wide SingletonComponent.
 */
package org.pelnenex.android.activity.symbol.root.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.root.usecase.SocketDataUseCase
import org.pelnenex.android.activity.symbol.root.usecase.SocketDataUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class SocketDataModule {
    /**
     * internal hides this binding method from other Kotlin modules, while Hilt still processes it.
     */
    @Binds
    internal abstract fun bindSocketDataUseCase(impl: SocketDataUseCaseImpl): SocketDataUseCase
}
