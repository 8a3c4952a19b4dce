package org.pelnenex.android.activity.competition.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module that declares no bindings of its own.
 */
@Module
@InstallIn
abstract class CompetitionModule
