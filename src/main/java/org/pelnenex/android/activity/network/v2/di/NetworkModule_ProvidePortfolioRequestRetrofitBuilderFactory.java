/*
 * Provides the Retrofit.Builder qualified as PortfolioRetrofitBuilder from an OkHttpClient, a Gson
 * converter factory and the portfolio request interceptor. get() resolves those three providers
 * and forwards them to NetworkModule.INSTANCE. The static method applies the non-null check, so
 * callers outside the graph get the same guarantee.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import org.pelnenex.android.activity.network.v2.interceptors.PortfolioRequestInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata
@QualifierMetadata("org.pelnenex.android.activity.network.v2.di.PortfolioRetrofitBuilder")
@DaggerGenerated
public final class NetworkModule_ProvidePortfolioRequestRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private Provider<OkHttpClient> clientProvider;

  private Provider<GsonConverterFactory> factoryProvider;

  private Provider<PortfolioRequestInterceptor> interceptorProvider;

  @Override
  public Retrofit.Builder get() {
    return providePortfolioRequestRetrofitBuilder(clientProvider.get(), factoryProvider.get(), interceptorProvider.get());
  }

  public static Retrofit.Builder providePortfolioRequestRetrofitBuilder(OkHttpClient client,
      GsonConverterFactory factory, PortfolioRequestInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePortfolioRequestRetrofitBuilder(client, factory, interceptor));
  }
}
