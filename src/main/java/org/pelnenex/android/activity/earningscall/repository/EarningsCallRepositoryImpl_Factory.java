/*
 * Builds EarningsCallRepositoryImpl from four dependencies: the earnings call network service, a
 * symbol service, a feature flag manager and a shared preference helper. Each one is held as a
 * Provider and resolved only inside get(). Resolved values go to the static newInstance, which
 * calls the repository constructor, so construction can also happen without a factory. Parameter
 * order is the same throughout and must match that constructor.
 */
package org.pelnenex.android.activity.earningscall.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.earningscall.service.EarningsCallService;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.market.service.SymbolService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarningsCallRepositoryImpl_Factory implements Factory<EarningsCallRepositoryImpl> {
  private Provider<EarningsCallService> serviceProvider;

  private Provider<SymbolService> symbolServiceProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public EarningsCallRepositoryImpl_Factory(Provider<EarningsCallService> serviceProvider,
      Provider<SymbolService> symbolServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.symbolServiceProvider = symbolServiceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  // Static entry point that stores the four providers without resolving them.
  public static EarningsCallRepositoryImpl_Factory create(
      Provider<EarningsCallService> serviceProvider,
      Provider<SymbolService> symbolServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new EarningsCallRepositoryImpl_Factory(serviceProvider, symbolServiceProvider, featureFlagManagerProvider, sharedPreferenceHelperProvider);
  }

  @Override
  public EarningsCallRepositoryImpl get() {
    // Providers are read in constructor order (service, symbol service, feature flag manager,
    // preference helper), and every call yields a new repository.
    return newInstance(serviceProvider.get(), symbolServiceProvider.get(), featureFlagManagerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  // Builds the repository directly from ready instances, skipping the providers.
  public static EarningsCallRepositoryImpl newInstance(EarningsCallService service,
      SymbolService symbolService, FeatureFlagManagerV2 featureFlagManager,
      SharedPreferenceHelper sharedPreferenceHelper) {
    return new EarningsCallRepositoryImpl(service, symbolService, featureFlagManager, sharedPreferenceHelper);
  }
}
