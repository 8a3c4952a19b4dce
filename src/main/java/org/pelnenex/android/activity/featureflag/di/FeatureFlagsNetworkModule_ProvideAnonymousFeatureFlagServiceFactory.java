/*
 * Dagger factory that turns an OkHttpClient, a Retrofit.Builder, a ChuckerInterceptor and an
 * UnAuthorisedInterceptor into an AnonymousFeatureFlagService by delegating to
 * FeatureFlagsNetworkModule. The providers are stored at construction and read only inside get(),
 * so building the factory builds neither the client nor the interceptors. The static
 * provideAnonymousFeatureFlagService is the one place that calls the module. get() goes through
 * it, so both paths apply the same null check.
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

import org.pelnenex.android.activity.featureflag.service.AnonymousFeatureFlagService;
import org.pelnenex.android.activity.network.v2.interceptors.UnAuthorisedInterceptor;

import retrofit2.Retrofit;

/**
 * Builds the anonymous feature flag service with UnAuthorisedInterceptor, while the user service
 * factory takes AuthorisedInterceptor instead.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagsNetworkModule_ProvideAnonymousFeatureFlagServiceFactory implements Factory<AnonymousFeatureFlagService> {
  /**
   * The module whose provideAnonymousFeatureFlagService does the building; the same instance
   * serves every get().
   */
  private FeatureFlagsNetworkModule module;

  private Provider<OkHttpClient> clientProvider;

  private Provider<Retrofit.Builder> builderProvider;

  private Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private Provider<UnAuthorisedInterceptor> unAuthorisedInterceptorProvider;

  /**
   * Storing the providers is the only work here, so a provider that would fail shows this only
   * once get() calls it.
   */
  public FeatureFlagsNetworkModule_ProvideAnonymousFeatureFlagServiceFactory(
      FeatureFlagsNetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<UnAuthorisedInterceptor> unAuthorisedInterceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.unAuthorisedInterceptorProvider = unAuthorisedInterceptorProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same parameters in the same order.
   */
  public static FeatureFlagsNetworkModule_ProvideAnonymousFeatureFlagServiceFactory create(
      FeatureFlagsNetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<UnAuthorisedInterceptor> unAuthorisedInterceptorProvider) {
    return new FeatureFlagsNetworkModule_ProvideAnonymousFeatureFlagServiceFactory(module, clientProvider, builderProvider, chuckerInterceptorProvider, unAuthorisedInterceptorProvider);
  }

  @Override
  public AnonymousFeatureFlagService get() {
    // The client, builder and both interceptors are read from their providers on every call and
    // passed unchanged to the module.
    return provideAnonymousFeatureFlagService(module, clientProvider.get(), builderProvider.get(), chuckerInterceptorProvider.get(), unAuthorisedInterceptorProvider.get());
  }

  /**
   * Takes already resolved values, so it can be called without a factory when the four
   * dependencies are at hand.
   */
  public static AnonymousFeatureFlagService provideAnonymousFeatureFlagService(
      FeatureFlagsNetworkModule module, OkHttpClient client, Retrofit.Builder builder,
      ChuckerInterceptor chuckerInterceptor, UnAuthorisedInterceptor unAuthorisedInterceptor) {
    // This calls the module's provideAnonymousFeatureFlagService, and the result goes through
    // Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.provideAnonymousFeatureFlagService(client, builder, chuckerInterceptor, unAuthorisedInterceptor));
  }
}
