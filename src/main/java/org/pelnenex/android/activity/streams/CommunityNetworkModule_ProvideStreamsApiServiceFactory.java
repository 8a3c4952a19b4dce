/*
 * Supplies StreamsInterfaceV2ApiService to Dagger by delegating to
 * CommunityNetworkModule.provideStreamsApiService. The factory holds the module plus providers for
 * a Retrofit.Builder and a Gson. On each get it resolves both dependencies and passes them, with
 * the module, to the static provideStreamsApiService, which calls the module and checks the
 * result.
 */
package org.pelnenex.android.activity.streams;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The binding carries a javax.inject.Named qualifier, so consumers must ask for this service with
 * the matching name.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommunityNetworkModule_ProvideStreamsApiServiceFactory implements Factory<StreamsInterfaceV2ApiService> {
  private CommunityNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  private Provider<Gson> gsonProvider;

  public CommunityNetworkModule_ProvideStreamsApiServiceFactory(CommunityNetworkModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static CommunityNetworkModule_ProvideStreamsApiServiceFactory create(
      CommunityNetworkModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<Gson> gsonProvider) {
    return new CommunityNetworkModule_ProvideStreamsApiServiceFactory(module, builderProvider, gsonProvider);
  }

  @Override
  public StreamsInterfaceV2ApiService get() {
    // Both providers are resolved before the module method runs, builder first and Gson second,
    // matching the module method's parameter order. A failure in either provider therefore
    // surfaces before any service is built.
    return provideStreamsApiService(module, builderProvider.get(), gsonProvider.get());
  }

  /**
   * The builder and Gson are requested from their providers on every get; the module's result
   * passes through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static StreamsInterfaceV2ApiService provideStreamsApiService(
      CommunityNetworkModule instance, Retrofit.Builder builder, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamsApiService(builder, gson));
  }
}
