/*
 * Registers the Settings screen's interface-to-implementation bindings with Hilt, installed in the
 * singleton component so they can be injected anywhere in the app.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.di

import org.pelnenex.android.activity.ui.fragment.Settings.usecase.SubscriptionMarketingPageUseCaseImpl
import org.pelnenex.android.activity.ui.fragment.Settings.usecase.SubscriptionMarketingPageUseCase
import org.pelnenex.android.activity.ui.fragment.Settings.repository.DisplaySettingsRepositoryImpl
import org.pelnenex.android.activity.ui.fragment.Settings.repository.DisplaySettingsRepository
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

/**
 * Module for providing Settings Screen Dependencies.
 **/
@Module
@InstallIn(SingletonComponent::class)
abstract class SettingsModule {
    @Binds
    abstract fun bindDisplaySettingsRepository(impl: DisplaySettingsRepositoryImpl): DisplaySettingsRepository

    /**
     * Any request for SubscriptionMarketingPageUseCase receives
     * SubscriptionMarketingPageUseCaseImpl.
     */
    @Binds
    abstract fun bindSubscriptionMarketingPageUseCase(impl: SubscriptionMarketingPageUseCaseImpl): SubscriptionMarketingPageUseCase
}
