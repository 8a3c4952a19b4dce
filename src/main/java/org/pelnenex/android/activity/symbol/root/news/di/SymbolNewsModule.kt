package org.pelnenex.android.activity.symbol.root.news.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installed in ViewModelComponent, so its bindings live as long as one ViewModel.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class SymbolNewsModule {
}
