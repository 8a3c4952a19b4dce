package org.pelnenex.android.activity.network.v2.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This module declares no bindings and adds nothing to the graph.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkStateHandlerModule
