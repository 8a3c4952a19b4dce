package org.pelnenex.android.activity.symbol.whytrending.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so anything bound here lives as long as the app.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class WhyItsTrendingModule
