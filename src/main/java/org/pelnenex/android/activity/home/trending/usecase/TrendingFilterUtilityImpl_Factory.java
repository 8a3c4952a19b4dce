/*
 * Builds TrendingFilterUtilityImpl from the trending preferences repository, locale utilities, the
 * theme manager and the trending index repository. The constructor is private, so create is the
 * only way to obtain this factory. create stores the four providers, and each get() resolves them
 * and passes them to newInstance. Every method keeps the order preferences, locale, theme, index,
 * matching the utility's constructor.
 */
package org.pelnenex.android.activity.home.trending.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.home.trending.repository.TrendingIndexRepository;
import org.pelnenex.android.activity.home.trending.repository.TrendingPreferencesRepository;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;
import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TrendingFilterUtilityImpl_Factory implements Factory<TrendingFilterUtilityImpl> {
  private Provider<TrendingPreferencesRepository> preferencesRepositoryProvider;

  private Provider<LocaleManagerUtils> utilsProvider;

  private Provider<ThemeManager> themeManagerProvider;

  private Provider<TrendingIndexRepository> indexRepositoryProvider;

  /**
   * Private, so outside code must go through create, which passes the four providers in the same
   * order.
   */
  private TrendingFilterUtilityImpl_Factory(
      Provider<TrendingPreferencesRepository> preferencesRepositoryProvider,
      Provider<LocaleManagerUtils> utilsProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<TrendingIndexRepository> indexRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.utilsProvider = utilsProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.indexRepositoryProvider = indexRepositoryProvider;
  }

  public static TrendingFilterUtilityImpl_Factory create(
      Provider<TrendingPreferencesRepository> preferencesRepositoryProvider,
      Provider<LocaleManagerUtils> utilsProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<TrendingIndexRepository> indexRepositoryProvider) {
    return new TrendingFilterUtilityImpl_Factory(preferencesRepositoryProvider, utilsProvider, themeManagerProvider, indexRepositoryProvider);
  }

  @Override
  public TrendingFilterUtilityImpl get() {
    // All four providers are queried on each call, preferences first and index repository last. A
    // failure in any of them propagates and no utility is built. No utility is cached between
    // calls.
    return newInstance(preferencesRepositoryProvider.get(), utilsProvider.get(), themeManagerProvider.get(), indexRepositoryProvider.get());
  }

  public static TrendingFilterUtilityImpl newInstance(
      TrendingPreferencesRepository preferencesRepository, LocaleManagerUtils utils,
      ThemeManager themeManager, TrendingIndexRepository indexRepository) {
    // Static, so a caller already holding the four dependencies can build a utility without
    // providers.
    return new TrendingFilterUtilityImpl(preferencesRepository, utils, themeManager, indexRepository);
  }
}
