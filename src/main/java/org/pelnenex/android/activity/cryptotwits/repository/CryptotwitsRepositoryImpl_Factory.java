/*
 * Builds CryptotwitsRepositoryImpl objects for the dependency graph. get() takes a feature flag
 * manager and a shared preference helper from its two providers and hands them to the static
 * newInstance, which calls the constructor. newInstance can also be called directly with arguments
 * already in hand.
 */
package org.pelnenex.android.activity.cryptotwits.repository;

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
public final class CryptotwitsRepositoryImpl_Factory implements Factory<CryptotwitsRepositoryImpl> {
  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  @Override
  public CryptotwitsRepositoryImpl get() {
    // Both providers are asked again on every call, and a new repository is built each time, so
    // nothing is cached here. The argument order must match the constructor.
    return newInstance(featureFlagManagerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static CryptotwitsRepositoryImpl newInstance(FeatureFlagManagerV2 featureFlagManager,
      SharedPreferenceHelper sharedPreferenceHelper) {
    return new CryptotwitsRepositoryImpl(featureFlagManager, sharedPreferenceHelper);
  }
}
