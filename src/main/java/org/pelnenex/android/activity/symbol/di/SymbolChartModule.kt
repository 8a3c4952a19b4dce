package org.pelnenex.android.activity.symbol.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract and empty, so this module adds no bindings.
 */
@Module
@InstallIn
abstract class SymbolChartModule
