/*
 * Creates the Retrofit CompetitionService from an injected Retrofit.Builder by pointing it at the
 * competition API base URL; being unscoped, this runs for each injection.
 */
package org.pelnenex.android.activity.competition.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.competition.service.CompetitionService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class CompetitionNetworkModule {

    @Provides
    fun provideCompetitionService(builder: Retrofit.Builder): CompetitionService {
        // Retrofit rejects a base URL whose path doesn't end in a slash, so keep the trailing
        // slash when changing it.
        return builder
            .baseUrl("https://api-gw-prd.example/competitions/api/v1/")
            .build()
            .create(CompetitionService::class.java)
    }
}
