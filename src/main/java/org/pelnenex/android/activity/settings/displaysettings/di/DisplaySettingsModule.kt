/*
 * Hilt module in the singleton component that binds the use case and analytics interfaces to their
 * implementations. Injecting DisplaySettingsUseCase supplies DisplaySettingsUseCaseImpl, and
 * injecting DisplaySettingsAnalytics supplies DisplaySettingsAnalyticsImpl.
 */
package org.pelnenex.android.activity.settings.displaysettings.di

import org.pelnenex.android.activity.settings.displaysettings.usecase.DisplaySettingsUseCaseImpl
import org.pelnenex.android.activity.settings.displaysettings.usecase.DisplaySettingsUseCase
import org.pelnenex.android.activity.settings.displaysettings.analytics.DisplaySettingsAnalyticsImpl
import org.pelnenex.android.activity.settings.displaysettings.analytics.DisplaySettingsAnalytics
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(SingletonComponent::class)
abstract class DisplaySettingsModule {
    @Binds
    abstract fun bindDisplaySettingsUseCase(impl: DisplaySettingsUseCaseImpl): DisplaySettingsUseCase

    @Binds
    abstract fun bindDisplaySettingsAnalytics(impl: DisplaySettingsAnalyticsImpl): DisplaySettingsAnalytics
}
