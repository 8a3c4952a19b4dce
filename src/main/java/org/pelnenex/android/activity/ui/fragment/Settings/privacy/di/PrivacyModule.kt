/*
 * Makes Hilt supply PrivacyUseCaseImpl wherever PrivacyUseCase is injected, with the binding
 * installed in the application-wide singleton component.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.privacy.di

import org.pelnenex.android.activity.ui.fragment.Settings.privacy.PrivacyUseCaseImpl
import org.pelnenex.android.activity.ui.fragment.Settings.privacy.PrivacyUseCase
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(SingletonComponent::class)
abstract class PrivacyModule {
    /**
     * Has no body, because Hilt provides the implementation through however PrivacyUseCaseImpl is
     * itself provided.
     */
    @Binds
    abstract fun bindPrivacyUseCase(impl: PrivacyUseCaseImpl): PrivacyUseCase
}
