/*
 * Provides the Retrofit.Builder qualified as PortfolioTokenRetrofitBuilder from an OkHttpClient, a
 * Gson converter factory and the portfolio token interceptor. Each get() resolves the three
 * providers and delegates to NetworkModule.INSTANCE. The builder is returned only after the
 * non-null check.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import org.pelnenex.android.activity.network.v2.interceptors.PortfolioTokenInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata
@QualifierMetadata("org.pelnenex.android.activity.network.v2.di.PortfolioTokenRetrofitBuilder")
@DaggerGenerated
public final class NetworkModule_ProvidePortfolioTokenRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private Provider<OkHttpClient> clientProvider;

  private Provider<GsonConverterFactory> factoryProvider;

  private Provider<PortfolioTokenInterceptor> interceptorProvider;

  @Override
  public Retrofit.Builder get() {
    return providePortfolioTokenRetrofitBuilder(clientProvider.get(), factoryProvider.get(), interceptorProvider.get());
  }

  public static Retrofit.Builder providePortfolioTokenRetrofitBuilder(OkHttpClient client,
      GsonConverterFactory factory, PortfolioTokenInterceptor interceptor) {
    // A null builder from the module raises an exception here rather than reaching Retrofit setup.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePortfolioTokenRetrofitBuilder(client, factory, interceptor));
  }
}
