/*
 * Supplies CreateAlertRepositoryImpl to Dagger by resolving a PriceAlertService from its provider
 * on each get and passing it through newInstance to the constructor.
 */
package org.pelnenex.android.activity.pricealert.createalert.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.pricealert.service.PriceAlertService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateAlertRepositoryImpl_Factory implements Factory<CreateAlertRepositoryImpl> {
  private Provider<PriceAlertService> priceAlertServiceProvider;

  public CreateAlertRepositoryImpl_Factory(Provider<PriceAlertService> priceAlertServiceProvider) {
    this.priceAlertServiceProvider = priceAlertServiceProvider;
  }

  /**
   * create only forwards to the constructor and caches nothing, so two calls give two independent
   * factories that share the same provider.
   */
  public static CreateAlertRepositoryImpl_Factory create(
      Provider<PriceAlertService> priceAlertServiceProvider) {
    return new CreateAlertRepositoryImpl_Factory(priceAlertServiceProvider);
  }

  @Override
  public CreateAlertRepositoryImpl get() {
    return newInstance(priceAlertServiceProvider.get());
  }

  public static CreateAlertRepositoryImpl newInstance(PriceAlertService priceAlertService) {
    return new CreateAlertRepositoryImpl(priceAlertService);
  }
}
