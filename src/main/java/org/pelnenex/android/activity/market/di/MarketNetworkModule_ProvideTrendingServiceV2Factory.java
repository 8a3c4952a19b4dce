/*
 * Supplies the TrendingServiceV2: each get() resolves a Retrofit builder from its provider and
 * passes it to the MarketNetworkModule's provideTrendingServiceV2 method.
 */
package org.pelnenex.android.activity.market.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.market.service.TrendingServiceV2;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketNetworkModule_ProvideTrendingServiceV2Factory implements Factory<TrendingServiceV2> {
  private MarketNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  @Override
  public TrendingServiceV2 get() {
    return provideTrendingServiceV2(module, builderProvider.get());
  }

  public static TrendingServiceV2 provideTrendingServiceV2(MarketNetworkModule instance,
      Retrofit.Builder builder) {
    // A null returned by the module method becomes an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTrendingServiceV2(builder));
  }
}
