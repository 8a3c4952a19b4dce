/*
 * Hilt module installed in the ViewModel component; it declares no bindings.
 */
package org.pelnenex.android.activity.symbol.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class SymbolChartModule
