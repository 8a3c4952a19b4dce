package org.pelnenex.android.activity.markethours.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract and empty, so Dagger never instantiates it and it adds no bindings.
 */
@Module
@InstallIn
abstract class MarketHoursModule
