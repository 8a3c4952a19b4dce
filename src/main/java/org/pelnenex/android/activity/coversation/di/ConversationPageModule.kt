/*
 * Tells Hilt which concrete class to supply when code asks for each conversation-page interface:
 * the analytics, the two stream mappers, the repository and the stream use case. The module is
 * installed in SingletonComponent, so these bindings are visible to the whole app. It is abstract
 * because @Binds methods have no bodies and Dagger generates the wiring.
 */
package org.pelnenex.android.activity.coversation.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.coversation.analytics.ConversationReplySortAnalytics
import org.pelnenex.android.activity.coversation.analytics.ConversationReplySortAnalyticsImpl
import org.pelnenex.android.activity.coversation.mapper.ConversationStreamMapper
import org.pelnenex.android.activity.coversation.mapper.ConversationStreamMapperImpl
import org.pelnenex.android.activity.coversation.mapper.ConversationThreadedStreamMapper
import org.pelnenex.android.activity.coversation.mapper.ConversationThreadedStreamMapperImpl
import org.pelnenex.android.activity.coversation.respository.ConversationRepository
import org.pelnenex.android.activity.coversation.respository.ConversationRepositoryImpl
import org.pelnenex.android.activity.coversation.usecase.ConversationStreamUseCase
import org.pelnenex.android.activity.coversation.usecase.ConversationStreamUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class ConversationPageModule {
    @Binds
    abstract fun bindConversationReplySortAnalytics(impl: ConversationReplySortAnalyticsImpl): ConversationReplySortAnalytics

    /**
     * Each implementation needs an injectable constructor. A missing or duplicate binding for an
     * interface fails the build instead of failing at runtime.
     */
    @Binds
    abstract fun bindConversationStreamMapper(impl: ConversationStreamMapperImpl): ConversationStreamMapper

    @Binds
    abstract fun bindConversationThreadedStreamMapper(impl: ConversationThreadedStreamMapperImpl): ConversationThreadedStreamMapper

    @Binds
    abstract fun bindConversationRepository(impl: ConversationRepositoryImpl): ConversationRepository

    @Binds
    abstract fun bindConversationStreamUseCase(impl: ConversationStreamUseCaseImpl): ConversationStreamUseCase
}
