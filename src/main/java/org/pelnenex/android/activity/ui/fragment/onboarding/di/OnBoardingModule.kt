/*
 * Binds OnBoardingAnalyticsImpl as the implementation of OnBoardingAnalytics in Hilt's singleton
 * component, so any injection point asking for the interface receives the implementation.
 */
package org.pelnenex.android.activity.ui.fragment.onboarding.di

import org.pelnenex.android.activity.ui.fragment.onboarding.analytics.OnBoardingAnalyticsImpl
import org.pelnenex.android.activity.ui.fragment.onboarding.analytics.OnBoardingAnalytics
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class OnBoardingModule {
    @Binds
    abstract fun bindOnBoardingAnalytics(impl: OnBoardingAnalyticsImpl): OnBoardingAnalytics
}
