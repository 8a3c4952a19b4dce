/*
 * Provides the Retrofit.Builder qualified as TradeRetrofitBuilder from four inputs: an
 * OkHttpClient, a Gson converter factory, an authorised interceptor and an equity trade
 * interceptor. get() resolves all four providers and passes them to NetworkModule.INSTANCE. The
 * returned builder is null-checked before it reaches the caller.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import org.pelnenex.android.activity.network.v2.interceptors.AuthorisedInterceptor;
import org.pelnenex.android.activity.network.v2.interceptors.EquityTradeInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata
@QualifierMetadata("org.pelnenex.android.activity.network.v2.di.TradeRetrofitBuilder")
@DaggerGenerated
public final class NetworkModule_ProvideTradeRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private Provider<OkHttpClient> clientProvider;

  private Provider<GsonConverterFactory> factoryProvider;

  private Provider<AuthorisedInterceptor> authorisedInterceptorProvider;

  private Provider<EquityTradeInterceptor> equityTradeInterceptorProvider;

  @Override
  public Retrofit.Builder get() {
    // The two interceptors arrive as separate arguments, authorised first. Whether and in what
    // order they reach the client is decided by the module method.
    return provideTradeRetrofitBuilder(clientProvider.get(), factoryProvider.get(), authorisedInterceptorProvider.get(), equityTradeInterceptorProvider.get());
  }

  public static Retrofit.Builder provideTradeRetrofitBuilder(OkHttpClient client,
      GsonConverterFactory factory, AuthorisedInterceptor authorisedInterceptor,
      EquityTradeInterceptor equityTradeInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTradeRetrofitBuilder(client, factory, authorisedInterceptor, equityTradeInterceptor));
  }
}
