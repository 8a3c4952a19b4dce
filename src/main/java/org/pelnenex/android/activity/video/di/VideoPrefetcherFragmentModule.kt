package org.pelnenex.android.activity.video.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Installed in FragmentComponent, so its bindings are scoped to a single fragment.
 */
@InstallIn(FragmentComponent::class)
@Module
abstract class VideoPrefetcherFragmentModule
