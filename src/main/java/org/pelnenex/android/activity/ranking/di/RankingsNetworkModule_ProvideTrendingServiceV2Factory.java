/*
 * Produces the TrendingServiceV2 for injection by passing a Retrofit builder to the module's
 * provideTrendingServiceV2 method. The module is fixed when the factory is built, and the builder
 * is fetched anew from its provider on every get. A null result from the module is rejected with
 * an exception rather than returned.
 */
package org.pelnenex.android.activity.ranking.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.market.service.TrendingServiceV2;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingsNetworkModule_ProvideTrendingServiceV2Factory implements Factory<TrendingServiceV2> {
  private RankingsNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  public RankingsNetworkModule_ProvideTrendingServiceV2Factory(RankingsNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * This is the static equivalent of the constructor; it keeps the same module and builder
   * provider.
   */
  public static RankingsNetworkModule_ProvideTrendingServiceV2Factory create(
      RankingsNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new RankingsNetworkModule_ProvideTrendingServiceV2Factory(module, builderProvider);
  }

  @Override
  public TrendingServiceV2 get() {
    // Each get calls the module again with a freshly fetched builder, so this factory by itself
    // does not cache the service.
    return provideTrendingServiceV2(module, builderProvider.get());
  }

  /**
   * Static so that generated code holding a module and a builder can call the module directly,
   * bypassing the provider.
   */
  public static TrendingServiceV2 provideTrendingServiceV2(RankingsNetworkModule instance,
      Retrofit.Builder builder) {
    // The module method is named provideTrendingServiceV2. The cast fails at runtime if it returns
    // anything other than a TrendingServiceV2.
    return Preconditions.checkNotNullFromProvides(instance.provideTrendingServiceV2(builder));
  }
}
