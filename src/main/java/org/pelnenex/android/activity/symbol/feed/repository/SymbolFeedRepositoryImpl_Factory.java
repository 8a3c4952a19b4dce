/*
 * Builds SymbolFeedRepositoryImpl objects from three providers: a symbol feed service, a
 * shared-preference helper and a feature-flag manager. The constructor and create() only store the
 * providers. get() resolves them in that order and passes the results to newInstance(), which
 * calls the repository constructor. Every method here uses the order service, helper, manager, and
 * it must match the repository's constructor.
 */
package org.pelnenex.android.activity.symbol.feed.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.symbol.feed.service.SymbolFeedService;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class SymbolFeedRepositoryImpl_Factory implements Factory<SymbolFeedRepositoryImpl> {
  // The provider fields are written once in the constructor and read on each get().
  private Provider<SymbolFeedService> symbolFeedServiceProvider;

  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public SymbolFeedRepositoryImpl_Factory(Provider<SymbolFeedService> symbolFeedServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.symbolFeedServiceProvider = symbolFeedServiceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  // If any provider throws, the call stops before the later providers are asked and before a
  // repository is created.
  @Override
  public SymbolFeedRepositoryImpl get() {
    return newInstance(symbolFeedServiceProvider.get(), sharedPreferenceHelperProvider.get(), featureFlagManagerProvider.get());
  }

  public static SymbolFeedRepositoryImpl_Factory create(
      Provider<SymbolFeedService> symbolFeedServiceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new SymbolFeedRepositoryImpl_Factory(
        symbolFeedServiceProvider,
        sharedPreferenceHelperProvider,
        featureFlagManagerProvider);
  }

  // Lets callers skip the providers and pass ready instances in the same order.
  public static SymbolFeedRepositoryImpl newInstance(SymbolFeedService symbolFeedService,
      SharedPreferenceHelper sharedPreferenceHelper, FeatureFlagManagerV2 featureFlagManagerV2) {
    return new SymbolFeedRepositoryImpl(symbolFeedService, sharedPreferenceHelper, featureFlagManagerV2);
  }
}
