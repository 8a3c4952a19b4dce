package org.pelnenex.android.activity.streams.pinunpinmessage.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * Bindings declared here are installed in the activity-retained component.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class MessageModule {
}
