/*
 * Creates the Retrofit service for the version 2 account endpoints by setting a base URL on the
 * injected builder.
 */
package org.pelnenex.android.activity.account.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.account.service.AccountInterfaceV2ApiService
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class AccountsNetworkModule {
    /**
     * Unscoped, so each injection builds a new Retrofit and service.
     */
    @Provides
    fun provideAccountsApiService(
        retrofitBuilder: Retrofit.Builder
    ): AccountInterfaceV2ApiService {
        return retrofitBuilder.baseUrl("https://api.example/api/2/")
            .build()
            .create(AccountInterfaceV2ApiService::class.java)
    }
}
