package org.pelnenex.android.activity.linkshort.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Empty Hilt module in the singleton component; it declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class LinkShortModule
