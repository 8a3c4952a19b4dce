package org.pelnenex.android.activity.symbol.root.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Bindings here follow a ViewModel's lifetime rather than the application's.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class SymbolRootModule
