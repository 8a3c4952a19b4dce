package org.pelnenex.android.activity.market.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Installed in the fragment component; it declares no bindings yet.
 */
@Module
@InstallIn(FragmentComponent::class)
abstract class MarketModule
