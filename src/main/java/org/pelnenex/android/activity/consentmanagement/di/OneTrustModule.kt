package org.pelnenex.android.activity.consentmanagement.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import org.pelnenex.android.activity.consentmanagement.OneTrustManager
import org.pelnenex.android.activity.consentmanagement.OneTrustManagerImpl

/**
 * Activity-scoped: the manager shows its banner and dialog on the activity it was built with.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class OneTrustModule {

    @Binds
    abstract fun bindOneTrustManager(impl: OneTrustManagerImpl): OneTrustManager
}
