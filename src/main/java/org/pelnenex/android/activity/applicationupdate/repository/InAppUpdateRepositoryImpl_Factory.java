/*
 * Assembles InAppUpdateRepositoryImpl from a FeatureFlagManagerV2 and a SharedPreferenceHelper.
 * create and the public constructor only capture the two providers, and no dependency is resolved
 * until get. get pulls one instance from each provider and hands them to newInstance. newInstance
 * can also be called directly with ready-made dependencies, bypassing the providers entirely.
 */
package org.pelnenex.android.activity.applicationupdate.repository;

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
public final class InAppUpdateRepositoryImpl_Factory implements Factory<InAppUpdateRepositoryImpl> {
  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public InAppUpdateRepositoryImpl_Factory(Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  public static InAppUpdateRepositoryImpl_Factory create(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new InAppUpdateRepositoryImpl_Factory(featureFlagManagerProvider, sharedPreferenceHelperProvider);
  }

  @Override
  public InAppUpdateRepositoryImpl get() {
    // Both providers are resolved again on each call. Whether the same manager and helper come
    // back depends on how those providers are scoped, not on this factory.
    return newInstance(featureFlagManagerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static InAppUpdateRepositoryImpl newInstance(FeatureFlagManagerV2 featureFlagManager,
      SharedPreferenceHelper sharedPreferenceHelper) {
    return new InAppUpdateRepositoryImpl(featureFlagManager, sharedPreferenceHelper);
  }
}
