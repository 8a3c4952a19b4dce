/*
 * Hilt module telling Dagger which implementation to supply for the pin/unpin analytics, message
 * repository and use case interfaces. Each @Binds method has no body; Dagger builds the
 * implementation through its @Inject constructor. MessageRepositoryImpl in turn needs the
 * MessageInterface from MessageNetworkModule and a FeatureFlagManagerV2.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.streams.pinunpinmessage.analytics.PinUnPinMessageAnalytics
import org.pelnenex.android.activity.streams.pinunpinmessage.analytics.PinUnPinMessageAnalyticsImpl
import org.pelnenex.android.activity.streams.pinunpinmessage.repository.MessageRepository
import org.pelnenex.android.activity.streams.pinunpinmessage.repository.MessageRepositoryImpl
import org.pelnenex.android.activity.streams.pinunpinmessage.usecase.MessagePinUnpinUseCase
import org.pelnenex.android.activity.streams.pinunpinmessage.usecase.MessagePinUnpinUseCaseImpl

/**
 * Bindings declared here are installed in the singleton component, beside MessageNetworkModule.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class MessageModule {
    @Binds
    abstract fun bindPinUnPinMessageAnalytics(impl: PinUnPinMessageAnalyticsImpl): PinUnPinMessageAnalytics

    /**
     * MessageRepositoryImpl carries no scope annotation, so each injection of MessageRepository
     * creates a new instance.
     */
    @Binds
    abstract fun bindMessageRepository(impl: MessageRepositoryImpl): MessageRepository

    @Binds
    abstract fun bindMessagePinUnpinUseCase(impl: MessagePinUnpinUseCaseImpl): MessagePinUnpinUseCase
}
