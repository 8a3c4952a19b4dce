package org.pelnenex.android.activity.explore.news

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NewsModule{
    @Binds
    abstract fun bindNewsPagingRepo(impl: NewsPagingRepoImpl): NewsPagingRepo
}
