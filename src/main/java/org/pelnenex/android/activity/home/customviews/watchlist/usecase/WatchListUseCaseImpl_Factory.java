/*
 * Assembles WatchListUseCaseImpl from five dependencies: the user repository, GeneralUtilsV2,
 * SymbolUtilsV2, the network state handler and the feature flag manager. create and the
 * constructor store one provider per dependency, and get resolves them all and passes them to
 * newInstance, which calls the use case constructor. The argument order is the same in create, the
 * constructor, get and newInstance, so adding or removing a dependency means changing all four
 * together.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.user.repository.UserRepositoryV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchListUseCaseImpl_Factory implements Factory<WatchListUseCaseImpl> {
  private Provider<UserRepositoryV2> userRepositoryProvider;

  private Provider<GeneralUtilsV2> utilsProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  /**
   * Keeps the providers unresolved until get, so constructing the factory does not create any
   * dependency.
   */
  public WatchListUseCaseImpl_Factory(Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<GeneralUtilsV2> utilsProvider, Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.utilsProvider = utilsProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Calls the five providers left to right, one get each, so every call yields a new use case
   * built from whatever those providers return at that moment.
   */
  @Override
  public WatchListUseCaseImpl get() {
    return newInstance(userRepositoryProvider.get(), utilsProvider.get(), symbolUtilsProvider.get(), networkStateHandlerProvider.get(), featureFlagManagerProvider.get());
  }

  public static WatchListUseCaseImpl_Factory create(
      Provider<UserRepositoryV2> userRepositoryProvider, Provider<GeneralUtilsV2> utilsProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new WatchListUseCaseImpl_Factory(userRepositoryProvider, utilsProvider, symbolUtilsProvider, networkStateHandlerProvider, featureFlagManagerProvider);
  }

  /**
   * Lets callers that already hold the five objects build the use case without any providers.
   */
  public static WatchListUseCaseImpl newInstance(UserRepositoryV2 userRepository,
      GeneralUtilsV2 utils, SymbolUtilsV2 symbolUtils, NetworkStateHandler networkStateHandler,
      FeatureFlagManagerV2 featureFlagManager) {
    return new WatchListUseCaseImpl(userRepository, utils, symbolUtils, networkStateHandler, featureFlagManager);
  }
}
