package org.pelnenex.android.activity.promotestream.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; it is installed app-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PromoteStreamModule
