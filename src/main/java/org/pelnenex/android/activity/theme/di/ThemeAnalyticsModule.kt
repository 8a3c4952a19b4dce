package org.pelnenex.android.activity.theme.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so it adds nothing to the dependency graph.
 */
@Module
@InstallIn
abstract class ThemeAnalyticsModule
