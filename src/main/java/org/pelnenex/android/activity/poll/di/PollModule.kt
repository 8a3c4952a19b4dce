package org.pelnenex.android.activity.poll.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component but declares no bindings, so it adds nothing to the graph.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PollModule
