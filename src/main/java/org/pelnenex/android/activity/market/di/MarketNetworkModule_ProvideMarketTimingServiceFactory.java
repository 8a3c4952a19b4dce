/*
 * Dagger factory for the market timing service. Each get() takes a Retrofit builder from its
 * provider and passes it to the module's provide method. The static method wraps the result in
 * checkNotNullFromProvides, so a module method that returns null fails here at injection time
 * rather than later at first use.
 */
package org.pelnenex.android.activity.market.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.market.service.MarketTimingService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketNetworkModule_ProvideMarketTimingServiceFactory implements Factory<MarketTimingService> {
  private final MarketNetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public MarketNetworkModule_ProvideMarketTimingServiceFactory(MarketNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public MarketTimingService get() {
    return provideMarketTimingService(module, builderProvider.get());
  }

  public static MarketTimingService provideMarketTimingService(MarketNetworkModule instance,
      Retrofit.Builder builder) {
    // The builder is handed to the module as it is, and the module decides how the service is
    // built from it.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketTimingService(builder));
  }
}
