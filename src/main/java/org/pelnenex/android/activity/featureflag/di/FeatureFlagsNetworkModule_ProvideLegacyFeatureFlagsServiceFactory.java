/*
 * Dagger factory that hands an OkHttpClient, a Retrofit.Builder, a ChuckerInterceptor and an
 * UnAuthorisedInterceptor to FeatureFlagsNetworkModule and returns the LegacyFeatureFlagsService
 * it builds. The constructor and create only store the module and the four providers, so no
 * dependency is created until get() runs. get() resolves each provider afresh and goes through the
 * static provideLegacyFeatureFlagsService. The module is therefore called from one place, and its
 * result is null checked the same way whichever path is used.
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

import org.pelnenex.android.activity.featureflag.service.LegacyFeatureFlagsService;
import org.pelnenex.android.activity.network.v2.interceptors.UnAuthorisedInterceptor;

import retrofit2.Retrofit;

/**
 * Despite the Generic class name, this produces LegacyFeatureFlagsService and is wired with
 * UnAuthorisedInterceptor, the same inputs as the anonymous service factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagsNetworkModule_ProvideLegacyFeatureFlagsServiceFactory implements Factory<LegacyFeatureFlagsService> {
  /**
   * One module instance serves every call of get().
   */
  private FeatureFlagsNetworkModule module;

  private Provider<OkHttpClient> clientProvider;

  private Provider<Retrofit.Builder> builderProvider;

  private Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * Supplies the fourth module argument, which nothing here changes before the module sees it.
   */
  private Provider<UnAuthorisedInterceptor> unAuthorisedInterceptorProvider;

  /**
   * Stores references only; a provider is first called inside get().
   */
  public FeatureFlagsNetworkModule_ProvideLegacyFeatureFlagsServiceFactory(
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
   * Static entry that builds the same object as the constructor from the same arguments.
   */
  public static FeatureFlagsNetworkModule_ProvideLegacyFeatureFlagsServiceFactory create(
      FeatureFlagsNetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<UnAuthorisedInterceptor> unAuthorisedInterceptorProvider) {
    return new FeatureFlagsNetworkModule_ProvideLegacyFeatureFlagsServiceFactory(module, clientProvider, builderProvider, chuckerInterceptorProvider, unAuthorisedInterceptorProvider);
  }

  @Override
  public LegacyFeatureFlagsService get() {
    // All four providers are read on every get() and handed to the module in parameter order.
    return provideLegacyFeatureFlagsService(module, clientProvider.get(), builderProvider.get(), chuckerInterceptorProvider.get(), unAuthorisedInterceptorProvider.get());
  }

  /**
   * Static, so it can be called with already resolved dependencies and no factory instance.
   */
  public static LegacyFeatureFlagsService provideLegacyFeatureFlagsService(
      FeatureFlagsNetworkModule module, OkHttpClient client, Retrofit.Builder builder,
      ChuckerInterceptor chuckerInterceptor, UnAuthorisedInterceptor unAuthorisedInterceptor) {
    // This calls the module's provideLegacyFeatureFlagsService and passes the result through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideLegacyFeatureFlagsService(client, builder, chuckerInterceptor, unAuthorisedInterceptor));
  }
}
