package org.pelnenex.android.activity.ui.fragment.Settings.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Module for providing Settings Screen Dependencies.
 **/
@Module
@InstallIn
abstract class SettingsModule {

}
