/*
 * Builds SymbolPriceAlertsCountUseCaseImpl from three dependencies: a NetworkStateHandler, a
 * SharedPreferenceHelper and a SymbolPriceAlertsRepository. create and the constructor store one
 * provider for each. get resolves all three per call and passes them in that same order to
 * newInstance, which calls the use case constructor.
 */
package org.pelnenex.android.activity.pricealert.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.pricealert.repository.SymbolPriceAlertsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolPriceAlertsCountUseCaseImpl_Factory implements Factory<SymbolPriceAlertsCountUseCaseImpl> {
  /**
   * Supplies the handler passed as the use case's first constructor argument.
   */
  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  /**
   * Supplies the preference helper passed as the second constructor argument.
   */
  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Supplies the repository passed as the third constructor argument.
   */
  private Provider<SymbolPriceAlertsRepository> symbolPriceAlertsRepositoryProvider;

  /**
   * Only stores the providers; no dependency is resolved here, so a factory can be created before
   * any of the three services exists.
   */
  public SymbolPriceAlertsCountUseCaseImpl_Factory(
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<SymbolPriceAlertsRepository> symbolPriceAlertsRepositoryProvider) {
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.symbolPriceAlertsRepositoryProvider = symbolPriceAlertsRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order; since the three types
   * differ, passing them in the wrong order would not compile.
   */
  public static SymbolPriceAlertsCountUseCaseImpl_Factory create(
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<SymbolPriceAlertsRepository> symbolPriceAlertsRepositoryProvider) {
    return new SymbolPriceAlertsCountUseCaseImpl_Factory(networkStateHandlerProvider, sharedPreferenceHelperProvider, symbolPriceAlertsRepositoryProvider);
  }

  @Override
  public SymbolPriceAlertsCountUseCaseImpl get() {
    // Java evaluates these arguments left to right, so the network handler is obtained first and
    // the repository last; each call returns a new use case.
    return newInstance(networkStateHandlerProvider.get(), sharedPreferenceHelperProvider.get(), symbolPriceAlertsRepositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the three dependencies, taking them in
   * the same order as get.
   */
  public static SymbolPriceAlertsCountUseCaseImpl newInstance(
      NetworkStateHandler networkStateHandler, SharedPreferenceHelper sharedPreferenceHelper,
      SymbolPriceAlertsRepository symbolPriceAlertsRepository) {
    return new SymbolPriceAlertsCountUseCaseImpl(networkStateHandler, sharedPreferenceHelper, symbolPriceAlertsRepository);
  }
}
