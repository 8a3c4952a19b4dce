/*
 * Builds a MarketHoursRepositoryImpl around a MarketHoursService taken from its provider; every
 * get() call constructs a new repository, and nothing is cached in this factory.
 */
package org.pelnenex.android.activity.markethours.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.markethours.service.MarketHoursService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MarketHoursRepositoryImpl_Factory implements Factory<MarketHoursRepositoryImpl> {
  private Provider<MarketHoursService> serviceProvider;

  @Override
  public MarketHoursRepositoryImpl get() {
    // The service is resolved at call time, so the service provider's own scope decides whether
    // repositories share one service instance.
    return newInstance(serviceProvider.get());
  }

  public static MarketHoursRepositoryImpl newInstance(MarketHoursService service) {
    return new MarketHoursRepositoryImpl(service);
  }
}
