/*
 * Tells Hilt, for the whole application, which concrete class to supply wherever either
 * article-viewer use-case interface is injected.
 */
package org.pelnenex.android.activity.articleviewer.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.articleviewer.ArticleViewerUseCase
import org.pelnenex.android.activity.articleviewer.ArticleViewerUseCaseImpl
import org.pelnenex.android.activity.articleviewer.FollowUserUseCase
import org.pelnenex.android.activity.articleviewer.FollowUserUseCaseImpl

/**
 * Binds the interfaces of this package to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ArticleViewerModule {
    @Binds
    abstract fun bindArticleViewerUseCase(impl: ArticleViewerUseCaseImpl): ArticleViewerUseCase

    @Binds
    abstract fun bindFollowUserUseCase(impl: FollowUserUseCaseImpl): FollowUserUseCase
}
