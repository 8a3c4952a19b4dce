/*
 * Builds ManageAlertsUseCaseImpl for dependency injection from three providers: a
 * ManageAlertsRepository, a NetworkStateHandler and a PriceAlertMapper. get resolves each provider
 * once per call and passes the results to newInstance, which calls the use case constructor with
 * them.
 */
package org.pelnenex.android.activity.pricealert.managealert.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.pricealert.managealert.mapper.PriceAlertMapper;
import org.pelnenex.android.activity.pricealert.managealert.repository.ManageAlertsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageAlertsUseCaseImpl_Factory implements Factory<ManageAlertsUseCaseImpl> {
  private Provider<ManageAlertsRepository> repositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<PriceAlertMapper> priceAlertMapperProvider;

  @Override
  public ManageAlertsUseCaseImpl get() {
    // Java evaluates these arguments left to right, so the repository is obtained first and the
    // mapper last; each call returns a new use case.
    return newInstance(repositoryProvider.get(), networkStateHandlerProvider.get(), priceAlertMapperProvider.get());
  }

  /**
   * Direct construction path for callers that already hold all three dependencies, in the same
   * order the constructor takes them.
   */
  public static ManageAlertsUseCaseImpl newInstance(ManageAlertsRepository repository,
      NetworkStateHandler networkStateHandler, PriceAlertMapper priceAlertMapper) {
    return new ManageAlertsUseCaseImpl(repository, networkStateHandler, priceAlertMapper);
  }
}
