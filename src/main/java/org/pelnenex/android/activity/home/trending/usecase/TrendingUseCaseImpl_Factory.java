/*
 * Builds TrendingUseCaseImpl from ten dependencies: the preferences and index repositories, locale
 * utilities, the user repository, the network state handler, the index mapper, the quote and
 * earnings call repositories, the theme manager and the filter utility. The private constructor
 * leaves create as the only entry point. create stores one provider per dependency, and get()
 * resolves them all and hands them to newInstance. The constructor, create, get and newInstance
 * all use the same parameter order, and it must match TrendingUseCaseImpl's constructor.
 */
package org.pelnenex.android.activity.home.trending.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.repository.EarningsCallRepository;
import org.pelnenex.android.activity.home.trending.mapper.TrendingIndexMapper;
import org.pelnenex.android.activity.home.trending.repository.TrendingIndexRepository;
import org.pelnenex.android.activity.home.trending.repository.TrendingPreferencesRepository;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;
import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.user.repository.UserRepositoryV2;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TrendingUseCaseImpl_Factory implements Factory<TrendingUseCaseImpl> {
  private Provider<TrendingPreferencesRepository> preferencesRepositoryProvider;

  private Provider<LocaleManagerUtils> utilsProvider;

  private Provider<UserRepositoryV2> userRepositoryProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  private Provider<TrendingIndexMapper> mapperProvider;

  private Provider<QuoteRepository> quoteRepositoryProvider;

  private Provider<EarningsCallRepository> earningsCallRepositoryProvider;

  private Provider<TrendingIndexRepository> indexRepositoryProvider;

  private Provider<ThemeManager> themeManagerProvider;

  private Provider<TrendingFilterUtility> filterUtilityProvider;

  /**
   * Private, so factories are made only through create. The ten providers are stored exactly as
   * given, with no null check here.
   */
  private TrendingUseCaseImpl_Factory(
      Provider<TrendingPreferencesRepository> preferencesRepositoryProvider,
      Provider<LocaleManagerUtils> utilsProvider,
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<NetworkStateHandler> handlerProvider, Provider<TrendingIndexMapper> mapperProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<EarningsCallRepository> earningsCallRepositoryProvider,
      Provider<TrendingIndexRepository> indexRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<TrendingFilterUtility> filterUtilityProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.utilsProvider = utilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.handlerProvider = handlerProvider;
    this.mapperProvider = mapperProvider;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.earningsCallRepositoryProvider = earningsCallRepositoryProvider;
    this.indexRepositoryProvider = indexRepositoryProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.filterUtilityProvider = filterUtilityProvider;
  }

  /**
   * Each call returns a separate factory holding the given providers. No state is shared between
   * factories.
   */
  public static TrendingUseCaseImpl_Factory create(
      Provider<TrendingPreferencesRepository> preferencesRepositoryProvider,
      Provider<LocaleManagerUtils> utilsProvider,
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<NetworkStateHandler> handlerProvider, Provider<TrendingIndexMapper> mapperProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<EarningsCallRepository> earningsCallRepositoryProvider,
      Provider<TrendingIndexRepository> indexRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<TrendingFilterUtility> filterUtilityProvider) {
    return new TrendingUseCaseImpl_Factory(preferencesRepositoryProvider, utilsProvider, userRepositoryProvider, handlerProvider, mapperProvider, quoteRepositoryProvider, earningsCallRepositoryProvider, indexRepositoryProvider, themeManagerProvider, filterUtilityProvider);
  }

  @Override
  public TrendingUseCaseImpl get() {
    // Java evaluates the arguments left to right, so the preferences repository is obtained first
    // and the filter utility last. If any lookup throws, the later providers are never asked and
    // no use case is built. Nothing is cached, so every call creates a new use case with freshly
    // resolved dependencies.
    return newInstance(preferencesRepositoryProvider.get(), utilsProvider.get(), userRepositoryProvider.get(), handlerProvider.get(), mapperProvider.get(), quoteRepositoryProvider.get(), earningsCallRepositoryProvider.get(), indexRepositoryProvider.get(), themeManagerProvider.get(), filterUtilityProvider.get());
  }

  public static TrendingUseCaseImpl newInstance(
      TrendingPreferencesRepository preferencesRepository, LocaleManagerUtils utils,
      UserRepositoryV2 userRepository, NetworkStateHandler handler, TrendingIndexMapper mapper,
      QuoteRepository quoteRepository, EarningsCallRepository earningsCallRepository,
      TrendingIndexRepository indexRepository, ThemeManager themeManager,
      TrendingFilterUtility filterUtility) {
    // newInstance passes the ten objects straight to the constructor in the order received.
    // Callers that already hold the dependencies can build a use case here without any providers.
    return new TrendingUseCaseImpl(preferencesRepository, utils, userRepository, handler, mapper, quoteRepository, earningsCallRepository, indexRepository, themeManager, filterUtility);
  }
}
