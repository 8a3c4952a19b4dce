/*
 * Builds AlertsTokenRepositoryImpl for dependency injection from a PriceAlertTokenService and a
 * SharedPreferenceHelper. The constructor only stores the two providers. get resolves both on each
 * call and passes the results, service first, to newInstance, which calls the repository
 * constructor.
 */
package org.pelnenex.android.activity.pricealert.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.pricealert.service.PriceAlertTokenService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertsTokenRepositoryImpl_Factory implements Factory<AlertsTokenRepositoryImpl> {
  /**
   * Supplies the token service passed as the repository's first constructor argument.
   */
  private Provider<PriceAlertTokenService> priceAlertTokenServiceProvider;

  /**
   * Supplies the preference helper passed as the second constructor argument.
   */
  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public AlertsTokenRepositoryImpl_Factory(
      Provider<PriceAlertTokenService> priceAlertTokenServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.priceAlertTokenServiceProvider = priceAlertTokenServiceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public AlertsTokenRepositoryImpl get() {
    // Both providers are queried on every call, so their bindings, not this factory, decide
    // whether instances are shared.
    return newInstance(priceAlertTokenServiceProvider.get(), sharedPreferenceHelperProvider.get());
  }

  /**
   * Usable directly when both dependencies are already built, bypassing the providers.
   */
  public static AlertsTokenRepositoryImpl newInstance(
      PriceAlertTokenService priceAlertTokenService, SharedPreferenceHelper sharedPreferenceHelper) {
    return new AlertsTokenRepositoryImpl(priceAlertTokenService, sharedPreferenceHelper);
  }
}
