/*
 * Supplies CommunityUseCaseV2Impl instances to Dagger by combining nine dependencies: the
 * community repository, a stream message feature flag repository, a symbol feed mapper, a network
 * state handler, a thread mapper, a watchlist repository, locale utilities, a cryptotwits
 * repository and a trending filter utility. The constructor stores one provider per dependency.
 * get() resolves all nine, and newInstance forwards them by position to the use case constructor.
 * The parameter order in get(), newInstance and the constructor must match one to one.
 */
package org.pelnenex.android.activity.streams.community.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.cryptotwits.repository.CryptotwitsRepository;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;
import org.pelnenex.android.activity.home.trending.usecase.TrendingFilterUtility;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.streams.community.mapper.CommunityThreadMapperV2;
import org.pelnenex.android.activity.streams.community.respository.CommunityRepositoryV2;
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunityUseCaseV2Impl_Factory implements Factory<CommunityUseCaseV2Impl> {
  /**
   * Every field is a lazy handle whose dependency is only resolved inside get().
   */
  private final Provider<CommunityRepositoryV2> communityRepositoryProvider;

  private final Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider;

  private final Provider<SymbolFeedsMapper> symbolFeedsMapperProvider;

  private final Provider<NetworkStateHandler> networkStateHandlerProvider;

  /**
   * In newInstance this value arrives as the parameter threadMapper; the names differ, and only
   * its position links them.
   */
  private final Provider<CommunityThreadMapperV2> communityThreadMapperProvider;

  private final Provider<WatchlistRepository> watchlistRepositoryProvider;

  private final Provider<LocaleManagerUtils> localeManagerUtilsProvider;

  private final Provider<CryptotwitsRepository> cryptotwitsRepositoryProvider;

  private final Provider<TrendingFilterUtility> trendingFilterUtilityProvider;

  /**
   * The providers arrive in the same order as the use case constructor's parameters, which is also
   * the order in which get() later resolves them.
   */
  public CommunityUseCaseV2Impl_Factory(
      Provider<CommunityRepositoryV2> communityRepositoryProvider,
      Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider,
      Provider<SymbolFeedsMapper> symbolFeedsMapperProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<CommunityThreadMapperV2> communityThreadMapperProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<LocaleManagerUtils> localeManagerUtilsProvider,
      Provider<CryptotwitsRepository> cryptotwitsRepositoryProvider,
      Provider<TrendingFilterUtility> trendingFilterUtilityProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.streamMessageFeatureFlagRepositoryProvider = streamMessageFeatureFlagRepositoryProvider;
    this.symbolFeedsMapperProvider = symbolFeedsMapperProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.communityThreadMapperProvider = communityThreadMapperProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
    this.localeManagerUtilsProvider = localeManagerUtilsProvider;
    this.cryptotwitsRepositoryProvider = cryptotwitsRepositoryProvider;
    this.trendingFilterUtilityProvider = trendingFilterUtilityProvider;
  }

  @Override
  public CommunityUseCaseV2Impl get() {
    // Resolves the nine providers left to right, then builds a new use case. If any provider
    // throws, no use case is made and the exception propagates to the caller.
    return newInstance(communityRepositoryProvider.get(), streamMessageFeatureFlagRepositoryProvider.get(), symbolFeedsMapperProvider.get(), networkStateHandlerProvider.get(), communityThreadMapperProvider.get(), watchlistRepositoryProvider.get(), localeManagerUtilsProvider.get(), cryptotwitsRepositoryProvider.get(), trendingFilterUtilityProvider.get());
  }

  /**
   * Needs no providers, so it can be called directly with ready objects. It performs no null
   * checks of its own.
   */
  public static CommunityUseCaseV2Impl newInstance(CommunityRepositoryV2 communityRepository,
      StreamMessageFeatureFlagRepository streamMessageFeatureFlagRepository,
      SymbolFeedsMapper symbolFeedsMapper, NetworkStateHandler networkStateHandler,
      CommunityThreadMapperV2 threadMapper, WatchlistRepository watchlistRepository,
      LocaleManagerUtils localeManagerUtils, CryptotwitsRepository cryptotwitsRepository,
      TrendingFilterUtility trendingFilterUtility) {
    return new CommunityUseCaseV2Impl(communityRepository, streamMessageFeatureFlagRepository, symbolFeedsMapper, networkStateHandler, threadMapper, watchlistRepository, localeManagerUtils, cryptotwitsRepository, trendingFilterUtility);
  }
}
