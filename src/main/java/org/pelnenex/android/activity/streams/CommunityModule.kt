package org.pelnenex.android.activity.streams

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the singleton component; it currently declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CommunityModule {

}
