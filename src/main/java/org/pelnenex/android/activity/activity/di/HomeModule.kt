/*
 * Maps three interfaces to their injected implementations with @Binds. A request for the sign-out
 * use case, the creative debugger use case or the creative debugger repository gets the matching
 * Impl class.
 */
package org.pelnenex.android.activity.activity.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import org.pelnenex.android.activity.activity.repository.CreativeDebuggerRepository
import org.pelnenex.android.activity.activity.repository.CreativeDebuggerRepositoryImpl
import org.pelnenex.android.activity.activity.usecase.CreativeDebuggerUseCase
import org.pelnenex.android.activity.activity.usecase.CreativeDebuggerUseCaseImpl
import org.pelnenex.android.activity.activity.usecase.SignOutUseCase
import org.pelnenex.android.activity.activity.usecase.SignOutUseCaseImpl

/**
 * Installed in ViewModelComponent, where HomeViewModel asks for the sign-out and creative
 * debugger use cases.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal abstract class HomeModule {
    @Binds
    abstract fun bindSignOutUseCase(impl: SignOutUseCaseImpl): SignOutUseCase

    @Binds
    abstract fun bindCreativeDebuggerUseCase(impl: CreativeDebuggerUseCaseImpl): CreativeDebuggerUseCase

    /**
     * CreativeDebuggerUseCaseImpl takes the repository interface in its constructor, so the
     * debugger use case binding cannot be built without this one.
     */
    @Binds
    abstract fun bindCreativeDebuggerRepository(impl: CreativeDebuggerRepositoryImpl): CreativeDebuggerRepository
}
