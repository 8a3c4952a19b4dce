package org.pelnenex.android.activity.articleviewer.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings. It is installed in the singleton component, so anything bound here lives
 * as long as the app.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ArticleViewerModule
