/*
 * Dagger factory for a Retrofit.Builder configured for authorised calls. Its three inputs are an
 * OkHttpClient, a Gson converter factory and an AuthorisedInterceptor. Each comes from a provider
 * on every get and is passed to the method on NetworkModule's singleton INSTANCE. The constructor
 * is private, so instances come only from create.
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

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAuthorisedRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private Provider<OkHttpClient> clientProvider;

  private Provider<GsonConverterFactory> factoryProvider;

  private Provider<AuthorisedInterceptor> interceptorProvider;

  private NetworkModule_ProvideAuthorisedRetrofitBuilderFactory(Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> factoryProvider, Provider<AuthorisedInterceptor> interceptorProvider) {
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Nothing is cached here. Whether callers share a builder depends on what the module returns,
    // which matters because a Retrofit.Builder is mutable.
    return provideAuthorisedRetrofitBuilder(clientProvider.get(), factoryProvider.get(), interceptorProvider.get());
  }

  public static NetworkModule_ProvideAuthorisedRetrofitBuilderFactory create(Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> factoryProvider, Provider<AuthorisedInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideAuthorisedRetrofitBuilderFactory(clientProvider, factoryProvider, interceptorProvider);
  }

  public static Retrofit.Builder provideAuthorisedRetrofitBuilder(OkHttpClient client, GsonConverterFactory factory,
      AuthorisedInterceptor interceptor) {
    // NetworkModule is reached through its static INSTANCE rather than through a module field. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthorisedRetrofitBuilder(client, factory, interceptor));
  }
}
