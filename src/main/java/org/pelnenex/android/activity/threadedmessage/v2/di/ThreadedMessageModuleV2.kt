package org.pelnenex.android.activity.threadedmessage.v2.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import org.pelnenex.android.activity.threadedmessage.v2.repository.ThreadedMessageRepositoryImplV2
import org.pelnenex.android.activity.threadedmessage.v2.repository.ThreadedMessageRepositoryV2

/**
 * Declares no bindings; anything added here would be scoped to a single fragment's component.
 */
@Module
@InstallIn(FragmentComponent::class)
abstract class ThreadedMessageModuleV2 {
    @Binds
    abstract fun bindThreadedMessageRepositoryV2(impl: ThreadedMessageRepositoryImplV2): ThreadedMessageRepositoryV2
}
