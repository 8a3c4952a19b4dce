/*
 * Builds DisplaySettingsRepositoryImpl from two providers: a FeatureFlagManagerV2 and a
 * SharedPreferenceHelper. get fetches both and passes them to newInstance, which calls the
 * constructor in that same order.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.repository;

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
public final class DisplaySettingsRepositoryImpl_Factory implements Factory<DisplaySettingsRepositoryImpl> {
  private final Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public DisplaySettingsRepositoryImpl_Factory(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public DisplaySettingsRepositoryImpl get() {
    // The feature flag manager is fetched before the preference helper, matching the constructor's
    // parameter order. Each get builds a new repository.
    return newInstance(featureFlagManagerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static DisplaySettingsRepositoryImpl newInstance(FeatureFlagManagerV2 featureFlagManager,
      SharedPreferenceHelper sharedPreferenceHelper) {
    return new DisplaySettingsRepositoryImpl(featureFlagManager, sharedPreferenceHelper);
  }
}
