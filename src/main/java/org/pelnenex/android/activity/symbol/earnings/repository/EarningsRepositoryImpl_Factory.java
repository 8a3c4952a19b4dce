/*
 * Builds EarningsRepositoryImpl around an EarningsService. The factory keeps the service provider,
 * and get() reads one service from it and passes it to newInstance, which calls the repository's
 * constructor.
 */
package org.pelnenex.android.activity.symbol.earnings.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.earnings.service.EarningsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsRepositoryImpl_Factory implements Factory<EarningsRepositoryImpl> {
  private Provider<EarningsService> serviceProvider;

  public EarningsRepositoryImpl_Factory(Provider<EarningsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EarningsRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static EarningsRepositoryImpl_Factory create(
      Provider<EarningsService> serviceProvider) {
    return new EarningsRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Callers that already hold an EarningsService can build the repository here without a factory
   * or provider.
   */
  public static EarningsRepositoryImpl newInstance(EarningsService service) {
    return new EarningsRepositoryImpl(service);
  }
}
