/*
 * Supplies the section use case to the app-wide Hilt component; the provider has no scope
 * annotation, so each injection gets a newly built SentimentSectionUseCaseImpl that is not itself
 * constructed through injection.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCaseImpl

@InstallIn(SingletonComponent::class)
@Module
class SentimentSectionModule {

    @Provides
    fun provideSentimentSectionUseCase(): SentimentSectionUseCase {
        return SentimentSectionUseCaseImpl()
    }

}
