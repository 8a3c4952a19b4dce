package org.pelnenex.android.activity.optimisticMessage.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Nothing references this class directly; Hilt finds it through its annotations.
 */
@Suppress("unused")
@InstallIn
@Module
abstract class OptimisticModule
