/*
 * Dagger factory for AlertsHistoryRepositoryImpl: create() wraps a PriceAlertService provider, and
 * get() resolves that provider and hands the service to newInstance, which calls the constructor.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.pricealert.service.PriceAlertService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertsHistoryRepositoryImpl_Factory implements Factory<AlertsHistoryRepositoryImpl> {
  private Provider<PriceAlertService> serviceProvider;

  public AlertsHistoryRepositoryImpl_Factory(Provider<PriceAlertService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AlertsHistoryRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Same as the constructor; the provider is only stored, not called, so no service is resolved
   * until get() runs.
   */
  public static AlertsHistoryRepositoryImpl_Factory create(
      Provider<PriceAlertService> serviceProvider) {
    return new AlertsHistoryRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Builds a repository from an already resolved service, without going through any provider.
   */
  public static AlertsHistoryRepositoryImpl newInstance(PriceAlertService service) {
    return new AlertsHistoryRepositoryImpl(service);
  }
}
