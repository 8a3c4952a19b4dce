/*
 * Supplies each network interceptor to Hilt's singleton component so NetworkModule can attach them
 * to OkHttp clients. Most are built with no arguments. PriceAlertsAuthorisedInterceptor takes
 * SharedPreferenceHelper and ErrorInterceptor takes GeneralUtilsV2, both resolved from the graph,
 * while ChuckerInterceptor needs the Application. No method carries a scope annotation, so Hilt
 * calls the method again for each injection point and interceptor instances are not shared between
 * clients.
 */
package org.pelnenex.android.activity.network.v2.di

import android.app.Application
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.network.v2.interceptors.AuthorisedInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.BaseInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.EarningsCallTranscriptInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.EquityTradeInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.ErrorInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.LinkShortTokenInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.PortfolioRequestInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.PortfolioTokenInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.PriceAlertsAuthorisedInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.UnAuthorisedInterceptor

@Module
@InstallIn(SingletonComponent::class)
class InterceptorModule {

    /**
     * BaseInterceptor is added to the shared OkHttpClient in NetworkModule, so every client
     * derived from that client runs it.
     */
    @Provides
    fun provideBaseInterceptor(): BaseInterceptor = BaseInterceptor()

    @Provides
    fun provideAuthorisedInterceptor(): AuthorisedInterceptor = AuthorisedInterceptor()

    @Provides
    fun providePriceAlertsAuthorisedInterceptor(sharedPreferenceHelper: SharedPreferenceHelper)
            : PriceAlertsAuthorisedInterceptor =
        PriceAlertsAuthorisedInterceptor(sharedPreferenceHelper)

    @Provides
    fun providePortfolioRequestInterceptor(): PortfolioRequestInterceptor =
        PortfolioRequestInterceptor()

    @Provides
    fun providePortfolioTokenInterceptor(): PortfolioTokenInterceptor = PortfolioTokenInterceptor()

    @Provides
    fun provideEquityTradeInterceptor(): EquityTradeInterceptor = EquityTradeInterceptor()

    @Provides
    fun provideEarningsCallTranscriptInterceptor(): EarningsCallTranscriptInterceptor =
        EarningsCallTranscriptInterceptor()

    /**
     * ChuckerInterceptor.Builder needs a Context; passing the Application means the interceptor
     * holds no reference to a short-lived screen.
     */
    @Provides
    fun provideChuckerInterceptor(context: Application): ChuckerInterceptor =
        ChuckerInterceptor.Builder(context).build()

    @Provides
    fun provideErrorInterceptor(generalUtilsV2: GeneralUtilsV2): ErrorInterceptor =
        ErrorInterceptor(generalUtilsV2)

    @Provides
    fun provideLinkShortTokenInterceptor(): LinkShortTokenInterceptor =
        LinkShortTokenInterceptor()

    @Provides
    fun provideUnAuthorisedInterceptor(): UnAuthorisedInterceptor =
        UnAuthorisedInterceptor()
}
