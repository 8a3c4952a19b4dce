package org.pelnenex.android.activity.ui.fragment.onboarding.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings declared here are installed app-wide in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class OnBoardingModule
