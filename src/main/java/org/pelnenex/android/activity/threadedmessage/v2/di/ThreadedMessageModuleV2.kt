package org.pelnenex.android.activity.threadedmessage.v2.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.threadedmessage.v2.repository.ThreadedMessageRepositoryImplV2
import org.pelnenex.android.activity.threadedmessage.v2.repository.ThreadedMessageRepositoryV2

/**
 * Installed in SingletonComponent, beside its network module, so ConversationPageModule and its view model reach it.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ThreadedMessageModuleV2 {
    @Binds
    abstract fun bindThreadedMessageRepositoryV2(impl: ThreadedMessageRepositoryImplV2): ThreadedMessageRepositoryV2
}
