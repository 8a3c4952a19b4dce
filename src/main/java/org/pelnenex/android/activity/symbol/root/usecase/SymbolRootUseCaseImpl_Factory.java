/*
 * Builds SymbolRootUseCaseImpl from fifteen collaborators: network state handling, the symbol
 * root, watchlist, earnings call, quote and retained chart settings repositories, an earnings call
 * domain mapper, a trending filter utility, locale, symbol, price and date utilities, two ad
 * mappers and a user profile mapper. The factory keeps one provider per collaborator and resolves
 * none of them until get() runs. get() then asks all fifteen providers in turn and passes the
 * results positionally to newInstance, which calls the constructor, so every call creates a new
 * use case with its dependencies resolved again.
 */
package org.pelnenex.android.activity.symbol.root.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.common.UserProfileMapper;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.earningscall.domain.EarningsCallDomainMapper;
import org.pelnenex.android.activity.earningscall.repository.EarningsCallRepository;
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository;
import org.pelnenex.android.activity.home.trending.usecase.TrendingFilterUtility;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;
import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.root.mapper.GeminiAdMapper;
import org.pelnenex.android.activity.symbol.root.mapper.HelixSymbolAdMapper;
import org.pelnenex.android.activity.symbol.root.repository.SymbolRootRepository;
import org.pelnenex.android.activity.ui.customviews.chart.repository.RetainedChartSettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SymbolRootUseCaseImpl_Factory implements Factory<SymbolRootUseCaseImpl> {
  // First of fifteen provider fields; the field order mirrors the parameter order of this
  // factory's constructor and of the SymbolRootUseCaseImpl constructor call.
  private final Provider<NetworkStateHandler> handlerProvider;

  // Supplies the SymbolRootRepository, passed as the second constructor argument, distinct from
  // the watchlist, earnings call and quote repositories that follow.
  private final Provider<SymbolRootRepository> repositoryProvider;

  private final Provider<WatchlistRepository> watchlistRepositoryProvider;

  private final Provider<EarningsCallRepository> earningsCallRepositoryProvider;

  // Supplies the QuoteRepository used alongside the symbol root repository; like every field here
  // it is read only inside get().
  private final Provider<QuoteRepository> quoteRepositoryProvider;

  private final Provider<RetainedChartSettingsRepository> chartSettingsRepositoryProvider;

  private final Provider<EarningsCallDomainMapper> earningsCallDomainMapperProvider;

  private final Provider<TrendingFilterUtility> trendingFilterUtilityProvider;

  private final Provider<LocaleManagerUtils> localeManagerUtilsProvider;

  private final Provider<SymbolUtilsV2> symbolUtilsProvider;

  private final Provider<PriceUtil> priceUtilProvider;

  private final Provider<DateUtilsV2> dateUtilsProvider;

  // Two separate ad mappers are injected, GeminiAdMapper and HelixSymbolAdMapper, each through its
  // own provider.
  private final Provider<GeminiAdMapper> geminiAdMapperProvider;

  private final Provider<HelixSymbolAdMapper> helixSymbolAdMapperProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  // Stores providers only; no dependency is created here, so the factory can exist before any of
  // its collaborators can be built.
  public SymbolRootUseCaseImpl_Factory(Provider<NetworkStateHandler> handlerProvider,
      Provider<SymbolRootRepository> repositoryProvider,
      Provider<WatchlistRepository> watchlistRepositoryProvider,
      Provider<EarningsCallRepository> earningsCallRepositoryProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<RetainedChartSettingsRepository> chartSettingsRepositoryProvider,
      Provider<EarningsCallDomainMapper> earningsCallDomainMapperProvider,
      Provider<TrendingFilterUtility> trendingFilterUtilityProvider,
      Provider<LocaleManagerUtils> localeManagerUtilsProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<PriceUtil> priceUtilProvider,
      Provider<DateUtilsV2> dateUtilsProvider, Provider<GeminiAdMapper> geminiAdMapperProvider,
      Provider<HelixSymbolAdMapper> helixSymbolAdMapperProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    this.handlerProvider = handlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
    this.earningsCallRepositoryProvider = earningsCallRepositoryProvider;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.chartSettingsRepositoryProvider = chartSettingsRepositoryProvider;
    this.earningsCallDomainMapperProvider = earningsCallDomainMapperProvider;
    this.trendingFilterUtilityProvider = trendingFilterUtilityProvider;
    this.localeManagerUtilsProvider = localeManagerUtilsProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.priceUtilProvider = priceUtilProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.geminiAdMapperProvider = geminiAdMapperProvider;
    this.helixSymbolAdMapperProvider = helixSymbolAdMapperProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
  }

  @Override
  public SymbolRootUseCaseImpl get() {
    // Arguments are evaluated left to right, so the handler provider is asked first and the user
    // profile mapper provider last; if any provider throws, those after it are never called and no
    // use case is built.
    return newInstance(handlerProvider.get(), repositoryProvider.get(), watchlistRepositoryProvider.get(), earningsCallRepositoryProvider.get(), quoteRepositoryProvider.get(), chartSettingsRepositoryProvider.get(), earningsCallDomainMapperProvider.get(), trendingFilterUtilityProvider.get(), localeManagerUtilsProvider.get(), symbolUtilsProvider.get(), priceUtilProvider.get(), dateUtilsProvider.get(), geminiAdMapperProvider.get(), helixSymbolAdMapperProvider.get(), userProfileMapperProvider.get());
  }

  // Positional mapping matters: each parameter has a distinct type, so passing them in a different
  // order from the constructor's would not compile, and adding a dependency means updating the
  // fields, the constructor, get() and this method together.
  public static SymbolRootUseCaseImpl newInstance(NetworkStateHandler handler,
      SymbolRootRepository repository, WatchlistRepository watchlistRepository,
      EarningsCallRepository earningsCallRepository, QuoteRepository quoteRepository,
      RetainedChartSettingsRepository chartSettingsRepository,
      EarningsCallDomainMapper earningsCallDomainMapper,
      TrendingFilterUtility trendingFilterUtility, LocaleManagerUtils localeManagerUtils,
      SymbolUtilsV2 symbolUtils, PriceUtil priceUtil, DateUtilsV2 dateUtils,
      GeminiAdMapper geminiAdMapper, HelixSymbolAdMapper helixSymbolAdMapper,
      UserProfileMapper userProfileMapper) {
    // Nothing here caches the result, so each call returns a distinct SymbolRootUseCaseImpl.
    return new SymbolRootUseCaseImpl(handler, repository, watchlistRepository, earningsCallRepository, quoteRepository, chartSettingsRepository, earningsCallDomainMapper, trendingFilterUtility, localeManagerUtils, symbolUtils, priceUtil, dateUtils, geminiAdMapper, helixSymbolAdMapper, userProfileMapper);
  }
}
