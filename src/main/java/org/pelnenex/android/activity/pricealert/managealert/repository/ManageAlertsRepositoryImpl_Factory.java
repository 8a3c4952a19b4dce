/*
 * Creates ManageAlertsRepositoryImpl objects for dependency injection: get asks the stored
 * PriceAlertService provider for a service and hands it to newInstance, which calls the repository
 * constructor.
 */
package org.pelnenex.android.activity.pricealert.managealert.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.pricealert.service.PriceAlertService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageAlertsRepositoryImpl_Factory implements Factory<ManageAlertsRepositoryImpl> {
  /**
   * Read on every get call; this factory keeps no service of its own, so sharing depends on how
   * the provider's binding is scoped.
   */
  private Provider<PriceAlertService> priceAlertServiceProvider;

  @Override
  public ManageAlertsRepositoryImpl get() {
    return newInstance(priceAlertServiceProvider.get());
  }

  public static ManageAlertsRepositoryImpl newInstance(PriceAlertService priceAlertService) {
    return new ManageAlertsRepositoryImpl(priceAlertService);
  }
}
