/*
 * Builds Retrofit implementations of three feature flag HTTP interfaces from one injected
 * OkHttpClient and Retrofit.Builder. Each provider derives its own client with newBuilder, which
 * keeps the base client's settings and shares its connection pool and dispatcher. It then adds an
 * auth interceptor followed by Chucker. The anonymous and legacy services use the unauthorised
 * interceptor, and only FeatureFlagsService uses the authorised one. The anonymous and authorised
 * services share a base URL, while the legacy service points at a separate host and path.
 */
package org.pelnenex.android.activity.featureflag.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import org.pelnenex.android.activity.featureflag.service.AnonymousFeatureFlagService
import org.pelnenex.android.activity.featureflag.service.FeatureFlagsService
import org.pelnenex.android.activity.featureflag.service.LegacyFeatureFlagsService
import org.pelnenex.android.activity.network.v2.interceptors.AuthorisedInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.UnAuthorisedInterceptor
import retrofit2.Retrofit

/**
 * Network module for feature flags for providing dependencies related to the networking layer
 */
@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagsNetworkModule {

    @Provides
    fun provideAnonymousFeatureFlagService(
        client: OkHttpClient,
        builder: Retrofit.Builder,
        chuckerInterceptor: ChuckerInterceptor,
        unAuthorisedInterceptor: UnAuthorisedInterceptor
    ): AnonymousFeatureFlagService {
        // Interceptors run in the order they are added, so Chucker records each request after the
        // unauthorised interceptor has changed it. Retrofit requires a base URL that ends in a
        // slash, and endpoint paths in the interface resolve relative to it.
        val retrofit = builder
            .client(
                client.newBuilder()
                    .addInterceptor(unAuthorisedInterceptor)
                    .addInterceptor(chuckerInterceptor).build()
            )
            .baseUrl("https://api-gateway.example/feature-flagging/v1/")
            .build()

        return retrofit.create(AnonymousFeatureFlagService::class.java)
    }

    @Provides
    fun provideLegacyFeatureFlagsService(
        client: OkHttpClient,
        builder: Retrofit.Builder,
        chuckerInterceptor: ChuckerInterceptor,
        unAuthorisedInterceptor: UnAuthorisedInterceptor
    ): LegacyFeatureFlagsService {
        val retrofit = builder
            .client(
                client.newBuilder()
                    .addInterceptor(unAuthorisedInterceptor)
                    .addInterceptor(chuckerInterceptor).build()
            )
            .baseUrl("https://api.example/api/2/")
            .build()

        return retrofit.create(LegacyFeatureFlagsService::class.java)
    }

    @Provides
    fun provideFeatureFlagsService(
        client: OkHttpClient,
        builder: Retrofit.Builder,
        chuckerInterceptor: ChuckerInterceptor,
        authorisedInterceptor: AuthorisedInterceptor
    ): FeatureFlagsService {
        // This uses the same host and version path as the anonymous service. The only difference
        // is the authorised interceptor, so calls made through this service carry whatever that
        // interceptor adds.
        val retrofit = builder
            .client(
                client.newBuilder()
                    .addInterceptor(authorisedInterceptor)
                    .addInterceptor(chuckerInterceptor).build()
            )
            .baseUrl("https://api-gateway.example/feature-flagging/v1/")
            .build()

        return retrofit.create(FeatureFlagsService::class.java)
    }
}
