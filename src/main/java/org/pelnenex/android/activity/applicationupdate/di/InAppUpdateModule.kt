/*
 * Hilt module, installed in the singleton component, that binds the in-app update manager and
 * repository interfaces to their implementations. Injecting either interface therefore yields its
 * Impl class, built through that class's injectable constructor.
 */
package org.pelnenex.android.activity.applicationupdate.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.applicationupdate.InAppUpdateManagerV2
import org.pelnenex.android.activity.applicationupdate.InAppUpdateManagerV2Impl
import org.pelnenex.android.activity.applicationupdate.repository.InAppUpdateRepository
import org.pelnenex.android.activity.applicationupdate.repository.InAppUpdateRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class InAppUpdateModule {

    @Binds
    abstract fun bindInAppUpdateManagerV2(impl: InAppUpdateManagerV2Impl): InAppUpdateManagerV2

    @Binds
    abstract fun bindInAppUpdateRepository(impl: InAppUpdateRepositoryImpl): InAppUpdateRepository
}
