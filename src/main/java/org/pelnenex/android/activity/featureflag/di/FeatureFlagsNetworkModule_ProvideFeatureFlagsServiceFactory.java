/*
 * Dagger factory for FeatureFlagsService that keeps the module and providers for an OkHttpClient,
 * a Retrofit.Builder, a ChuckerInterceptor and an AuthorisedInterceptor. Each get() resolves them
 * and lets FeatureFlagsNetworkModule build the service. Resolution is lazy, because the
 * constructor and create only store the providers, and the factory holds no other state. get()
 * routes through the static provideFeatureFlagsService, so a null from the module is rejected the
 * same way on both paths.
 */
package org.pelnenex.android.activity.featureflag.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import org.pelnenex.android.activity.featureflag.service.FeatureFlagsService;
import org.pelnenex.android.activity.network.v2.interceptors.AuthorisedInterceptor;

import retrofit2.Retrofit;

/**
 * This is the only feature flag service factory here wired with AuthorisedInterceptor. The legacy
 * and anonymous factories take UnAuthorisedInterceptor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagsNetworkModule_ProvideFeatureFlagsServiceFactory implements Factory<FeatureFlagsService> {
  /**
   * All services from this factory are built by this single module instance.
   */
  private FeatureFlagsNetworkModule module;

  private Provider<OkHttpClient> clientProvider;

  private Provider<Retrofit.Builder> builderProvider;

  private Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * Its value reaches the module unchanged as the fourth argument.
   */
  private Provider<AuthorisedInterceptor> authorisedInterceptorProvider;

  public FeatureFlagsNetworkModule_ProvideFeatureFlagsServiceFactory(
      FeatureFlagsNetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<AuthorisedInterceptor> authorisedInterceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.authorisedInterceptorProvider = authorisedInterceptorProvider;
  }

  /**
   * Equivalent to calling the constructor; no provider is read here.
   */
  public static FeatureFlagsNetworkModule_ProvideFeatureFlagsServiceFactory create(
      FeatureFlagsNetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<AuthorisedInterceptor> authorisedInterceptorProvider) {
    return new FeatureFlagsNetworkModule_ProvideFeatureFlagsServiceFactory(module, clientProvider, builderProvider, chuckerInterceptorProvider, authorisedInterceptorProvider);
  }

  @Override
  public FeatureFlagsService get() {
    // Each get() reads all four providers and hands them to the module, and nothing is cached
    // here.
    return provideFeatureFlagsService(module, clientProvider.get(), builderProvider.get(), chuckerInterceptorProvider.get(), authorisedInterceptorProvider.get());
  }

  /**
   * Needs no factory instance and can be given already resolved dependencies directly.
   */
  public static FeatureFlagsService provideFeatureFlagsService(FeatureFlagsNetworkModule module,
      OkHttpClient client, Retrofit.Builder builder, ChuckerInterceptor chuckerInterceptor,
      AuthorisedInterceptor authorisedInterceptor) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagsService(client, builder, chuckerInterceptor, authorisedInterceptor));
  }
}
