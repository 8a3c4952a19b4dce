/*
 * Builds SymbolRootRankingUseCaseImpl for Dagger from five providers: the rankings repository,
 * network state handler, entitlements manager, feature flag manager and general utilities. create
 * wraps the providers in a new factory. get reads each provider once per call, in constructor
 * order, and newInstance calls the constructor with the resolved values. Between calls the factory
 * keeps nothing but the stored providers.
 */
package org.pelnenex.android.activity.symbol.root.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.ranking.repository.RankingsRepositoryV2;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SymbolRootRankingUseCaseImpl_Factory implements Factory<SymbolRootRankingUseCaseImpl> {
  private Provider<RankingsRepositoryV2> rankingsRepositoryProvider;

  private Provider<NetworkStateHandler> networkStateProvider;

  private Provider<EntitlementsManager> entitlementsProvider;

  private Provider<FeatureFlagManagerV2> featureFlagProvider;

  private Provider<GeneralUtilsV2> generalUtilsProvider;

  public SymbolRootRankingUseCaseImpl_Factory(Provider<RankingsRepositoryV2> rankingsRepositoryProvider,
      Provider<NetworkStateHandler> networkStateProvider,
      Provider<EntitlementsManager> entitlementsProvider,
      Provider<FeatureFlagManagerV2> featureFlagProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider) {
    this.rankingsRepositoryProvider = rankingsRepositoryProvider;
    this.networkStateProvider = networkStateProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.generalUtilsProvider = generalUtilsProvider;
  }

  /**
   * Mirrors the constructor, so a null provider is stored as given and only fails when get calls
   * it.
   */
  public static SymbolRootRankingUseCaseImpl_Factory create(
      Provider<RankingsRepositoryV2> rankingsRepositoryProvider,
      Provider<NetworkStateHandler> networkStateProvider,
      Provider<EntitlementsManager> entitlementsProvider,
      Provider<FeatureFlagManagerV2> featureFlagProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider) {
    return new SymbolRootRankingUseCaseImpl_Factory(rankingsRepositoryProvider, networkStateProvider, entitlementsProvider, featureFlagProvider, generalUtilsProvider);
  }

  @Override
  public SymbolRootRankingUseCaseImpl get() {
    // Every call builds a new use case and asks all five providers again. Any sharing of the
    // repository or managers therefore comes from their own scoping, not from this factory.
    return newInstance(rankingsRepositoryProvider.get(), networkStateProvider.get(), entitlementsProvider.get(), featureFlagProvider.get(), generalUtilsProvider.get());
  }

  public static SymbolRootRankingUseCaseImpl newInstance(
      RankingsRepositoryV2 rankingsRepository, NetworkStateHandler networkState,
      EntitlementsManager entitlements, FeatureFlagManagerV2 featureFlagManager,
      GeneralUtilsV2 generalUtils) {
    // Lets code that already holds the five dependencies build the use case without providers.
    return new SymbolRootRankingUseCaseImpl(rankingsRepository, networkState, entitlements, featureFlagManager, generalUtils);
  }
}
