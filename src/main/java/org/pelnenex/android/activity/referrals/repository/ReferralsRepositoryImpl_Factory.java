/*
 * Supplies ReferralsRepositoryImpl objects for Dagger. get takes a SharedPreferenceHelper from its
 * provider and passes it to newInstance, which calls the repository constructor.
 */
package org.pelnenex.android.activity.referrals.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferralsRepositoryImpl_Factory implements Factory<ReferralsRepositoryImpl> {
  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  @Override
  public ReferralsRepositoryImpl get() {
    // Each call builds a new repository; whether the SharedPreferenceHelper instance is shared
    // depends on what the provider returns.
    return newInstance(sharedPreferenceHelperProvider.get());
  }

  public static ReferralsRepositoryImpl newInstance(SharedPreferenceHelper sharedPreferenceHelper) {
    return new ReferralsRepositoryImpl(sharedPreferenceHelper);
  }
}
