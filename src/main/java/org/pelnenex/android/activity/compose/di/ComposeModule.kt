package org.pelnenex.android.activity.compose.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract, so Hilt never creates an instance; it is installed app-wide.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class ComposeModule
