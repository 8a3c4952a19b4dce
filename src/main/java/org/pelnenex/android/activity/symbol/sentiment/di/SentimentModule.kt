/*
 * Binds the sentiment feature's analytics, repository and dialog use-case interfaces to their
 * implementations in the singleton Hilt component, so injecting an interface yields the matching
 * Impl class.
 */
package org.pelnenex.android.activity.symbol.sentiment.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalytics
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsImpl
import org.pelnenex.android.activity.symbol.sentiment.repository.SentimentRepository
import org.pelnenex.android.activity.symbol.sentiment.repository.SentimentRepositoryImpl
import org.pelnenex.android.activity.symbol.sentiment.usecase.SentimentDialogUseCase
import org.pelnenex.android.activity.symbol.sentiment.usecase.SentimentDialogUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class SentimentModule {
    @Binds
    abstract fun bindSentimentAnalytics(impl: SentimentAnalyticsImpl): SentimentAnalytics

    @Binds
    abstract fun bindSentimentRepository(impl: SentimentRepositoryImpl): SentimentRepository

    @Binds
    abstract fun bindSentimentDialogUseCase(impl: SentimentDialogUseCaseImpl): SentimentDialogUseCase
}
