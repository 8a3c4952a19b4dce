package org.pelnenex.android.activity.home.customviews.watchlist.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, so any bindings added here live as long as the app.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class WatchListModule {

}
