package org.pelnenex.android.activity.settings.displaysettings.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * This module declares no bindings.
 */
@Module
@InstallIn
abstract class DisplaySettingsModule {
}
