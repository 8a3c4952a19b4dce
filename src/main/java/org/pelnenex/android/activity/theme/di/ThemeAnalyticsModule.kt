/*
 * Binds the analytics interface in the singleton component, so every injection of
 * ThemeManagerAnalytics receives whatever Hilt constructs for ThemeManagerAnalyticsImpl.
 */
package org.pelnenex.android.activity.theme.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.theme.ThemeManagerAnalytics
import org.pelnenex.android.activity.theme.ThemeManagerAnalyticsImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class ThemeAnalyticsModule {
    @Binds
    abstract fun bindThemeManagerAnalytics(impl: ThemeManagerAnalyticsImpl): ThemeManagerAnalytics
}
