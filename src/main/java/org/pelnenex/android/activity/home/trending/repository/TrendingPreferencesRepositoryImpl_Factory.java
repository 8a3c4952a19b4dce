/*
 * Builds TrendingPreferencesRepositoryImpl from a SharedPreferenceHelper and a
 * FeatureFlagManagerV2. get() resolves both provider fields, helper first, and newInstance
 * forwards them to the constructor in that order.
 */
package org.pelnenex.android.activity.home.trending.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrendingPreferencesRepositoryImpl_Factory implements Factory<TrendingPreferencesRepositoryImpl> {
  private Provider<SharedPreferenceHelper> helperProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  @Override
  public TrendingPreferencesRepositoryImpl get() {
    // Both dependencies are fetched anew on every call, so each repository gets whatever its
    // providers return at that moment.
    return newInstance(helperProvider.get(), featureFlagManagerProvider.get());
  }

  public static TrendingPreferencesRepositoryImpl newInstance(SharedPreferenceHelper helper,
      FeatureFlagManagerV2 featureFlagManager) {
    return new TrendingPreferencesRepositoryImpl(helper, featureFlagManager);
  }
}
