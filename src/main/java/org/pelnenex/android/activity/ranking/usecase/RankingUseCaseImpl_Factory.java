/*
 * Supplies RankingUseCaseImpl instances to the dependency graph by resolving seven collaborators,
 * among them the rankings and quote repositories, the entitlements and feature-flag managers, the
 * mapper and the locale helpers. create only stores the providers. get resolves each of them in
 * constructor order and passes the values to newInstance, which makes the plain constructor call.
 * Nothing is memoized, so every get produces a fresh use case, while whether the collaborators are
 * shared is decided by the providers passed in.
 */
package org.pelnenex.android.activity.ranking.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;
import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.ranking.mapper.RankingMapper;
import org.pelnenex.android.activity.ranking.repository.RankingsRepositoryV2;

/**
 * Unscoped binding with no qualified dependencies, as the empty metadata annotations record.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingUseCaseImpl_Factory implements Factory<RankingUseCaseImpl> {
  /**
   * Providers are kept instead of their values, so resolution waits until get and happens again on
   * every call.
   */
  private Provider<RankingsRepositoryV2> rankingsRepositoryV2Provider;

  private Provider<QuoteRepository> quoteRepositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<EntitlementsManager> entitlementsManagerProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerV2Provider;

  private Provider<RankingMapper> rankingMapperProvider;

  private Provider<LocaleManagerUtils> localeManagerUtilsProvider;

  /**
   * Public, so the graph can call either this constructor or create; both only store the providers
   * without calling them.
   */
  public RankingUseCaseImpl_Factory(Provider<RankingsRepositoryV2> rankingsRepositoryV2Provider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<EntitlementsManager> entitlementsManagerProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerV2Provider,
      Provider<RankingMapper> rankingMapperProvider,
      Provider<LocaleManagerUtils> localeManagerUtilsProvider) {
    this.rankingsRepositoryV2Provider = rankingsRepositoryV2Provider;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.featureFlagManagerV2Provider = featureFlagManagerV2Provider;
    this.rankingMapperProvider = rankingMapperProvider;
    this.localeManagerUtilsProvider = localeManagerUtilsProvider;
  }

  public static RankingUseCaseImpl_Factory create(
      Provider<RankingsRepositoryV2> rankingsRepositoryV2Provider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<EntitlementsManager> entitlementsManagerProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerV2Provider,
      Provider<RankingMapper> rankingMapperProvider,
      Provider<LocaleManagerUtils> localeManagerUtilsProvider) {
    return new RankingUseCaseImpl_Factory(rankingsRepositoryV2Provider, quoteRepositoryProvider, networkStateHandlerProvider, entitlementsManagerProvider, featureFlagManagerV2Provider, rankingMapperProvider, localeManagerUtilsProvider);
  }

  @Override
  public RankingUseCaseImpl get() {
    // Seven provider lookups happen on every invocation, in the order of newInstance's parameters;
    // because all seven types differ, a mismatched order fails to compile rather than routing a
    // value to the wrong parameter.
    return newInstance(rankingsRepositoryV2Provider.get(), quoteRepositoryProvider.get(), networkStateHandlerProvider.get(), entitlementsManagerProvider.get(), featureFlagManagerV2Provider.get(), rankingMapperProvider.get(), localeManagerUtilsProvider.get());
  }

  /**
   * Static entry point that builds the use case directly from resolved values, bypassing the
   * providers.
   */
  public static RankingUseCaseImpl newInstance(RankingsRepositoryV2 rankingsRepositoryV2,
      QuoteRepository quoteRepository, NetworkStateHandler networkStateHandler,
      EntitlementsManager entitlementsManager, FeatureFlagManagerV2 featureFlagManagerV2,
      RankingMapper rankingMapper, LocaleManagerUtils localeManagerUtils) {
    return new RankingUseCaseImpl(rankingsRepositoryV2, quoteRepository, networkStateHandler, entitlementsManager, featureFlagManagerV2, rankingMapper, localeManagerUtils);
  }
}
