package org.pelnenex.android.activity.discussable.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract with no members, so it adds no bindings to the graph.
 */
@Module
@InstallIn
abstract class DiscussableModule
