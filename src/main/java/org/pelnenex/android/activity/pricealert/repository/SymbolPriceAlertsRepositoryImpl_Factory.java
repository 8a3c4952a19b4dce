/*
 * Creates SymbolPriceAlertsRepositoryImpl objects from a PriceAlertService provider: create or the
 * constructor stores the provider, and each get asks it for a service and hands that to
 * newInstance.
 */
package org.pelnenex.android.activity.pricealert.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.pricealert.service.PriceAlertService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolPriceAlertsRepositoryImpl_Factory implements Factory<SymbolPriceAlertsRepositoryImpl> {
  private Provider<PriceAlertService> priceAlertServiceProvider;

  public SymbolPriceAlertsRepositoryImpl_Factory(
      Provider<PriceAlertService> priceAlertServiceProvider) {
    this.priceAlertServiceProvider = priceAlertServiceProvider;
  }

  /**
   * Static equivalent of the constructor; it returns a new factory on each call rather than a
   * shared one.
   */
  public static SymbolPriceAlertsRepositoryImpl_Factory create(
      Provider<PriceAlertService> priceAlertServiceProvider) {
    return new SymbolPriceAlertsRepositoryImpl_Factory(priceAlertServiceProvider);
  }

  @Override
  public SymbolPriceAlertsRepositoryImpl get() {
    // A new repository is built on every call; the factory keeps no instance of its own.
    return newInstance(priceAlertServiceProvider.get());
  }

  public static SymbolPriceAlertsRepositoryImpl newInstance(
      PriceAlertService priceAlertService) {
    return new SymbolPriceAlertsRepositoryImpl(priceAlertService);
  }
}
