/*
 * Dagger factory that builds a new MarketTimingRepositoryImpl on each get(), using a service it
 * takes from its provider. The static newInstance builds the repository from a service already in
 * hand, without going through the provider.
 */
package org.pelnenex.android.activity.market.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.market.service.MarketTimingService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketTimingRepositoryImpl_Factory implements Factory<MarketTimingRepositoryImpl> {
  private final Provider<MarketTimingService> serviceProvider;

  public MarketTimingRepositoryImpl_Factory(Provider<MarketTimingService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MarketTimingRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static MarketTimingRepositoryImpl newInstance(MarketTimingService service) {
    return new MarketTimingRepositoryImpl(service);
  }
}
