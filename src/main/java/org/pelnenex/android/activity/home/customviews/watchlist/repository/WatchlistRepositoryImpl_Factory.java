/*
 * Builds WatchlistRepositoryImpl from a FeatureFlagManagerV2 and a SharedPreferenceHelper. The
 * factory stores the two providers, and get resolves both and forwards them through newInstance to
 * the repository constructor.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

/**
 * Records the javax.inject.Singleton scope for the repository binding, but the factory itself
 * still builds a new repository on each get, so a single shared instance relies on the component
 * holding the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WatchlistRepositoryImpl_Factory implements Factory<WatchlistRepositoryImpl> {
  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public WatchlistRepositoryImpl_Factory(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  public static WatchlistRepositoryImpl_Factory create(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new WatchlistRepositoryImpl_Factory(featureFlagManagerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Feature flags are resolved before the shared preference helper, in the same order as the
   * constructor arguments.
   */
  @Override
  public WatchlistRepositoryImpl get() {
    return newInstance(featureFlagManagerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static WatchlistRepositoryImpl newInstance(
      FeatureFlagManagerV2 featureFlagManager, SharedPreferenceHelper sharedPreferenceHelper) {
    return new WatchlistRepositoryImpl(featureFlagManager, sharedPreferenceHelper);
  }
}
