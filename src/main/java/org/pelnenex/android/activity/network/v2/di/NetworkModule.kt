/*
 * Builds the app's HTTP stack for Hilt. It makes one base OkHttpClient with shared timeouts,
 * shared interceptors and HTTP/1.1 only, plus a family of Retrofit.Builder variants told apart by
 * qualifier annotations. Each variant takes that base client and either keeps it, appends
 * interceptors with newBuilder().addInterceptor, or puts one in front through addFirstInterceptor,
 * so the shared interceptors run in every variant. JSON variants use a GsonConverterFactory built
 * on the customised Gson, while the transcript and text-body variants use the scalars converter.
 * No builder sets a base URL, so callers must add one before build().
 */
package org.pelnenex.android.activity.network.v2.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import org.pelnenex.android.activity.model.Structurable
import org.pelnenex.android.activity.network.helper.EarningsCallTimeSerializer
import org.pelnenex.android.activity.network.helper.StatusEnumSerializer
import org.pelnenex.android.activity.network.helper.StructurableDeserializer
import org.pelnenex.android.activity.network.v2.interceptors.AuthorisedInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.BaseInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.EarningsCallTranscriptInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.EquityTradeInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.ErrorInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.LinkShortTokenInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.PortfolioRequestInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.PortfolioTokenInterceptor
import org.pelnenex.android.activity.network.v2.interceptors.PriceAlertsAuthorisedInterceptor
import org.pelnenex.android.activity.pricealert.di.PriceAlertsRetrofitBuilder
import org.pelnenex.android.activity.symbol.earnings.model.EarningsCallTime
import org.pelnenex.android.activity.symbol.feed.model.Status
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // At level NONE this interceptor passes traffic through without logging anything; raise
        // the level here to log requests and responses.
        logging.level = HttpLoggingInterceptor.Level.NONE
        return logging
    }

    @Provides
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    /**
     * The registered adapters handle those three types wherever they appear in a body.
     * Structurable uses registerTypeAdapter rather than a hierarchy adapter, so only fields
     * declared exactly as Structurable go through it. The date pattern applies to java.util.Date
     * fields, and pretty printing only affects serialized output.
     */
    @Provides
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(EarningsCallTime::class.java, EarningsCallTimeSerializer())
        .registerTypeAdapter(Structurable::class.java, StructurableDeserializer())
        .registerTypeAdapter(Status::class.java, StatusEnumSerializer())
        .setPrettyPrinting()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    /**
     * The transcript interceptor is appended after the shared ones, so it sees the outgoing
     * request last and the incoming response first.
     */
    @Provides
    @EarningsCallTranscriptRetrofitBuilder
    fun provideTranscriptRetrofitBuilder(
        client: OkHttpClient,
        earningsCallTranscriptInterceptor: EarningsCallTranscriptInterceptor
    ): Retrofit.Builder = Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(client.newBuilder().addInterceptor(earningsCallTranscriptInterceptor).build())

    /**
     * Plain-text bodies through the scalars converter, on the shared client alone.
     */
    @Provides
    @TextBodyRetrofitBuilder
    fun provideTextBodyRetrofitBuilder(client: OkHttpClient): Retrofit.Builder =
        Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(client)

    /**
     * Plain JSON builder on the shared client, with no extra interceptor.
     */
    @Provides
    @BaseRetrofitBuilder
    fun provideRetrofitBuilder(
        client: OkHttpClient,
        gsonConverter: GsonConverterFactory
    ): Retrofit.Builder = Retrofit.Builder().addConverterFactory(gsonConverter)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(client)

    /**
     * This is the only builder without a qualifier, so any Retrofit.Builder injected without one
     * gets this authorised variant. addFirstInterceptor lets the authorised interceptor see each
     * request before BaseInterceptor does.
     */
    @Provides
    fun provideAuthorisedRetrofitBuilder(
        client: OkHttpClient,
        gsonConverter: GsonConverterFactory,
        authorisedInterceptor: AuthorisedInterceptor
    ): Retrofit.Builder = Retrofit.Builder().addConverterFactory(gsonConverter)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(addFirstInterceptor(client, authorisedInterceptor))

    /**
     * Same shape as the unqualified builder, but with the price-alert interceptor at the head of
     * the chain.
     */
    @Provides
    @PriceAlertsRetrofitBuilder
    fun providePriceAlertsRetrofitBuilder(
        client: OkHttpClient,
        gsonConverter: GsonConverterFactory,
        priceAlertsAuthorisedInterceptor: PriceAlertsAuthorisedInterceptor
    ): Retrofit.Builder = Retrofit.Builder().addConverterFactory(gsonConverter)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(addFirstInterceptor(client, priceAlertsAuthorisedInterceptor))

    /**
     * Unlike the authorised variants, the portfolio interceptor is appended, so it sees the
     * request after all shared interceptors have handled it.
     */
    @Provides
    @PortfolioRetrofitBuilder
    fun providePortfolioRequestRetrofitBuilder(
        client: OkHttpClient,
        gsonConverter: GsonConverterFactory,
        portfolioRequestInterceptor: PortfolioRequestInterceptor
    ): Retrofit.Builder = Retrofit.Builder().addConverterFactory(gsonConverter)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(
            client.newBuilder()
                .addInterceptor(portfolioRequestInterceptor)
                .build()
        )

    /**
     * Same appended placement as the portfolio request builder, with the token interceptor in its
     * place.
     */
    @Provides
    @PortfolioTokenRetrofitBuilder
    fun providePortfolioTokenRetrofitBuilder(
        client: OkHttpClient,
        gsonConverter: GsonConverterFactory,
        portfolioTokenInterceptor: PortfolioTokenInterceptor
    ): Retrofit.Builder = Retrofit.Builder().addConverterFactory(gsonConverter)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(
            client.newBuilder()
                .addInterceptor(portfolioTokenInterceptor)
                .build()
        )

    /**
     * The link interceptor goes to the front of the chain, ahead of BaseInterceptor, like the
     * authorised variant.
     */
    @Provides
    @LinkShortTokenRetrofitBuilder
    fun provideLinkRetrofitBuilder(
        client: OkHttpClient,
        gsonConverter: GsonConverterFactory,
        linkInterceptor: LinkShortTokenInterceptor
    ): Retrofit.Builder =
        Retrofit.Builder().addConverterFactory(gsonConverter)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(addFirstInterceptor(client, linkInterceptor))

    /**
     * Both interceptors are appended in this order, so the authorised one runs before the trade
     * one. Unlike the unqualified builder, the authorised one runs after the shared interceptors.
     * Because the provider is unscoped, this client gets its own AuthorisedInterceptor instance.
     */
    @Provides
    @TradeRetrofitBuilder
    fun provideTradeRetrofitBuilder(
        client: OkHttpClient,
        gsonConverter: GsonConverterFactory,
        authorisedInterceptor: AuthorisedInterceptor,
        tradeInterceptor: EquityTradeInterceptor
    ): Retrofit.Builder = Retrofit.Builder().addConverterFactory(gsonConverter)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(
            client.newBuilder()
                .addInterceptor(authorisedInterceptor)
                .addInterceptor(tradeInterceptor)
                .build()
        )


    /**
     * Application interceptors see requests in the order added and responses in reverse: base,
     * error, Chucker, logging, then ApiStandInInterceptor, which is constructed inline rather than
     * injected. ErrorInterceptor therefore sees each response only after ApiStandInInterceptor,
     * logging and Chucker have handled it. The method is unscoped, so each injection builds a
     * fresh client with its own connection pool and dispatcher.
     */
    @Provides
    fun provideOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        baseInterceptor: BaseInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        errorInterceptor: ErrorInterceptor
    ): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.connectTimeout(20, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(20, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(20, TimeUnit.SECONDS)
        okHttpClientBuilder.addInterceptor(baseInterceptor)
            .addInterceptor(errorInterceptor)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(org.pelnenex.android.activity.network.ApiStandInInterceptor())
            .followSslRedirects(true)
            .followRedirects(true)
        // OkHttp requires HTTP_1_1 in this list, so it cannot be removed; limiting the list to it
        // keeps calls on HTTP/1.1 even when a server offers HTTP/2.
        okHttpClientBuilder.protocols(listOf(Protocol.HTTP_1_1))
        return okHttpClientBuilder.build()
    }

    // Puts the given interceptor ahead of all interceptors already on the client
    private fun addFirstInterceptor(
        okHttpClient: OkHttpClient,
        interceptor: Interceptor
    ): OkHttpClient {
        // newBuilder copies the client's settings and interceptor list and shares its connection
        // pool and dispatcher; the source client is left unchanged.
        val clientBuilder = okHttpClient.newBuilder()
        // Index 0 makes the added interceptor the first to see the request and the last to see the
        // response.
        clientBuilder.interceptors().add(0, interceptor)
        return clientBuilder.build()
    }

}
