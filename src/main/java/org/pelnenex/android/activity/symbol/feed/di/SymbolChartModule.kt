package org.pelnenex.android.activity.symbol.feed.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component but declares no bindings, so it adds nothing.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SymbolChartModule {
}
