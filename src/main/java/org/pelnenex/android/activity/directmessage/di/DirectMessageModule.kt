package org.pelnenex.android.activity.directmessage.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent but declares no bindings yet.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DirectMessageModule {

}
