/*
 * Binds VideoPrefetcher to VideoPrefetcherImpl in the fragment component. It can be injected in
 * fragments and their child components, not at activity or singleton level.
 */
package org.pelnenex.android.activity.video.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcherImpl

@InstallIn(FragmentComponent::class)
@Module
abstract class VideoPrefetcherFragmentModule {
    @Binds
    abstract fun bindVideoPrefetcher(impl: VideoPrefetcherImpl): VideoPrefetcher
}
