package org.pelnenex.android.activity.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Bindings added here are visible only to fragments and their children.
 */
@InstallIn(FragmentComponent::class)
@Module
abstract class AnimationModule
