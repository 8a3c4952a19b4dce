package org.pelnenex.android.activity.threadedmessage.v2.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Declares no bindings; anything added here would be scoped to a single fragment's component.
 */
@Module
@InstallIn(FragmentComponent::class)
abstract class ThreadedMessageModuleV2 {
}
