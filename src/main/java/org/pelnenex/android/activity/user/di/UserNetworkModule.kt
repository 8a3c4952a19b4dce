/*
 * Builds the client for the version-2 user API from the Retrofit.Builder that Hilt injects.
 */
package org.pelnenex.android.activity.user.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.user.service.UserInterfaceV2
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class UserNetworkModule {

    /**
     * This provider has no scope, so each injection builds a new client. The base URL ends in a
     * slash, which Retrofit needs for relative endpoint paths to resolve under it.
     */
    @Provides
    fun provideUserInterface(builder: Retrofit.Builder): UserInterfaceV2 =
        builder.baseUrl("https://api.pelnenex.com/api/2/").build().create(UserInterfaceV2::class.java)
}
