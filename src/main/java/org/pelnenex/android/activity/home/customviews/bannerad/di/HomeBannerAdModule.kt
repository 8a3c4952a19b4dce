package org.pelnenex.android.activity.home.customviews.bannerad.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Empty Hilt module installed app-wide; it declares no bindings itself.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class HomeBannerAdModule
